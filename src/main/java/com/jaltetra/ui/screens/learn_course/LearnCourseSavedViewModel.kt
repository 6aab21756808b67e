/*
 * Drives the purchased-course screen. Once it has the binding and activity, it attaches a
 * click-aware adapter, shows the back control and observes the purchased-course request. A
 * successful result fills the recycler or reveals the empty layout, and an error is logged, shown
 * as a toast or raised as a no-internet popup. setActivityNavigator must be called before
 * setVariable, and the lateinit fields throw until setVariable runs.
 */
package com.jaltetra.ui.screens.learn_course

import android.app.Activity
import android.content.Intent
import com.jaltetra.apiclient.getPurchasedCourseList
import com.jaltetra.databinding.ActivityCourseBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.CourseListModel
import com.jaltetra.ui.adapter.PopularCourseAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.interfaces.OnItemClick
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

class LearnCourseSavedViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository), OnItemClick {

    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityCourseBinding
    lateinit var courseChapterAdapter: PopularCourseAdapter

    /**
     * Order matters: the adapter must be attached before observing, because results go to whatever
     * adapter the recycler holds, and the activity must be set before any error toast.
     */
    fun setVariable(mBinding: ActivityCourseBinding) {
        this.mBinding = mBinding
        this.mActivity = getActivityNavigator()!!
        setRecycleView()
        validateToolbar()
        setupObservers()
    }

    fun setupObservers() {
        // Each call starts a new observation scoped to the binding's lifecycle owner, which must
        // already be set.
        getPurchasedCourseList(baseRepository).observe(mBinding.lifecycleOwner!!) {

            when (it?.status) {

                Status.SUCCESS -> {

                    // A success without a body changes nothing and leaves the empty layout as it
                    // was.
                    if (it.data == null) {
                        return@observe
                    }
                    val courseList = it.data.data.orEmpty()
                    if (it.data.let { courseList?.isNotEmpty() }!!) {
                        (mBinding.recCourseChapter.adapter as? PopularCourseAdapter)?.submitList(
                            courseList
                        )
                        mBinding.emptyLayout.constLayoutEmpty.gone()
                    } else {
                        mBinding.emptyLayout.constLayoutEmpty.visible()
                    }
                }

                // A JSON message with the BAD_REQUEST code logs the server's message, and any
                // other code logs the message from the response data. A non-JSON message leads to
                // a popup for connectivity errors and to a toast otherwise.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val errorJson = JSONObject(it.message)
                            if (errorJson.getInt("code") == ServerError.BAD_REQUEST.errorCode)
                                AppLogger.e("ERROR==> ${errorJson.getString("message")}")
                            else {
                                val errorResponse = it.data
                                AppLogger.e("ERROR==> ${errorResponse?.message}")
                            }
                        } else {
                            if (checkInternetError(it.message.orEmpty())) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(
                                    checkInvalidTokenError(
                                        it.message.orEmpty()
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while parsing, such as JSON with no code field making getInt
                        // throw, falls back to the same popup-or-toast handling as a non-JSON
                        // message.
                        if (checkInternetError(it.message.orEmpty())) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message.orEmpty()))
                        }
                    }
                }

                Status.LOADING -> {
                }

                null -> {
                }
            }
        }
    }

    fun setRecycleView() {
        courseChapterAdapter =
            PopularCourseAdapter(this)
        mBinding.recCourseChapter.adapter = courseChapterAdapter
    }

    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
    }

    override fun onItemClick(courseList: CourseListModel) {
        val intent = Intent(mActivity, LearnCourseActivity::class.java)
        // The whole CourseListModel travels as the courseItem extra, and LearnCourseActivity hands
        // that intent on to its view model.
        intent.putExtra("courseItem", courseList)
        mActivity.startActivity(intent)
    }
}
