/*
 * Lists payment types, and each row contains its own nested list of options. Every ViewHolder
 * creates one PaymentOptionAdapter when it is made and reuses it across binds. On bind, the row
 * gets the type and the view model first. The nested adapter then gets the view model and UPI flag
 * before the options are submitted, so rows bound from that list already see both.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemPaymentMethodsLayoutBinding
import com.jaltetra.model.PaymentTypeData
import com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel

class PaymentTypeAdapter(
    val mViewModel: PaymentMethodsViewModel,
) : ListAdapter<PaymentTypeData, PaymentTypeAdapter.ViewHolder>(LeaderShipDiffCallback()) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPaymentMethodsLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class ViewHolder(
        private val mBinding: ItemPaymentMethodsLayoutBinding,
    ) : RecyclerView.ViewHolder(
        mBinding.root
    ) {
        init {
            // Created once per holder, so a recycled row keeps its nested adapter and only the
            // submitted list changes.
            mBinding.rvPayType.adapter = PaymentOptionAdapter()
        }

        fun onBind(item: PaymentTypeData) {
            mBinding.itemData = item
            mBinding.viewModelPay = mViewModel
            // Only the exact string "UPI App" sets the flag. When it is true, the back image is
            // hidden here and the nested rows show their UPI image.
            val type = item.paymentType == "UPI App"
            mBinding.imgBack.isGone =type
            val mPaymentOptionAdapter = mBinding.rvPayType.adapter as PaymentOptionAdapter
            mPaymentOptionAdapter.addViewModel(mViewModel,type)
            (mBinding.rvPayType.adapter as PaymentOptionAdapter).submitList(item.options)

        }
    }

    class LeaderShipDiffCallback : DiffUtil.ItemCallback<PaymentTypeData>() {
        override fun areItemsTheSame(oldItem: PaymentTypeData, newItem: PaymentTypeData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaymentTypeData, newItem: PaymentTypeData): Boolean {
            return oldItem == newItem
        }
    }

}
