/*
 * Shows recharge amounts as selectable cards and keeps one selected position inside the adapter.
 * Binding a card draws the amount, a minutes figure derived from its position and the app setting,
 * a highlight if it is selected, and a label on the second card. A click moves the selection,
 * rebinds the old and new cards so their backgrounds swap, and passes the amount to
 * OnItemRechargeClick.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemRechargeMinimumBinding
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.ui.interfaces.OnItemRechargeClick
import com.jaltetra.utils.formatNumber

class RechargeAdapter(private val listener: OnItemRechargeClick) :

    ListAdapter<Double, RechargeAdapter.RechargeViewHolder>(
        SideMenuDiffCallback()
    ) {
    /**
     * Starts at 1, so the second amount is highlighted before any click.
     */
    private var selectedPosition= 1

    class SideMenuDiffCallback : DiffUtil.ItemCallback<Double>() {
        override fun areItemsTheSame(oldItem: Double, newItem: Double): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Double, newItem: Double): Boolean {
            return oldItem == newItem
        }
    }

    inner class RechargeViewHolder(private val mBinding: ItemRechargeMinimumBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(currentItem: Double, position: Int) {
            // Falls back to 2 when no app setting or min_minutes is available.
            val minMinutes = AppPreferencesHelper.instance.getAppSetting()?.min_minutes ?: 2;
            mBinding.txtAmount.text = "\u20B9" + currentItem.formatNumber()
            // Minutes grow with the row: with min_minutes 2, position 0 shows "(2 min)" and
            // position 2 shows "(6 min)".
            mBinding.txtMin.text = "(" + minMinutes * (position+1) + " min)"
            mBinding.txtMostPopular.visibility = if(position == 1) View.VISIBLE else View.GONE;

            mBinding.clItem.setBackgroundResource(
                if (position == selectedPosition) R.drawable.bg_green_blue_border_selector
                else R.drawable.bg_button_grey
            )

            // Without a click, this reports the default selection to the listener when the
            // selected card is bound at adapter position 1.
            if (position == selectedPosition && this.adapterPosition == 1) {
                listener.onItemClick(currentItem)
            }

            mBinding.clItem.setOnClickListener {
                // Both the previous and the new positions are notified, so each card rebinds and
                // takes the matching background.
                val previousSelected = selectedPosition
                selectedPosition = position

                if (previousSelected != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousSelected)
                }
                notifyItemChanged(selectedPosition)

                listener.onItemClick(currentItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mBinding: ItemRechargeMinimumBinding =
            ItemRechargeMinimumBinding.inflate(inflater, parent, false)
        return RechargeViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
        holder.onBind(getItem(position), position)
    }
}
