/*
 * Shows the astrologer's chat history as a paged list that opens a chat screen when an entry is
 * tapped. setViewModel builds the ViewModel and links it to the dashboard ViewModel shared by the
 * activity. onViewCreated then attaches the adapter and hands the binding to the ViewModel, which
 * starts the first load. It observes chatList to switch between the list and the no-data view, and
 * a scroll listener asks the ViewModel for the next page when the list reaches its bottom.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.chat_history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentChatHistoryBinding
import com.jaltetra.ui.adapter.AstrologerChatAdapter
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel

class ChatHistoryFragment : BaseFragment<FragmentChatHistoryBinding, ChatHistoryViewModel>() {

    /**
     * Taken from the base class in onViewCreated, so it stays null until the view exists.
     */
    private var mBinding: FragmentChatHistoryBinding? = null

    var mViewModel: ChatHistoryViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_history
    }

    /**
     * Throws on null if called before setViewModel has run.
     */
    override fun getViewModel(): ChatHistoryViewModel {
        return mViewModel!!
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mViewModel already holds a value if the base class
        // calls getViewModel, whose !! would otherwise throw.
        setViewModel()
        super.onCreate(savedInstanceState)

        if (mViewModel != null) {
            // The ViewModel's setVariable later reads this navigator with !!, so it must be set
            // before the view is created.
            mViewModel!!.setActivityNavigator(requireActivity())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = getViewDataBinding()
        // Must be set before setVariable, because the ViewModel observes its requests with
        // mBinding.lifecycleOwner!!.
        mBinding!!.lifecycleOwner = this

        mBinding!!.apply {

            recChatHistory.apply {
                // The click callback receives a nullable item, so each extra falls back to null
                // when no item is passed.
                adapter = AstrologerChatAdapter(mViewModel!!) {
                    Intent(requireActivity(), ActivityChatAstrologer::class.java).apply {
                        putExtra("room", it?.room_id)
                        // Tells the chat screen that it was opened from history.
                        putExtra("isComingFromHistory", true)
                        putExtra("user_name", it?.user_name)
                        putExtra("user_image", it?.user_image)
                    }.also {
                        startActivity(it)
                    }
                }
            }

            // Comes after the adapter is attached, because paged results are added straight to
            // this adapter through a cast.
            mViewModel?.setVariable(this)

            mViewModel?.chatList?.observe(viewLifecycleOwner) { chatList ->
                (recChatHistory.adapter as AstrologerChatAdapter).submitList(chatList)
                // A null or empty list shows the no-data view and hides the list, and any other
                // list does the reverse.
                clNoData.isVisible = chatList.isNullOrEmpty()
                recChatHistory.isVisible = !chatList.isNullOrEmpty()
            }

            recChatHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Skips callbacks that report no movement, so a layout pass alone does not
                    // trigger a page load.
                    if (dy != 0) {
                        recyclerView.canScrollVertically(-1)
                        // isLast is true while content remains below, so !isLast means the bottom
                        // has been reached.
                        val isLast = recyclerView.canScrollVertically(1)
                        // load the next page once the bottom is reached
                        if (!isLast && !mViewModel!!.isLastPage.value!!) {
                            mViewModel!!.onListReachedBottom()

                        }
                    }
                }
            })

        }

    }

    private fun setViewModel() {
        val factory = ViewModelFactory(
            ChatHistoryViewModel(
                BaseRepository(
                    RetrofitFactory.getInstance(),
                    this
                )
            )
        )

        // The provider is scoped to this fragment, so the ViewModel is kept for as long as the
        // fragment lives.
        mViewModel = ViewModelProvider(this, factory)[ChatHistoryViewModel::class.java]


        // This dashboard ViewModel is scoped to the activity, so it is the same instance the
        // dashboard uses.
        val dashboardModel =
            ViewModelProviders.of(requireActivity()).get(DashboardAstroViewModel::class.java)



        mViewModel!!.apply {
            parentModel = dashboardModel
        }

    }

}
