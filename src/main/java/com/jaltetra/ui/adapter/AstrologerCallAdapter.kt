/*
 * Shows call history rows in a RecyclerView through ListAdapter, which matches rows by room_id and
 * rebinds them when data class equality changes. addData appends a page to a copy of the current
 * list, submits it and scrolls recCallHistory on the view model's binding. Each bound row checks
 * whether its status contains "Missed Call". Missed rows hide the amount and txtYou and ignore
 * taps. Other rows open CallRecordingActivity with room, name and avtar extras. The view model
 * must supply mActivity and mBinding for these steps to run.
 */
package com.jaltetra.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemAstrologerCallHistoryBinding
import com.jaltetra.model.AstroChatHistoryModel
import com.jaltetra.ui.screens.call_recording.CallRecordingActivity
import com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryViewModel
import com.jaltetra.utils.toCustomDateFormat

class AstrologerCallAdapter(val mViewModel: CallHistoryViewModel) : ListAdapter<AstroChatHistoryModel, AstrologerCallAdapter.ViewHolder>(CallDiffCallback()) {

    /**
     * room_id decides whether two entries are the same row, and full equality decides whether that
     * row needs a rebind.
     */
    class CallDiffCallback : DiffUtil.ItemCallback<AstroChatHistoryModel>() {
        override fun areItemsTheSame(oldItem: AstroChatHistoryModel, newItem: AstroChatHistoryModel): Boolean {
            return oldItem.room_id == newItem.room_id
        }

        override fun areContentsTheSame(oldItem: AstroChatHistoryModel, newItem: AstroChatHistoryModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ItemAstrologerCallHistoryBinding) : RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("DefaultLocale")
        fun onBind(item: AstroChatHistoryModel, position: Int) {
            mBinding.data = item
            // The same chat_start_time fills both views, and the boolean passed to
            // toCustomDateFormat picks the form each view gets.
            mBinding.txtStartTime.text = item.chat_start_time.toCustomDateFormat(true).toString()
            mBinding.txtStartDate.text = item.chat_start_time.toCustomDateFormat(false).toString()
            // These checks match substrings, so any status that contains "Missed Call" anywhere
            // counts as a missed call.
            mBinding.txtCallType.text = if (item.status.contains("Missed Call")) "Missed Call" else "Incoming Call"
            mBinding.txtAmount.visibility = if (item.status.contains("Missed Call")) View.GONE else View.VISIBLE
            mBinding.txtYou.visibility = if (item.status.contains("Missed Call")) View.GONE else View.VISIBLE
            mBinding.root.setOnClickListener {
                if (!item.status.contains("Missed Call")) {
                    // mActivity is cast to Context so it can build the Intent and start the
                    // activity.
                    val mActivity = mViewModel.mActivity as Context
                    Intent(mActivity, CallRecordingActivity::class.java).also {
                        it.putExtra("room", item.room_id)
                        it.putExtra("name", item.user_name)
                        it.putExtra("avtar", item.user_image)
                        mActivity.startActivity(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAstrologerCallHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun addData(newData: Collection<AstroChatHistoryModel>) {
        // A new list instance is built because currentList is read-only, and submitList skips a
        // list it already holds.
        val updatedList = currentList.toMutableList()
        updatedList.addAll(newData)
        submitList(updatedList)
        mViewModel.mBinding.recCallHistory.scrollToPosition(itemCount)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)

    }


}
