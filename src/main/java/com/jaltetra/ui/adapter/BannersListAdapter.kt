/*
 * Feeds BannerData rows into a ListAdapter: BannerDiffCallback decides which rows changed,
 * onCreateViewHolder inflates a BannerLayoutBinding, and onBind hands the banner and the shared
 * view model to the layout before wiring the tap. The layout reads its data and viewModel
 * variables itself, so the holder sets nothing on the views directly.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.BannerLayoutBinding
import com.jaltetra.model.BannerData
import com.jaltetra.ui.base.BaseViewModel

/**
 * Banner carousel of the dashboard, report and astrologer home screens. A tap hands the banner to
 * onClick; the screens open its url.
 */
class BannersListAdapter(
    val mViewModel: BaseViewModel,
    private val onClick: (BannerData) -> Unit = {}
) : ListAdapter<BannerData, BannersListAdapter.BannerViewHolder>(BannerDiffCallback()) {

    class BannerDiffCallback : DiffUtil.ItemCallback<BannerData>() {
        override fun areItemsTheSame(oldItem: BannerData, newItem: BannerData): Boolean {
            // Identity is the url alone, so two banners with the same url count as one row, and a
            // changed url is a remove plus an insert rather than an update.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: BannerData, newItem: BannerData): Boolean {
            // Only image and sequence are compared, so a change in any other field leaves an
            // existing row unrebound.
            return oldItem.image == newItem.image && oldItem.sequence == newItem.sequence
        }
    }

    inner class BannerViewHolder(private val mBinding: BannerLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(currentItem: BannerData) {
            mBinding.data = currentItem
            mBinding.viewModel = mViewModel
            // Applies the variables now instead of on the next frame, so a recycled row does not
            // briefly show the previous banner.
            mBinding.executePendingBindings()
            // The listener is replaced on every bind so it captures the banner now shown, not the
            // one the recycled holder showed before.
            mBinding.root.setOnClickListener { onClick(currentItem) }
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mBinding: BannerLayoutBinding = BannerLayoutBinding.inflate(inflater, parent, false)
        return BannerViewHolder(mBinding)
    }
}
