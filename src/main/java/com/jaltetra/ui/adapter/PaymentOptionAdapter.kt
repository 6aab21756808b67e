/*
 * Binds the payment options of one payment type through data binding, giving each row its option
 * and the shared PaymentMethodsViewModel. addViewModel must run before any row binds, because
 * mViewModel is lateinit and reading it earlier throws. The type flag set there decides whether
 * every row shows its UPI image.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jaltetra.databinding.ItemPayCardLayoutBinding
import com.jaltetra.model.OptionsData
import com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel
import com.jaltetra.utils.log

class PaymentOptionAdapter :
    ListAdapter<OptionsData, PaymentOptionAdapter.ViewHolder>(LeaderShipDiffCallback()) {
    lateinit var mViewModel: PaymentMethodsViewModel
    var type: Boolean? = false

    fun addViewModel(viewModel: PaymentMethodsViewModel, type: Boolean) {
        mViewModel = viewModel
        this.type = type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPayCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(private val mBinding: ItemPayCardLayoutBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {
        fun onBind(item: OptionsData) {
            log("OptionsDatapayment", Gson().toJson(item).toString())
            mBinding.itemData = item
            mBinding.viewModelpay = mViewModel
            // Only an explicit true shows the image; false or null hide it.
            mBinding.imgUpiType.isVisible = type == true
        }
    }

    class LeaderShipDiffCallback : DiffUtil.ItemCallback<OptionsData>() {
        /**
         * Identity uses full equality, so an option that changes in any field is treated as
         * removed and a new one inserted, rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: OptionsData, newItem: OptionsData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OptionsData, newItem: OptionsData): Boolean {
            return oldItem == newItem
        }
    }

}
