/*
 * Shows zodiac signs in a RecyclerView list, each with its name and the icon of the matching
 * ZodiacSign, and keeps one row highlighted with a stroked circle. A tap on an icon moves the
 * highlight, rebinds the old and new rows, and passes the sign name to the view model's
 * onZodiacSignCLick.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemZodiacSignBinding
import com.jaltetra.enums.ZodiacSign
import com.jaltetra.model.HoroscopeListItem
import com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeViewModel
import com.jaltetra.utils.log

class ZodiacSignAdapter(val mViewModel: DailyHoroscopeViewModel) :
    ListAdapter<HoroscopeListItem, ZodiacSignAdapter.ZodiacViewHolder>(
        SideMenuDiffCallback()
    ) {
    override fun onBindViewHolder(holder: ZodiacViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }


    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacViewHolder {
        val binding =
            ItemZodiacSignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZodiacViewHolder(binding)
    }

    class SideMenuDiffCallback : DiffUtil.ItemCallback<HoroscopeListItem>() {
        override fun areItemsTheSame(
            oldItem: HoroscopeListItem,
            newItem: HoroscopeListItem
        ): Boolean {
            // Items count as the same only when they are fully equal, so a changed item is handled
            // as a removal plus an insertion rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: HoroscopeListItem, newItem: HoroscopeListItem
        ): Boolean {
            return oldItem == newItem
        }
    }


    inner class ZodiacViewHolder(private val mBinding: ItemZodiacSignBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: HoroscopeListItem, position: Int) {
            mBinding.signTxt.text = item.name
            // valueOf throws IllegalArgumentException unless ZodiacSign has a constant named
            // exactly as the lowercased item name.
            val sign = ZodiacSign.valueOf(item.name.lowercase())
            mBinding.imgViewAvatar.setImageResource(sign.drawable)
            // Compares against the position given at bind time, which the click listener below
            // also captures.
            if (position == selectedPosition){
                mBinding.clImgZodiac.background = mViewModel.mActivity.getDrawable(R.drawable.circle_with_stroke)
            }else{
                mBinding.clImgZodiac.background = mViewModel.mActivity.getDrawable(R.drawable.circle_no_stroke)
            }
            mBinding.imgViewAvatar.setOnClickListener {
                // Example: with row 0 selected, tapping row 3 sets selectedPosition to 3, then
                // rebinds row 0 without the stroke and row 3 with it.
                val oldPosition = selectedPosition
                selectedPosition = position

                if (oldPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(oldPosition)
                }

                notifyItemChanged(selectedPosition)

                log("sign", item.name)
                mViewModel.onZodiacSignCLick(item.name)
            }

        }

    }
}
