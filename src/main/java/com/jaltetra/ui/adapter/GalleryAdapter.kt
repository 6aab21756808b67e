/*
 * Shows a list of image URL strings, where the special entry "add_image" shows an upload icon
 * instead of a photo. Selection lives in mSelectedItem. With a DashboardAstroViewModel, each bind
 * overwrites it from that model's selectImageUrl. A tap records the tapped URL, passes it to the
 * view model and redraws every row. Full-view mode, switched with updateInFullView, dims the
 * selected image and, for the dashboard model, draws a purple border around it.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaltetra.R
import com.jaltetra.databinding.ItemGalleryBinding
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel

class GalleryAdapter(val mViewModel: BaseViewModel) :
    ListAdapter<String, GalleryAdapter.FriendViewHolder>(DiffCallback()) {
    /**
     * URL of the selected row, matched against items by string equality; the empty string matches
     * no real URL, so no row is highlighted.
     */
    var mSelectedItem: String = ""
    var inFullView: Boolean = false


    /**
     * Redraws every row, because the highlight in onBind depends on this flag.
     */
    fun updateInFullView(inFullView: Boolean) {
        this.inFullView = inFullView
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val item = getItem(position)
        (holder).onBind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {

        val binding = ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FriendViewHolder(binding)
    }


    /**
     * Items are plain strings, so identity and content use the same equality test, and two equal
     * URLs count as the same item.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class FriendViewHolder(private val mBinding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: String, position: Int) {

            mBinding.setData(item)
            // Holders are recycled, so alpha and both backgrounds are reset here; otherwise a row
            // that was once selected would keep its dimming or border.
            mBinding.ivGallery.alpha = 1f
            mBinding.ivGallery.background = null
            mBinding.clMain.background  = null
            if (mViewModel is DashboardAstroViewModel){
                // Because this runs on every bind, a tap's own value in mSelectedItem lasts only
                // until the redraw, unless selectImageUrl holds the same URL.
                mSelectedItem = mViewModel.selectImageUrl
            }
            if (inFullView) {
                mBinding.ivGallery.isSelected = mSelectedItem == item
                // The matching row is drawn at half opacity (0.5) and every other row at full (1).
                mBinding.ivGallery.alpha = if (mSelectedItem == item) 0.5f else 1f
                if (mSelectedItem == item) {
                    if (mViewModel is DashboardAstroViewModel){
                        mBinding.clMain.background  = ContextCompat.getDrawable(mBinding.clMain.context, R.drawable.bg_purple_border)
                    }
                }
            }

            // Images load only for the dashboard model; with any other model, ivGallery shows only
            // what the data binding puts there.
            if (mViewModel is DashboardAstroViewModel ){
                if (item != "add_image") {
                    Glide.with(mBinding.clMain.context)
                        .load(item)
                        .transform(
                            RoundedCorners(22)
                        )
                        .into(mBinding.ivGallery)
                }else{
                    // The sentinel gets the upload icon instead of a network load.
                    mBinding.ivGallery.setImageResource(R.drawable.ic_upload_image_blue)
                }
            }


            // The listener is replaced on each bind, so it always captures the URL currently shown
            // in this row.
            mBinding.ivGallery.setOnClickListener {
                mSelectedItem = item
                if (mViewModel is DashboardAstroViewModel){
                mViewModel.onClickUploadImage(item)
                }
                notifyDataSetChanged()
            }
        }


    }


}
