/*
 * Lists purchasable packages as selectable cards, with one chosen at a time. A tap rewrites the
 * current list with copies whose isSelected flag is true only at the tapped index, then submits
 * it. DiffUtil then rebinds the rows whose flag changed, and their backgrounds switch. The title
 * gets a report label from selectedTabPosition when the view model is a FragmentReportViewModel or
 * a ReportDetailViewModel. The tapped package id, or an empty string when it has none, goes to
 * onItemSelected.
 */
package com.jaltetra.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemPalmPackageBinding
import com.jaltetra.model.PackageItem
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel
import com.jaltetra.ui.screens.numerology.ReportDetailViewModel

class PalmPackageAdapter(
    var viewModel: BaseViewModel,
    private val onItemSelected: (String) -> Unit
) :
    ListAdapter<PackageItem, PalmPackageAdapter.PackageViewHolder>(PalmPackageDiffCallback()) {

    private var selectedPosition: Int = -1  // No default selection

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding = ItemPalmPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSelection(position: Int) {
        // Example: with three items and position 2, the new list holds flags false, false, true.
        // areContentsTheSame compares the copies by equality, so only the rows whose flag flipped
        // count as changed.
        currentList.mapIndexed { index, item ->
            item.copy(isSelected = index == position)
        }.also {
            selectedPosition = position
            submitList(it)
        }
    }

    inner class PackageViewHolder(val binding: ItemPalmPackageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PackageItem, position: Int) {
            // Any other view model type gives null, which getReportLabel turns into an empty
            // label. The title is then just the package title followed by a space.
            val tabPosition = when (viewModel) {
                is FragmentReportViewModel -> (viewModel as FragmentReportViewModel).selectedTabPosition.value
                is ReportDetailViewModel -> (viewModel as ReportDetailViewModel).selectedTabPosition.value
                else -> null
            }
            binding.txtTitle.text = "${item.package_title} ${getReportLabel(tabPosition)}"
            binding.txtPrice.text = "₹${item.offered_price}"
            binding.txtOldPrice.text = "₹${item.actual_price}"


            binding.txtRecommended.isVisible = item.is_recommended
            // Toggle background based on selection
            if (item.isSelected) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_selected)
            } else {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_unselected)
            }

            // Handle click to select and callback
            binding.root.setOnClickListener {
                updateSelection(position)
                onItemSelected(item._id.orEmpty())
            }
        }
    }

    /**
     * Maps tab 0 and tab 1 to their report names; null or any other value yields an empty string.
     */
    fun getReportLabel(tabPosition: Int?): String {
        return when (tabPosition) {
            0 -> "Palm Report"
            1 -> "Numerology Report"
            else -> ""
        }
    }


    /**
     * Rows match by _id. Equal ids with any differing field, including isSelected, cause that row
     * to be rebound.
     */
    class PalmPackageDiffCallback : DiffUtil.ItemCallback<PackageItem>() {
        override fun areItemsTheSame(oldItem: PackageItem, newItem: PackageItem): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: PackageItem, newItem: PackageItem): Boolean {
            return oldItem == newItem
        }
    }
}
