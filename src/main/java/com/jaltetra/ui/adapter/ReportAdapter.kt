/*
 * Feeds ReportItemUiModel sections to a ListAdapter keyed by id. Each holder writes the title and
 * content straight to its text views instead of through binding variables.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ReportItemBinding
import com.jaltetra.model.ReportItemUiModel
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel

/**
 * Lists the sections of the general or planetary kundli report.
 */
class ReportAdapter(var mViewModel: KundaliDetailsViewModel) :
    ListAdapter<ReportItemUiModel, ReportAdapter.ViewHolder>(SideMenuDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class SideMenuDiffCallback : DiffUtil.ItemCallback<ReportItemUiModel>() {
        override fun areItemsTheSame(oldItem: ReportItemUiModel, newItem: ReportItemUiModel): Boolean {
            // Sections with the same id are one row; a changed title or content with the same id
            // rebinds that row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReportItemUiModel, newItem: ReportItemUiModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ReportItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Texts are set on every bind, so a recycled row always takes the current section's
         * strings.
         */
        fun onBind(item: ReportItemUiModel) {
            mBinding.tvTitle.text = item.title
            mBinding.tvDescription.text = item.content
        }
    }
}
