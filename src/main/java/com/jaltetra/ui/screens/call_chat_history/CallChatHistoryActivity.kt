/*
 * Shows a paged history of calls and chats in a RecyclerView, with CallChatViewModel as the data
 * source. onCreate first obtains the view model, then hands it the binding and this activity as
 * navigator. A scroll listener asks the view model for another page once the list can no longer
 * scroll down and the last page has not been reached. Each emission of chatListLiveData installs a
 * fresh OrderHistoryAdapter and updates the empty-state views. Row callbacks either open
 * ActivityChatAstrologerUser for the room or show a feedback sheet whose result goes to
 * submitAstroRatings.
 */
package com.jaltetra.ui.screens.call_chat_history

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityCallChatHistoryBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.FeedbackBottomSheet
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.utils.setSystemBars

class CallChatHistoryActivity : BaseActivity<ActivityCallChatHistoryBinding, CallChatViewModel>() {
    private var mBinding: ActivityCallChatHistoryBinding? = null
    private var mViewModel: CallChatViewModel? = null

    override fun getBindingVariable(): Int = 22


    override fun getViewModel() = mViewModel!!

    override fun getLayoutId(): Int = R.layout.activity_call_chat_history

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel() dereferences mViewModel with !!, so the view model has to exist before
        // super.onCreate runs and before anything calls getViewModel().
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.activityNavigator = this
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(mBinding!!.root)

        mBinding!!.recCallList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Throttle scroll handling to at most once every 600 ms, except at the bottom
                val now = SystemClock.elapsedRealtime()
                // For example, if reBouncing holds 1000 and now is 1400, the gap is 400, which is
                // under 600, so the event is dropped while the list can still scroll down. At the
                // bottom the check is bypassed whatever the gap.
                if (now - mViewModel!!.reBouncing < 600L && recyclerView.canScrollVertically(1)) return
                // The time is stored on the view model, so the throttle window starts again from
                // every event that gets past the check.
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()
                if (dy != 0) {
                    val isUp: Boolean = recyclerView.canScrollVertically(-1)
                    val isDown: Boolean = recyclerView.canScrollVertically(1)
                    // Load the next page once the bottom is reached
                    if (!isDown && !mViewModel!!.isLastPage.value!!) {
                        mViewModel!!.onListReachedBottom()
                    }
                }
            }
        })

        // Every emission replaces the adapter with a new one built from the whole list, so the
        // click callbacks are wired again each time.
        mViewModel?.chatListLiveData?.observe(this) { data ->
            mBinding?.recCallList?.adapter = OrderHistoryAdapter(
                mViewModel!!,{
                val intent = Intent(this, ActivityChatAstrologerUser::class.java)
                intent.putExtra("room", it.room_id)
                intent.putExtra("isComingFromHistory", true)
                intent.putExtra("user_name", it.astro_name)
                intent.putExtra("astro_image", it.astro_image)
                startActivity(intent)
            }, { item ->
                openFeedbackBottomSheet(
                    item.chat_type,
                    item.room_id,
                    item.astro_name,
                    item.astro_image
                ) {
                    mViewModel!!.submitAstroRatings(it)
                }

            })
            mBinding?.recCallList?.itemAnimator = null
            (mBinding?.recCallList?.adapter as OrderHistoryAdapter).submitList(data)
            toggleEmptyState(data)
        }
    }

    /**
     * The callback receives the map the sheet produces, and the caller forwards it unchanged.
     */
    fun openFeedbackBottomSheet(
        chatType: String = "chat",
        roomId: String, astroName: String, astroImage: String, onFeedbackSubmitted: (HashMap<String, String>) -> Unit
    ) {
        FeedbackBottomSheet(roomId, astroName, astroImage, onFeedbackSubmitted)
            .show(supportFragmentManager, "FeedbackBottomSheet")
    }

    private fun toggleEmptyState(itemList: List<Any>?) {
        if (!itemList.isNullOrEmpty()) {
            mBinding?.recCallList?.visibility = View.VISIBLE
            mBinding?.clNoData?.visibility = View.GONE
        } else {
            mBinding?.recCallList?.visibility = View.GONE
            mBinding?.clNoData?.visibility = View.VISIBLE
            // If the type is "all", the text reads "No all History Found". For any other type,
            // including null, the type text is followed by "data Found".
            if (mViewModel?.type?.value == "all") {
                mBinding?.emptyLayout?.tvEmpty?.text = "No ${mViewModel?.type?.value} History Found"
            } else {
                mBinding?.emptyLayout?.tvEmpty?.text = "No ${mViewModel?.type?.value} data Found"
            }
        }
    }

    /**
     * A new repository and view model are built on every call. ViewModelProvider returns the
     * instance already held for this activity if there is one, so the factory's object may go
     * unused.
     */
    private fun setViewModel() {
        val businessRepository = BaseRepository(RetrofitFactory.getInstance(), this)
        val factory = ViewModelFactory(CallChatViewModel(businessRepository))
        mViewModel = ViewModelProvider(this, factory)[CallChatViewModel::class.java]
    }
}
