/*
 * Renders menu entries for whichever screen's view model is passed in, giving both the entry and
 * that view model to the row's data-binding layout. Clicks are routed by the view model's runtime
 * type. Dashboard, astrologer dashboard and setting view models each receive the clicked MoreItem
 * through their own onClickItem, and for any other BaseViewModel a click does nothing. The
 * astrologer dashboard also gets black name text.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemSideMenuBinding
import com.jaltetra.model.MoreItem
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel
import com.jaltetra.ui.screens_astrologer.dashboard.setting.SettingViewModel

class SideMenuAdapter(val dashboardViewModel: BaseViewModel) :

    ListAdapter<MoreItem, SideMenuAdapter.SideMenuViewHolder>(
        SideMenuDiffCallback()
    ) {

    /**
     * Identity and content both use ==, so an entry with any changed field is treated as a new row
     * rather than an update.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<MoreItem>() {
        override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class SideMenuViewHolder(private val mBinding: ItemSideMenuBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(currentItem: MoreItem, position: Int) {
            mBinding.itemData = currentItem
            mBinding.viewModel = dashboardViewModel
            // Only the astrologer dashboard view model sets tvMyName to black_color; other view
            // models leave the color untouched here.
            if (dashboardViewModel is DashboardAstroViewModel) {
                mBinding.tvMyName.setTextColor(
                    ContextCompat.getColor(
                        mBinding.tvMyName.context,
                        R.color.black_color
                    )
                )
            }
            // The three checks are separate if statements, so the item goes to every onClickItem
            // whose type the view model matches.
            mBinding.clMainLayout.setOnClickListener {
                if (dashboardViewModel is DashboardViewModel) (dashboardViewModel as DashboardViewModel).onClickItem(
                    currentItem
                )
                if (dashboardViewModel is DashboardAstroViewModel) (dashboardViewModel as DashboardAstroViewModel).onClickItem(
                    currentItem
                )
                if (dashboardViewModel is SettingViewModel) (dashboardViewModel as SettingViewModel).onClickItem(
                    currentItem
                )
            }
        }
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        holder.onBind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mBinding: ItemSideMenuBinding = ItemSideMenuBinding.inflate(inflater, parent, false)
        return SideMenuViewHolder(mBinding)
    }
}
