/*
 * Loads the learn tab's courses, reports fetch errors and opens a course when an item is tapped.
 * setVariable must run after the fragment has set the activity navigator and the binding's
 * lifecycle owner. It stores the binding and activity, then builds both adapters with this view
 * model as their click handler. setupObservers observes the repository's course request. On
 * success it posts the server list. On error it reports the problem, then posts an empty list.
 * onItemClick starts the course screen.
 */
package com.jaltetra.ui.screens.dashboard.learn_fragment

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.getCourseList
import com.jaltetra.databinding.FragmentLearnBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.CourseListModel
import com.jaltetra.ui.adapter.PopularCourseAdapter
import com.jaltetra.ui.adapter.WelcomeCourseAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.interfaces.OnItemClick
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.learn_course.LearnCourseActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import org.json.JSONObject

class LearnViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository), OnItemClick {
    /**
     * These four are set only through setVariable, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentLearnBinding
    lateinit var mActivity: Activity
    lateinit var welcomeCourseAdapter: WelcomeCourseAdapter
    lateinit var popularCourseAdapter: PopularCourseAdapter
    /**
     * Nullable, and the fragment reads null as an empty list.
     */
    val actualListOfCourses = MutableLiveData<List<CourseListModel>?>()
    var parentModel  : DashboardViewModel? = null


    fun setVariable(mBinding: FragmentLearnBinding) {
        this.mBinding = mBinding
        this.mActivity = getActivityNavigator()!!
        setupAdapter()
    }

    fun setupObservers() {
        // Observes under the fragment's own lifecycle, taken from the binding.
        baseRepository.getCourseList().observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { users ->
                            actualListOfCourses.postValue(users.data!!)
                        }
                    }

                    Status.ERROR -> {
                        try {
                            // A null message throws here and is caught below, which then tests the
                            // raw message or an empty string.
                            val errorMessage = resource.message!!
                            var code: Int;
                            // A JSON error body is only logged. It logs the server's "message" for
                            // a bad-request code and the resource data's message for any other
                            // code.
                            if (isJSONValid(errorMessage)) {
                                val jsonObject = JSONObject(errorMessage)
                                code = jsonObject.getInt("code")
                                if (code == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + it.data?.message)
                                }
                            } else if (checkInternetError(errorMessage)) {
                                noInternetPopUp()
                            } else {
                                toast(mActivity, checkInvalidTokenError(errorMessage))
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(it.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                toast(mActivity, checkInvalidTokenError(it.message ?: ""))
                            }
                        }

                        // Runs after every error branch, so the fragment clears both lists and
                        // shows its empty layout.
                        actualListOfCourses.postValue(ArrayList())

                    }

                    // Loading does nothing here.
                    Status.LOADING -> {
                    }
                }
            }
        }

    }

    /**
     * Creates new adapters on each call, so a recreated view gets fresh adapters bound to its
     * recycler views.
     */
    fun setupAdapter() {
        welcomeCourseAdapter = WelcomeCourseAdapter(this)
        popularCourseAdapter = PopularCourseAdapter(this)

        mBinding.recWelcome.adapter = welcomeCourseAdapter
        mBinding.recPopularCourse.adapter = popularCourseAdapter

    }

    /**
     * The argument is a single tapped course. The cast requires CourseListModel to implement
     * Parcelable, and the course screen reads it under "courseItem".
     */
    override fun onItemClick(courseList: CourseListModel) {
        val intent = Intent(mActivity, LearnCourseActivity::class.java)
        intent.putExtra("courseItem", courseList as Parcelable)
        mActivity.startActivity(intent)
    }


}
