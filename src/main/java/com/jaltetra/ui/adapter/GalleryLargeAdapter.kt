/*
 * Shows image URLs in a larger cell layout, loading each through Glide with crop and rounded
 * corners. The "add_image" entry is skipped by Glide, so its image comes only from the data
 * binding. A tap stores the URL in mSelectedItem, forwards it to the view model when that model is
 * an AstrologerDetailViewModel, and redraws all rows.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaltetra.databinding.ItemGalleryLargeBinding
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel

class GalleryLargeAdapter(val mViewModel: BaseViewModel) :
    ListAdapter<String, GalleryLargeAdapter.PhotoViewHolder>(DiffCallback()) {
    /**
     * Set on tap; the bind code here never reads it back.
     */
    var mSelectedItem: String = ""
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PhotoViewHolder).onBind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {

        val binding =
            ItemGalleryLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PhotoViewHolder(binding)
    }


    /**
     * Strings are compared by value, so identity and content use the same test.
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

    inner class PhotoViewHolder(private val mBinding: ItemGalleryLargeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: String, position: Int) {
            mBinding.setData(item)

            // The sentinel entry skips the network load; nothing here clears ivGallery for it.
            if (item != "add_image") {
                Glide.with(mBinding.root.context)
                    .load(item)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(20)
                    )
                    .into(mBinding.ivGallery)
            }

            // Any other BaseViewModel still gets the redraw but no callback.
            mBinding.ivGallery.setOnClickListener {
                mSelectedItem = item
                if (mViewModel is AstrologerDetailViewModel) {
                    mViewModel.onClickUploadImage(item)
                }
                notifyDataSetChanged()
            }
        }


    }


}
