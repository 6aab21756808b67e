/*
 * Shows courses as cards with a title, a price, a thumbnail loaded by Glide and a lock icon for
 * courses not yet bought; tapping a card hands the course to the OnItemClick listener. Rows are
 * diffed by _id, so a course whose other fields change is redrawn in place.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaltetra.databinding.ItemWelcomeCourseBinding
import com.jaltetra.model.CourseListModel
import com.jaltetra.ui.interfaces.OnItemClick

class WelcomeCourseAdapter(private val listener : OnItemClick):  ListAdapter<CourseListModel, WelcomeCourseAdapter.WelcomeCourseViewHolder>(
    CourseDiffCallback()
){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomeCourseViewHolder {
     return WelcomeCourseViewHolder(ItemWelcomeCourseBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: WelcomeCourseViewHolder, position: Int) {
        holder.onBind(getItem(position),position)
    }

    inner class WelcomeCourseViewHolder(private val mBinding: ItemWelcomeCourseBinding) :
        RecyclerView.ViewHolder(mBinding.root){
     fun onBind(item:CourseListModel,position: Int){
      mBinding.apply {
      courseTxt.text = item.title
      // The amount follows the rupee sign unformatted, so an amount of 499 shows as the sign
      // followed by 499.
      txtPrice.text = "\u20B9"+item.amount
      // is_purchased must be non-null here, because !! throws on null; false shows the lock and
      // true hides it.
      icLock.visibility = if (!item.is_purchased!!) View.VISIBLE else View.GONE
       Glide.with(img.context).load(item.thumbnail).into(img)
       clMain.setOnClickListener { listener.onItemClick(item) }
      }
     }
    }

    class CourseDiffCallback : DiffUtil.ItemCallback<CourseListModel>() {
        override fun areItemsTheSame(oldItem: CourseListModel, newItem: CourseListModel): Boolean {
            return oldItem?._id == newItem?._id
        }

        override fun areContentsTheSame(oldItem: CourseListModel, newItem: CourseListModel): Boolean {
            return oldItem == newItem
        }
    }
}
