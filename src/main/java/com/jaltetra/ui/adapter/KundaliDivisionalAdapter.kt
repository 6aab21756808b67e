/*
 * Lists divisional-chart tabs and highlights the one at currentPos, which starts at the first row.
 * Binding the highlighted row also pushes its chart to the view model through setDivisionalImage,
 * so the shown chart follows the selection. A tap moves currentPos and redraws every row, and the
 * rebind of the newly highlighted row sends the new chart.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemDevisionalLayoutBinding
import com.jaltetra.model.DivisionalChart
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel

class KundaliDivisionalAdapter(var mViewModel: KundaliDetailsViewModel) :
    ListAdapter<DivisionalChart, KundaliDivisionalAdapter.ViewHolder>(SideMenuDiffCallback()) {

    /**
     * Adapter position of the highlighted tab; 0 selects the first tab once the list is set.
     */
    var currentPos = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemDevisionalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Charts are compared by equality for both identity and contents.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<DivisionalChart>() {
        override fun areItemsTheSame(
            oldItem: DivisionalChart,
            newItem: DivisionalChart
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DivisionalChart,
            newItem: DivisionalChart
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ItemDevisionalLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: DivisionalChart, position: Int) {
            mBinding.setItemData(item)
            if (position == currentPos){
                mBinding.txtDivisional.setBackgroundResource(R.drawable.bg_input)
                // This runs whenever the highlighted row is bound, for example when it scrolls
                // back into view, so the same chart can be sent more than once.
                mViewModel.setDivisionalImage(item.chart)
            }else{
                // Clears the highlight left on a recycled view.
                mBinding.txtDivisional.setBackgroundResource(0)
            }
            mBinding.txtDivisional.setOnClickListener {
                // Uses the position captured at bind time, which stays correct only while the list
                // is unchanged between binds.
                currentPos = position
                notifyDataSetChanged()
            }
        }
    }
}
