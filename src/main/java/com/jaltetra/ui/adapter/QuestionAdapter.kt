/*
 * Feeds CardModel items to a ListAdapter. QuestionDiffCallback matches rows by _id and compares
 * them by data equality. onCreateViewHolder inflates ItemQuestionBinding, and onBind sets its data
 * variable and applies it immediately.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemQuestionBinding
import com.jaltetra.model.CardModel

/**
 * Cards of the magic of the day. The item layout binds image, title and description from data.
 */
class QuestionAdapter : ListAdapter<CardModel, QuestionAdapter.QuestionViewHolder>(QuestionDiffCallback()) {

    class QuestionDiffCallback : DiffUtil.ItemCallback<CardModel>() {
        override fun areItemsTheSame(oldItem: CardModel, newItem: CardModel): Boolean {
            // Cards with the same _id are one row; any other changed field rebinds it.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: CardModel, newItem: CardModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class QuestionViewHolder(private val mBinding: ItemQuestionBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(currentItem: CardModel) {
            mBinding.data = currentItem
            // Forces the binding now so a recycled card does not keep the previous card's content
            // for a frame.
            mBinding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mBinding: ItemQuestionBinding = ItemQuestionBinding.inflate(inflater, parent, false)
        return QuestionViewHolder(mBinding)
    }
}
