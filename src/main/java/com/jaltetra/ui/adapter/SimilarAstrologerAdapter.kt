/*
 * Shows a list of astrologer profiles as cards, each with a status badge, a chat button and a
 * tappable body. The list adapter compares submitted lists with the diff callback. A view holder
 * fills each card through data binding and styles the badge from the status text. Clicks go
 * through the shared view model, which must be an AstrologerDetailViewModel for them to act, since
 * they need its activity and its sign-up call.
 */
package com.jaltetra.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemSimilarAstrologerBinding
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel

class SimilarAstrologerAdapter(var mViewModel : BaseViewModel) : ListAdapter<AstrologerprofileModel, SimilarAstrologerAdapter.SimilarAstroViewHolder>(
    SideMenuDiffCallback()
) {
    /**
     * Items count as the same only when the whole models are equal, so changing any field shows up
     * as a removed item plus an inserted one, not as an in-place update.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<AstrologerprofileModel>() {
        override fun areItemsTheSame(
            oldItem: AstrologerprofileModel,
            newItem: AstrologerprofileModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AstrologerprofileModel,
            newItem: AstrologerprofileModel
        ): Boolean =
            oldItem == newItem
    }

    inner class SimilarAstroViewHolder(private val mBinding: ItemSimilarAstrologerBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: AstrologerprofileModel, position: Int) {
            mBinding.data = item
            mBinding.astroStaus.text = item.available_status
            // Status matching ignores case, so "Online" and "ONLINE" both get the green badge; any
            // other value, or null, leaves the background and text color this view already had.
            when (item.available_status?.lowercase()) {
                "online" -> {
                    mBinding.astroStaus.setBackgroundResource(R.drawable.bg_green_small)
                    mBinding.astroStaus.setTextColor(mBinding.astroStaus.resources.getColor(R.color.white))
                }
                "offline" -> {
                    mBinding.astroStaus.setBackgroundResource(R.drawable.bg_yellow_small)
                    mBinding.astroStaus.setTextColor(mBinding.astroStaus.resources.getColor(R.color.black))
                }
            }

            // Sends the "chat" action and the tapped astrologer to the view model's
            // callSignupActivity.
            mBinding.btnChat.setOnClickListener {
                // The second argument is left at its default value
                (mViewModel as AstrologerDetailViewModel).callSignupActivity("chat", astroItem = item)
            }
            // A row tap does nothing unless the view model is an AstrologerDetailViewModel.
            mBinding.mainLayout.setOnClickListener {
                if (mViewModel is AstrologerDetailViewModel) {
                    val mainModel = mViewModel as? AstrologerDetailViewModel
                    // Passes the tapped astrologer's id and its 20-percent-offer flag as extras
                    // for the detail screen.
                    val intent =
                        Intent(mainModel!!.mActivity, AstrologerDetailActivity::class.java)
                            .putExtra(
                                "AstroId",
                                item._id
                            )
                    .putExtra("is_offer_20Percent", item.is_offer_20Percent)
                    // After the new detail screen starts, the current activity is finished, so it
                    // is replaced rather than stacked beneath.
                    mainModel.mActivity.startActivity(intent)
                    (mViewModel as? AstrologerDetailViewModel)!!.mActivity.finish()
                }
            }
        }

    }


    override fun onBindViewHolder(holder: SimilarAstroViewHolder, position: Int) {
        val item: AstrologerprofileModel = getItem(position)
        holder.onBind(item,position)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; the parent is passed
     * only for layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarAstroViewHolder {

                return SimilarAstroViewHolder(
                    ItemSimilarAstrologerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
}
