/*
 * Lists Planet rows for the kundali details screen, binding each through data binding and hiding
 * the divider under the last row. The last row is found from the view model's planetList LiveData,
 * not from the adapter's own list, so both must hold the same number of planets when rows are
 * bound.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemPlanetsLayoutBinding
import com.jaltetra.model.Planet
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel

class KundaliChartAdapter(var mViewModel: KundaliDetailsViewModel) :
    ListAdapter<Planet, KundaliChartAdapter.ViewHolder>(SideMenuDiffCallback()) {
    override fun onBindViewHolder(holder: KundaliChartAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemPlanetsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Equality serves both as identity and content check, so any change to a Planet is seen as a
     * remove plus an insert.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<Planet>() {
        override fun areItemsTheSame(
            oldItem: Planet,
            newItem: Planet
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Planet,
            newItem: Planet
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ItemPlanetsLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: Planet, position: Int) {
            mBinding.setItemData(item)
            // Hide the divider under the last planet
            if (position == mViewModel.planetList.value!!.size - 1){
                mBinding.view.visibility = View.GONE
            }

        }
    }
}
