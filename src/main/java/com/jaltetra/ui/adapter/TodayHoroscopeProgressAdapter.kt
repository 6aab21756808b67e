/*
 * Shows a list of horoscope category names, each under a circular progress indicator whose color
 * depends on the category. The list adapter diffs plain strings, and the view holder sets the
 * label and picks the color when each row is bound. Colors are resolved through the activity held
 * by the daily horoscope view model.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemCircularProgressTodayBinding
import com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeViewModel

class TodayHoroscopeProgressAdapter(val mViewModel : DailyHoroscopeViewModel) : ListAdapter<String,
        TodayHoroscopeProgressAdapter.HoroscopeProgressViewHolder>(SideMenuDiffCallback()) {
    /**
     * Strings are compared by value, so two identical category names are both the same item and
     * the same content.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean =
            oldItem == newItem
    }

    inner class HoroscopeProgressViewHolder(private val mBinding: ItemCircularProgressTodayBinding) :

        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * The position argument is not used; only the category text decides what is shown.
         */
        fun onBind(item : String, position : Int) {
            mBinding.txtPersonalBottom.text = item
            // Matching is exact and case-sensitive across six names, so "health" gets no color;
            // any unmatched string keeps whatever indicator color this view had before.
            when (item){
                "Health"->{
                    // The color is looked up through the view model's activity, not the item
                    // view's own context.
                    mBinding.circularProgressPersonal.setIndicatorColor(mViewModel.mActivity.getColor(R.color.green_400))
                }
                "Travel"->{
                    mBinding.circularProgressPersonal.setIndicatorColor(mViewModel.mActivity.getColor(R.color.purple_100))
                }
                "Luck"->{
                    mBinding.circularProgressPersonal.setIndicatorColor(mViewModel.mActivity.getColor(R.color.green_600))
                }
                "Emotion"->{
                    mBinding.circularProgressPersonal.setIndicatorColor(mViewModel.mActivity.getColor(R.color.green_500))
                }
                "Personal"->{
                    mBinding.circularProgressPersonal.setIndicatorColor(mViewModel.mActivity.getColor(R.color.red))
                }
                "Profession"->{
                    mBinding.circularProgressPersonal.setIndicatorColor(mViewModel.mActivity.getColor(R.color.orange_100))
                }
            }
        }

    }




    /**
     * Fetches the string at this position from the current list and binds it.
     */
    override fun onBindViewHolder(holder: HoroscopeProgressViewHolder, position: Int) {
        val item: String = getItem(position)
        holder.onBind(item,position)
    }

    /**
     * Each row inflates its own binding and does not attach it to the parent; the RecyclerView
     * does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeProgressViewHolder {

        return HoroscopeProgressViewHolder(
            ItemCircularProgressTodayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
