/*
 * Lists a course's chapters with DiffUtil, matching them by _id, and shows a lock or a play icon
 * on every row depending on whether the supplied course is purchased. Row taps pass the chapter to
 * onClick, filtered through one debounce timestamp that all rows share.
 */
package com.jaltetra.ui.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.CourseChapterAdapterBinding
import com.jaltetra.model.Chapter
import com.jaltetra.model.CourseListModel

class CourseChapterAdapter(
    private val onClick: (Chapter) -> Unit,
    val courseList: CourseListModel?
) :
    ListAdapter<Chapter, CourseChapterAdapter.ChapterViewHolder>(ChapterDiffCallback()) {

    /**
     * Shared by every row, so a tap within 500 ms of the last accepted tap anywhere in the list is
     * dropped; e.g. accepted at 1000 ms, 1300 is ignored, and 1600 passes because 600 is at least
     * 500.
     */
    private var lastClickTime = 0L

    inner class ChapterViewHolder(private val mBinding: CourseChapterAdapterBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(items: Chapter, position: Int) {
            mBinding.item = items

            // The !! lets the next line read courseList without another null check, and the two
            // icons always take opposite visibilities.
            mBinding.icLock.visibility =
                if (courseList!!.isPurchased) View.GONE else View.VISIBLE
            mBinding.icPlay.visibility =
                if (courseList.isPurchased) View.VISIBLE else View.GONE

            mBinding.clMain.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return@setOnClickListener
                }
                // Only accepted taps move the timestamp, so a burst of quick taps does not keep
                // extending the block.
                lastClickTime = SystemClock.elapsedRealtime()
                onClick.invoke(items)
            }
        }
    }


    class ChapterDiffCallback : DiffUtil.ItemCallback<Chapter>() {
        override fun areItemsTheSame(oldItem: Chapter, newItem: Chapter): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: Chapter, newItem: Chapter): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding =
            CourseChapterAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }
}
