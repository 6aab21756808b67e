/*
 * Lists wallet transactions and lets the user open the chat or call recording behind each one.
 * addData appends a page of items to the current list, submits it, and scrolls the
 * TransactionsViewModel's list. The action type and title of each transaction set the label and
 * the destination of its row's button.
 */
package com.jaltetra.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemWalletTransactionBinding
import com.jaltetra.model.TransactionHistoryModel
import com.jaltetra.ui.screens.call_recording.CallRecordingActivity
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens.transactions.TransactionsViewModel
import com.jaltetra.utils.log

class WalletTransactionAdapter(val mViewModel: TransactionsViewModel) : ListAdapter<TransactionHistoryModel, WalletTransactionAdapter.ViewHolder>(
    SideMenuDiffCallback()){
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position),position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
     return  ViewHolder(ItemWalletTransactionBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * Both checks use full equality, so a transaction whose fields change is treated as a removed
     * row plus a new one rather than an updated row.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<TransactionHistoryModel>() {
        override fun areItemsTheSame(oldItem: TransactionHistoryModel, newItem: TransactionHistoryModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TransactionHistoryModel, newItem: TransactionHistoryModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Existing rows are kept and newData goes after them; an empty collection submits an unchanged
     * copy.
     */
    fun addData(newData: Collection<TransactionHistoryModel>){
        log("setUpObserve","addData")
        val currentList =currentList.toMutableList()
        currentList.addAll(newData)
        submitList(currentList)
        mViewModel.mBinding.recWallet.scrollToPosition(itemCount)
    }

    inner class ViewHolder(private val mBinding: ItemWalletTransactionBinding) :
        RecyclerView.ViewHolder(mBinding.root){
         fun onBind(item:TransactionHistoryModel,position: Int){
          mBinding.apply {
              itemData = item
              // Any action type other than "chat" gets the audio label; a null or empty action
              // type hides the button entirely.
              viewChat.text = if (item.action_type == "chat") "View Chat" else "View Audio"
              viewChat.visibility = if ((item.action_type ?: "").isNotEmpty()) View.VISIBLE else View.GONE
              viewChat.setOnClickListener {
                 // Routing goes by the title text, not by action_type: titles containing "Chat
                 // with" open the chat screen in history mode with getRoom(), and every other
                 // title opens the recording screen with room_id.
                 if (item.getTitleString().contains("Chat with")){
                     val intent = Intent(root.context, ActivityChatAstrologerUser::class.java)
                     intent.putExtra("room", item.getRoom())
                     intent.putExtra("isComingFromHistory", true)
                     intent.putExtra("user_name", item.astro_name)
                     intent.putExtra("astro_image", item.astro_image)
                     root.context.startActivity(intent)
                 }else{
                     val intent = Intent(mViewModel.mActivity, CallRecordingActivity::class.java)
                     intent.putExtra("room", item.room_id)
                     intent.putExtra("name", item.astro_name)
                     intent.putExtra("avtar", item.astro_image)
                     mViewModel.mActivity.startActivity(intent)
                 }
              }
          }
         }
    }
}
