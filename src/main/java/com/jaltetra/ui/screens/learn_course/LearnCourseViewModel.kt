/*
 * Drives the course detail screen, and setVariable must run before setIntent because it binds the
 * views and takes the activity from activityNavigator. setIntent reads the course parcelable,
 * fills the header, the chapter list and a collapsible description, and starts listening to the
 * global wallet. The wallet balance that is kept in depositedWalletMoney later decides which panel
 * the purchase dialog shows. Pressing Buy sends a purchase request, and a successful reply closes
 * the screen.
 */
package com.jaltetra.ui.screens.learn_course

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.jaltetra.apiclient.getPurchaseCourse
import com.jaltetra.databinding.ActivityLearnCourseBinding
import com.jaltetra.databinding.BottomSheetCourseInsufficientBalanceBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.Chapter
import com.jaltetra.model.CourseListModel
import com.jaltetra.ui.adapter.CourseChapterAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.interfaces.OnItemClick
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.video_player.ActivityVideoPlayer
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject
import java.util.Locale

class LearnCourseViewModel(
    private val baseRepository: BaseRepository,
) : BaseViewModel(baseRepository),
    OnItemClick {
        /**
         * Assigned only in setVariable, so as a lateinit property it throws if read before that
         * call.
         */
        lateinit var mActivity: Activity
    lateinit var mBinding: ActivityLearnCourseBinding
    lateinit var courseChapterAdapter: CourseChapterAdapter
    private var courseData: CourseListModel?=null
    /**
     * Stays null until the wallet LiveData first emits, and while it is null the purchase dialog
     * always shows the non-wallet panel.
     */
    private var depositedWalletMoney : Double? = null

    val courseListObserver: MutableLiveData<List<Chapter>> =
        MutableLiveData()

    /**
     * Kept as a field so that showInsufficientBalance can refuse to open a second dialog while one
     * is already showing.
     */
    private var insufficientDialog: Dialog? = null
    var courseList: CourseListModel?=null
    /**
     * Holds the complete description that the expanded state shows, and setCollapsedText
     * overwrites it on every call.
     */
    private var fullText: String = ""
    private var isExpanded = false

    fun setVariable(mBinding: ActivityLearnCourseBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
        validateToolbar()
    }

    fun setIntent(intent: Intent) {
        courseList = intent.getParcelableExtra<CourseListModel>("courseItem")
        observeWallet()


        courseListObserver.postValue(courseList!!.chapters)
        setRecycleView()
        if(courseList!=null){
            mBinding.courseTitle.text = courseList!!.title
            mBinding.courseDes.text = courseList!!.description
            mBinding.clBtnUnlock.visibility = if(courseList?.isPurchased==true) View.GONE else View.VISIBLE
            val hr = courseList!!.total_time.hr
            val min = courseList!!.total_time.min
            // No zero padding is applied, so hr 1, min 5 and sec 30 render as "1h 5m 30s".
            val totalTime = "${hr}h ${min}m ${courseList!!.total_time.sec}s"
            mBinding.courseDuration.text = totalTime

            fullText = courseList!!.description

            Glide.with(mActivity).load(courseList!!.thumbnail)
                .into(mBinding.ivHeader)
            // Replaces the plain description set a few lines above with the collapsed "Show more"
            // version when the text is long.
            setMoreLess()
        }
    }

    private fun observeWallet() {
        // The activity must also be a LifecycleOwner for this cast to work, and the observer stops
        // when that activity is destroyed.
        Global.walletLiveData.observe(mActivity as LifecycleOwner) { wallet ->
            wallet?.let {
                // Round the deposit balance to two decimals
                val cashBalance = String.format(Locale.US, "%.2f", it.deposit_wallet).toDouble()
                depositedWalletMoney = cashBalance
            }
        }
    }

    fun setRecycleView(){

        // Taps are routed in order: purchased courses open the video player, guests are sent to
        // login, and logged-in users who have not purchased get a toast.
        courseChapterAdapter = CourseChapterAdapter({ item ->
            if(courseList?.isPurchased==true){
                val intent = Intent(mActivity, ActivityVideoPlayer::class.java)
                intent.putExtra("EXTRA_ITEM", item)
                intent.putExtra("course", true)
                mActivity.startActivity(intent)
            }else if (pref.userdata == null) {
                val intent = Intent(mActivity, LoginSignUpActivity::class.java)
                // NEW_TASK with CLEAR_TASK empties the back stack, so going back from login does
                // not return to this screen.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                mActivity.startActivity(intent)
            }else{
                toast(mActivity, "Please purchase course")
            }
        }, courseList)
        mBinding.recCourseChapter.adapter = courseChapterAdapter
    }

    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE
    }

    private fun setMoreLess() {
        setCollapsedText(mBinding.courseDes,courseList!!.description)
    }

    /**
     * Text of up to previewLength characters is shown as is, while a 250-character text becomes
     * its first 200 characters plus "... Show more".
     */
    fun setCollapsedText(textView: TextView, text: String, previewLength: Int = 200) {
        fullText = text

        if (text.length <= previewLength) {
            textView.text = fullText
            return
        }

        val collapsedText = fullText.substring(0, previewLength) + "... "
        val spannable = SpannableString(collapsedText + "Show more")

        // The span runs from length minus 9 to the end, which covers exactly the nine characters
        // of "Show more".
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                setExpandedText(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, spannable.length - 9, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        isExpanded = false
    }

    fun setExpandedText(textView: TextView) {
        // "Show less" is also nine characters long, so the same length minus 9 offset covers only
        // the link text.
        val spannable = SpannableString(fullText + " Show less")

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Collapsing again uses the default previewLength of 200, whatever length the
                // previous collapse used.
                setCollapsedText(textView, fullText)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, spannable.length - 9, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        isExpanded = true
    }

    fun onUnlockCourse() {
        // Guests are sent to login with the same stack-clearing flags before any dialog is built.
        if (pref.userdata == null) {
            val intent = Intent(mActivity, LoginSignUpActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mActivity.startActivity(intent)
            return
        }

        courseList?.let {
            showInsufficientBalance(it)
        }

    }

    fun showInsufficientBalance(courseData: CourseListModel) {
        // Returns early so repeated taps on unlock do not stack several dialogs.
        if (insufficientDialog != null && insufficientDialog!!.isShowing) {
            return
        }

        insufficientDialog = Dialog(mActivity)
        insufficientDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = BottomSheetCourseInsufficientBalanceBinding.inflate(LayoutInflater.from(mActivity))

        insufficientDialog!!.setContentView(dialogBinding.root)
        // A full-width, wrap-height window anchored to the bottom with a transparent background
        // makes the dialog look like a bottom sheet.
        insufficientDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        insufficientDialog!!.window!!.setGravity(Gravity.BOTTOM)
        insufficientDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        insufficientDialog!!.setCancelable(true)
        insufficientDialog!!.setCanceledOnTouchOutside(true)
        insufficientDialog!!.setTitle(null)

        dialogBinding.courseName.text = courseData.title
        dialogBinding.coursePrice.text = "₹"+courseData.amount

        Glide.with(mActivity).load(courseData.thumbnail).into(dialogBinding.img)

        dialogBinding.btnRecharge.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, AddCashActivity::class.java))
            // Finishing here means that returning from the add-cash screen does not land back on
            // this course page.
            mActivity.finish()
        }

        dialogBinding.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            insufficientDialog!!.dismiss()
        }

        dialogBinding.tvBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            insufficientDialog!!.dismiss()
        }

        val coursePrice = courseData.amount

        // The wallet panel needs a known balance that covers a positive price, so a balance of
        // 500.00 with a price of 299 shows "Buy ₹299.00", while a balance of 100 or a price of 0
        // shows the non-wallet panel.
        if (depositedWalletMoney!= null && depositedWalletMoney!! >= coursePrice && coursePrice > 0) {
            dialogBinding.clWallet.visible()
            dialogBinding.clNonWallet.gone()

            dialogBinding.txtBalance.text = String.format("₹%.2f", depositedWalletMoney)
            dialogBinding.txtDeduction.text = String.format("-₹%.2f", coursePrice)

            dialogBinding.btnBuy.text = String.format("Buy ₹%.2f", coursePrice)
        }else{
            dialogBinding.clWallet.gone()
            dialogBinding.clNonWallet.visible()
        }

        // This listener is attached in both branches, so Buy sends the purchase request whichever
        // panel is visible.
        dialogBinding.btnBuy.setOnClickListener {
            setUpObserver(courseData)
        }

        insufficientDialog!!.show()
    }

    private fun setUpObserver(courseData: CourseListModel) {
        // Request body for the purchase call, and pref.userdata is asserted non-null here because
        // onUnlockCourse already sent guests to login.
        val map: HashMap<String, Any?> = HashMap()
        map.put("language", "en")
        map.put("course_id", courseData._id)
        map.put("user_id", pref.userdata!!.user_id)

        // Each press of Buy calls this again, which makes a new request and registers a new
        // observer on the binding's lifecycle owner.
        getPurchaseCourse(baseRepository, map).observe(mBinding.lifecycleOwner!!) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                       // On success the dialog is dismissed and the activity finishes, which
                       // returns the user to the previous screen.
                       insufficientDialog!!.dismiss()
                       mActivity.finish()
                    }

                    Status.ERROR -> {
                        try {
                            // JSON error bodies are only logged, with the server message for
                            // BAD_REQUEST codes and data.message for other codes, while plain-text
                            // errors show a no-internet popup or a toast.
                            if (isJSONValid(it.message!!)) {
                                val error = JSONObject(it.message)
                                if (error.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + error.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + it.data?.message)
                                }
                            } else {
                                if (checkInternetError(it.message)) {
                                    noInternetPopUp()
                                } else
                                    toast(
                                        mActivity,
                                        checkInvalidTokenError(it.message)
                                    )
                            }
                        } catch (e: Exception) {
                            // Any exception from the branch above, such as a missing "code" key or
                            // a null message, falls back to the same popup-or-toast handling with
                            // an empty string in place of a null message.
                            if (checkInternetError(it.message ?: "")) {
                                noInternetPopUp()
                            } else
                                toast(
                                    mActivity,
                                    checkInvalidTokenError(it.message ?: "")
                                )
                        }
                    }

                    // No UI is shown while the request is in progress.
                    Status.LOADING -> {
                    }
                }
            }
        }
    }
    override fun onItemClick(position: CourseListModel) {

    }
}
