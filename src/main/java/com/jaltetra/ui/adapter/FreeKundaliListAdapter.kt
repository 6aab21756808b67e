/*
 * Shows saved kundli profiles as a list and chooses what each tap does from the runtime type of
 * the view model it was given. With a KundliMatchingViewModel, the edit and delete icons are
 * hidden and a row tap hands the profile to that view model. With a FreeKundaliViewModel, a row
 * tap opens the details screen and edit opens the kundli form for that item. Delete asks for
 * confirmation before the view model deletes by kundli_id.
 */
package com.jaltetra.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemProfileBinding
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.free_kundali.FreeKundaliViewModel
import com.jaltetra.ui.screens.free_kundali.kundli.KundliActivity
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsActivity
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel
import com.jaltetra.utils.commonDialog

class FreeKundaliListAdapter(var baseViewModel: BaseViewModel) :
    ListAdapter<KundaliListModel, FreeKundaliListAdapter.ViewHolder>(SideMenuDiffCallback()) {

    /**
     * Both checks compare whole items with ==, so a profile whose fields change is treated as a
     * different item rather than an updated one.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<KundaliListModel>() {
        override fun areItemsTheSame(oldItem: KundaliListModel, newItem: KundaliListModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: KundaliListModel, newItem: KundaliListModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ViewHolder(private val mBinding: ItemProfileBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: KundaliListModel, position: Int) {
            mBinding.setKundliData(item)
            // Sets the icon's selected view state on every bind, so a recycled row never shows it
            // unselected.
            mBinding.icKundli.isSelected = true
            // The icons are hidden only for the matching view model; any other view model shows
            // them.
            mBinding.ivEdit.visibility =  if (baseViewModel is KundliMatchingViewModel) View.GONE else  View.VISIBLE
            mBinding.ivDelete.visibility = if (baseViewModel is KundliMatchingViewModel) View.GONE else  View.VISIBLE
            mBinding.clMainLayout.setOnClickListener {
                // These are two independent type checks, so a view model of neither type makes the
                // row tap do nothing.
                if (baseViewModel is KundliMatchingViewModel) {
                    (baseViewModel as KundliMatchingViewModel).onClickSavedProfile(item)
                }

                if (baseViewModel is FreeKundaliViewModel) {
                    (baseViewModel as FreeKundaliViewModel).mActivity.let { ac ->
                        val intent = Intent(ac, KundaliDetailsActivity::class.java)
                        intent.putExtra("kundliId", item.kundli_id)
                        // The details and edit screens both use request code 300, so their results
                        // arrive with the same code.
                        ac.startActivityForResult(intent, 300)
                    }
                }
            }

            mBinding.ivEdit.setOnClickListener {
                if (baseViewModel is FreeKundaliViewModel) {
                    (baseViewModel as FreeKundaliViewModel).mActivity.let { ac ->
                        Intent(ac, KundliActivity::class.java).apply {
                            // The whole item goes into the intent, which compiles only because
                            // KundaliListModel matches one of the Serializable or Parcelable
                            // putExtra overloads.
                            putExtra("kundliData", item)
                            putExtra("isFreeKundli", true)
                            ac.startActivityForResult(this, 300)
                        }
                    }
                }
            }

            mBinding.ivDelete.setOnClickListener {
                // Deletion runs only from the dialog's onActionRemoved callback, so dismissing the
                // dialog leaves the profile in place.
                commonDialog(
                    (baseViewModel as FreeKundaliViewModel).mActivity,
                    "Are you sure you want to\ndelete this kundli?",
                    negativeText = "Not Now",
                    positiveText = "Yes",
                    onActionRemoved = {
                        (baseViewModel as FreeKundaliViewModel).setupObserversDeleteKundle(item.kundli_id)
                    })
            }
        }

    }
}
