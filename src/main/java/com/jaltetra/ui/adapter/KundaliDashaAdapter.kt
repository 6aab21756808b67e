/*
 * Lists Mhadasha periods, where `type` sets both how the planet label looks and which dasha level
 * a tap asks for. The label is the view model's appendValue in upper case followed by the planet
 * name. Taps are throttled by a timestamp stored on the view model, so the throttle is shared by
 * every row and by every adapter using that model.
 */
package com.jaltetra.ui.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemDashaLayoutBinding
import com.jaltetra.model.Mhadasha
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel

/**
 * type 0 shows full planet names, and its taps request level 1; type 1 shows abbreviations, and
 * its taps request level 2.
 */
class KundaliDashaAdapter(val mViewModel: KundaliDetailsViewModel, val type: Int) :
    ListAdapter<Mhadasha, KundaliDashaAdapter.ViewHolder>(SideMenuDiffCallback()){
override fun onBindViewHolder(holder: KundaliDashaAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        // vModel is the same instance as mViewModel; the click handler uses the outer property.
        holder.onBind(item, position,type,mViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemDashaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    class SideMenuDiffCallback : DiffUtil.ItemCallback<Mhadasha>() {
        override fun areItemsTheSame(
            oldItem: Mhadasha,
            newItem: Mhadasha
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Mhadasha,
            newItem: Mhadasha
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ItemDashaLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: Mhadasha, position: Int,type: Int,vModel: KundaliDetailsViewModel) {

            // Only the displayed text is shortened; the click handler still sends the full
            // item.planet.
            var planet = item.planet

            if (type!=0){
                // For example, "Jupiter" becomes "JU".
                planet = planet.take(2).uppercase()
            }
            // The label is set directly on the view before setItemData binds the rest of the row.
            mBinding.plannet.text = vModel.appendValue.uppercase()+planet


            mBinding.setItemData(item)
            mBinding.root.setOnClickListener {
                // Ignore repeated taps within 800 ms
                if(SystemClock.elapsedRealtime() - mViewModel.reBouncing < 800){
                    return@setOnClickListener
                }
                // The timestamp is stored before dispatch, so a tap with a type other than 0 or 1
                // still starts the throttle window but requests nothing.
                mViewModel.reBouncing = SystemClock.elapsedRealtime()
                if(type==0){

                    mViewModel.dashaUpdate(1,item.planet)
                }

                if (type==1){
                    mViewModel.dashaUpdate(2,item.planet)
                }

            }
        }

    }

}
