/*
 * Shows the learn tab's course lists and opens search from the dashboard toolbar. The fragment
 * builds a LearnViewModel, links it to the activity's DashboardViewModel, then hands it the
 * binding once the view exists. setupObservers, run on every resume and on swipe-to-refresh,
 * fetches courses; the view model posts the result to actualListOfCourses. The fragment observes
 * that value, caches it in courseList, fills both adapters and switches between the lists and the
 * empty layout. The search click passes the current tab key and the cached list to ActivitySearch.
 */
package com.jaltetra.ui.screens.dashboard.learn_fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentLearnBinding
import com.jaltetra.model.CourseListModel
import com.jaltetra.ui.adapter.PopularCourseAdapter
import com.jaltetra.ui.adapter.WelcomeCourseAdapter
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.search.ActivitySearch
import java.io.Serializable

class FragmentLearn : BaseFragment<FragmentLearnBinding, LearnViewModel>() {

    private var mBinding: FragmentLearnBinding? = null
    var mViewModel: LearnViewModel? = null
    /**
     * Starts empty, so a search opened before the first load sends an empty list.
     */
    var courseList : List<CourseListModel> = listOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_learn
    }

    override fun getViewModel(): LearnViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so getViewModel's non-null assertion already has a value
        // from this point on.
        setViewModel()
        super.onCreate(savedInstanceState)
        // Must come before setVariable in onViewCreated, which reads the navigator back with !!.
        mViewModel?.setActivityNavigator(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!! as FragmentLearnBinding
        // setupObservers uses this owner, asserted non-null, to observe the repository.
        mBinding?.lifecycleOwner = this
        mViewModel?.setVariable(mBinding!!)

        // The search icon belongs to the dashboard's toolbar, reached through the shared parent
        // model.
        mViewModel!!.parentModel!!.mBinding.container.toolbarLayout.ivSearch.setOnClickListener {

            // Maps the dashboard's visible fragment to a search tab, for example FRAGMENT_CALL
            // gives "chat", and an unknown tag also gives "chat".
            val tabKey: String = when (mViewModel!!.parentModel!!.getCurrentFragmentTag()) {

                "FRAGMENT_CHAT" -> "chat"

                "FRAGMENT_CALL" -> "chat"

                "FRAGMENT_MEDITATE" -> "meditate"

                "FRAGMENT_LEARN" -> "learn"

                else -> "chat"
            }
            val intent = Intent(mViewModel!!.mActivity, ActivitySearch::class.java)
            intent.putExtra("TAB_KEY", tabKey)
            // Copied into an ArrayList because that type is Serializable and a plain List is not
            // guaranteed to be.
            intent.putExtra("COURSE_LIST", ArrayList(courseList) as Serializable)
            mViewModel!!.mActivity.startActivity(intent)
        }

        mViewModel!!.actualListOfCourses.observe(viewLifecycleOwner) {
            // A null value becomes an empty list, so the search extra is never null.
            courseList = it ?: arrayListOf()
            (mBinding!!.recWelcome.adapter as WelcomeCourseAdapter).submitList(it)
            (mBinding!!.recPopularCourse.adapter as PopularCourseAdapter).submitList(it)

            // A null value and the empty list posted after an error both show the empty layout and
            // hide both headings.
            val isEmpty = it.isNullOrEmpty()
            mBinding!!.emptyLayout.constLayoutEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE

            mBinding!!.welcomeTxt.visibility = if (!isEmpty) View.VISIBLE else View.GONE
            mBinding!!.popularTxt.visibility = if (!isEmpty) View.VISIBLE else View.GONE

        }

        mBinding!!.swipeToRefresh.setOnRefreshListener {
            // The spinner is hidden at once rather than when the request finishes.
            mBinding!!.swipeToRefresh.isRefreshing = false
            mViewModel!!.setupObservers()
        }

    }

    private fun setViewModel() {
        val factory = ViewModelFactory(LearnViewModel(BaseRepository(RetrofitFactory.instance, this)))
        mViewModel = ViewModelProvider(this, factory)[LearnViewModel::class.java]

        // Scoped to the activity, so it is the same instance for every caller within that
        // activity.
        val model : DashboardViewModel = ViewModelProviders.of(requireActivity()).get(DashboardViewModel::class.java)
        mViewModel!!.parentModel = model

    }

    override fun onResume() {
        super.onResume()
        // Fetches the courses again each time the fragment resumes.
        mViewModel!!.setupObservers()
    }

    override fun getBindingVariable(): Int {
        // data binding variable id
        return 22
    }
}
