/*
 * Shows recommended top-up amounts and keeps them in sync with the amount field of
 * AddCashViewModel. A row is highlighted only while the view model's quickSelection flag is true
 * and its amount equals the number typed in etAddCash. Tapping a row sets that flag, removes any
 * applied coupon and, unless the tap comes within 100 ms of the last accepted one, writes the
 * amount into the field. The view model's reBouncing timestamp holds the debounce state that taps
 * share. updateUi lets callers rebind one position after the field changes.
 */
package com.jaltetra.ui.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemQuickSelectLayoutBinding
import com.jaltetra.model.RecommendedOffers
import com.jaltetra.ui.screens.add_cash.AddCashViewModel

class QuickSelectorAdapter(
    val mViewModel: AddCashViewModel
) : ListAdapter<RecommendedOffers, QuickSelectorAdapter.ViewHolder>(SideMenuDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position), position, mViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemQuickSelectLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Rebinds only the row at pos, which recomputes its highlight against the current field text.
     */
    fun updateUi(pos: Int) {
        notifyItemChanged(pos)
    }

    class SideMenuDiffCallback : DiffUtil.ItemCallback<RecommendedOffers>() {
        override fun areItemsTheSame(
            oldItem: RecommendedOffers,
            newItem: RecommendedOffers
        ): Boolean {
            // Identity uses full equality, so any changed field makes DiffUtil treat an offer as a
            // new item rather than an updated one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RecommendedOffers,
            newItem: RecommendedOffers
        ): Boolean {
            return oldItem == newItem
        }

    }

    inner class ViewHolder(private val mBinding: ItemQuickSelectLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: RecommendedOffers, position: Int, vModel: AddCashViewModel) {
            with(mBinding) {
                mBinding.clMainLayout.isSelected = if (vModel.quickSelection) {
                    // The field text is trimmed and an empty field counts as "0". For example,
                    // "500 " becomes 500.0 and highlights an offer whose amount is 500.0.
                    item.amount == vModel.mBinding.etAddCash.text?.trim().toString()
                        .ifEmpty { "0" }.toDouble()
                } else {
                    false
                }
                itemData = item
                this.viewModel = this@QuickSelectorAdapter.mViewModel
                // A whole amount drops its decimals: 250.0 shows as "₹250" and 99.5 shows as
                // "₹99.5".
                mBinding.txt100.text =
                    if ((item.amount ?: 0.0) % 1 == 0.0) "₹${item.amount?.toInt()}" else "₹${item.amount}"

                clMainLayout.setOnClickListener {
                    // These two steps run before the debounce check, so even a tap that gets
                    // dropped sets quickSelection and removes the coupon.
                    vModel.quickSelection = true
                    mViewModel.onRemoveCoupon()
                    // For example, if the last accepted tap was at 10000 ms, a tap at 10050 is
                    // ignored. A tap at 10120 is accepted and becomes the new timestamp.
                    if (SystemClock.elapsedRealtime() - mViewModel.reBouncing < 100) {
                        return@setOnClickListener
                    }
                    mViewModel.reBouncing = SystemClock.elapsedRealtime()
                    // toInt drops any fraction, so an offer of 99.5 fills the field with "99".
                    vModel.mBinding.etAddCash.setText("${item.amount?.toInt()}".trim())

                }
            }
        }
    }
}
