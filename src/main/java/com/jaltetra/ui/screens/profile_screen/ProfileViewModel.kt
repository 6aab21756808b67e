/*
 * The activity sets the navigator, then calls setVariable and setIntent to fill the form from the
 * stored user. The update, logout and delete clicks each send a request whose LiveData is observed
 * on the binding's lifecycle owner. An error shows a message and leaves the user signed in. A
 * successful update saves the returned user and closes the screen. A successful logout or delete
 * clears preferences, stops the socket and leaves for another screen.
 */
package com.jaltetra.ui.screens.profile_screen

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Spinner
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.userDeleteAccount
import com.jaltetra.apiclient.userLogoutApi
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityProfileBinding
import com.jaltetra.databinding.DialogDeleteAccountBinding
import com.jaltetra.databinding.DialogLogoutBinding
import com.jaltetra.enums.Status
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.astro_detail.SpinnerTextAdapter
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.signupuserdetail.saveUpdatedUser
import com.jaltetra.ui.screens.signupuserdetail.showProfileError
import com.jaltetra.ui.screens.signupuserdetail.updateUserProfile
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.loadImage
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * The user's profile: name, gender, date of birth, relationship, education and occupation are
 * edited and sent with update-profile; the screen also logs out and deletes the account.
 */
class ProfileViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivityProfileBinding
    lateinit var mActivity: Activity

    /**
     * Genders are shown capitalised but are sent in lower case by onUpdateClick.
     */
    private val genders = listOf("Male", "Female")
    private val relations = listOf("Single", "In a relationship", "Engaged", "Married", "Divorced", "Widowed")
    private val educations = listOf("High School", "Diploma", "Graduate", "Post Graduate", "Doctorate", "Other")
    private val occupations = listOf("Student", "Salaried", "Self Employed", "Business", "Homemaker", "Retired", "Other")

    /**
     * Requires activityNavigator to be set first; it throws otherwise.
     */
    fun setVariable(mBinding: ActivityProfileBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
    }

    fun setIntent(intent: Intent) {
        val user = pref.userdata
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            mActivity.finish()
        }
        mBinding.ivProfile.buildImageUrl(user?.image, R.drawable.ic_user_icon)
        setSpinner(mBinding.edtGender, genders, user?.gender)
        setSpinner(mBinding.edtRelation, relations, user?.relationship_status)
        setSpinner(mBinding.edtEducation, educations, user?.education)
        setSpinner(mBinding.edtOccupation, occupations, user?.occupation)
    }

    /**
     * Fills the spinner and selects the stored value; a value not in the list is added to it so it
     * is kept.
     */
    private fun setSpinner(spinner: Spinner, options: List<String>, stored: String?) {
        val list = options.toMutableList()
        // The match ignores case, so a stored "married" selects "Married" at index 3. A stored
        // "Separated" is not in the list, so it is appended and selected at index 6. A null or
        // empty value gives -1, and no selection is set.
        val index = list.indexOfFirst { it.equals(stored, true) }.let {
            if (it == -1 && !stored.isNullOrEmpty()) {
                list.add(stored)
                list.size - 1
            } else it
        }
        spinner.adapter = SpinnerTextAdapter(list, mActivity)
        // With no stored value, the spinner keeps its default selection.
        if (index >= 0) spinner.setSelection(index)
    }

    /**
     * Date picker for the date of birth, no later than today; the text is "dd-MM-yyyy".
     */
    fun selectDOB() {
        val calendar = Calendar.getInstance()
        // DatePicker months are 0-based, hence month + 1 in the text. Picking 5 March 1990 gives
        // month 2 and the text "05-03-1990". The picker opens on today.
        DatePickerDialog(mActivity, { _, year, month, day ->
            mBinding.edtDob.text = String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            // Future dates cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    /** The cropped photo, sent with the next update. */
    private var imageFile: File? = null

    fun onImagePicked(file: File) {
        // The file stays set after a failed update, so a retry sends it again.
        imageFile = file
        mBinding.ivProfile.loadImage(file.absolutePath)
    }

    fun onUpdateClick() {
        // With no stored user, nothing is sent.
        val user = pref.userdata ?: return
        val name = mBinding.edtFullName.text.toString().trim()
        if (name.isEmpty()) {
            mActivity.toast("Please enter your full name.")
            return
        }
        // Gender goes lower-cased, "Female" becoming "female", the same values the sign-up form
        // sends. The date text is sent as it stands. Each click adds a new observer on the
        // activity's lifecycle owner.
        updateUserProfile(
            baseRepository, user, name,
            mBinding.edtGender.selectedItem?.toString()?.lowercase() ?: user.gender,
            mBinding.edtDob.text.toString(),
            mBinding.edtRelation.selectedItem?.toString() ?: user.relationship_status,
            mBinding.edtEducation.selectedItem?.toString() ?: user.education,
            mBinding.edtOccupation.selectedItem?.toString() ?: user.occupation,
            imageFile
        ).observe(mBinding.lifecycleOwner!!) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    // The answer's user is merged over the stored one before the screen closes.
                    saveUpdatedUser(this, resource.data?.data)
                    mActivity.toast(resource.data?.message)
                    mActivity.finish()
                }

                Status.ERROR -> showProfileError(this, mActivity, resource.message)
                // Loading updates are ignored.
                Status.LOADING, null -> {}
            }
        }
    }

    fun onLogoutClick() {
        val binding = DialogLogoutBinding.inflate(LayoutInflater.from(mActivity))
        confirmDialog(binding.root, binding.btnYes, binding.btnNo) { logout() }
    }

    fun onClickDelete() {
        val binding = DialogDeleteAccountBinding.inflate(LayoutInflater.from(mActivity))
        confirmDialog(binding.root, binding.btnYes, binding.btnNo) { deleteAccount() }
    }

    /** Shows a confirmation dialog: yes runs [action], both buttons close it. */
    private fun confirmDialog(view: android.view.View, yes: android.view.View, no: android.view.View, action: () -> Unit) =
        Dialog(mActivity).apply {
            // The window feature must be requested before content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.CENTER)
            // A transparent window background lets the dialog layout's own background show.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            yes.setOnClickListener {
                // The action runs first; the dialog closes whatever it does.
                action()
                dismiss()
            }
            no.setOnClickListener { dismiss() }
            show()
        }

    /**
     * Clears the stored user and closes the socket, then starts next as a new task.
     */
    private fun signOut(next: Class<out Activity>) {
        pref.setLoginOrSignup(false)
        pref.clearAllPreferences()
        // The heartbeat and disconnect happen only while the socket is connected.
        if (SocketManager.socket?.connected() == true) {
            Application.getInstance().stopSocketHeartbeat()
            SocketManager.disconnect()
        }
        mActivity.startActivity(Intent(mActivity, next))
        // finishAffinity closes this activity and those below it in its task, so Back cannot
        // return to signed-in screens.
        mActivity.finishAffinity()
    }

    private fun logout() {
        val user = pref.userdata ?: return
        val request = HashMap<String, Any?>()
        request["user_id"] = user._id
        request["language"] = pref.language
        // Any user_type other than "user", empty included, is sent as "astrologer".
        request["type"] = if (user.user_type == "user") "user" else "astrologer"
        userLogoutApi(baseRepository, request).observe(mBinding.lifecycleOwner!!) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    mActivity.toast("Logout successfully")
                    // Logout leads to the login screen; deleting the account leads to the splash
                    // screen.
                    signOut(LoginSignUpActivity::class.java)
                }

                Status.ERROR -> showProfileError(this, mActivity, resource.message)
                Status.LOADING, null -> {}
            }
        }
    }

    private fun deleteAccount() {
        val user = pref.userdata ?: return
        val request = HashMap<String, Any?>()
        request["user_id"] = user._id
        // Unlike logout, the stored type is sent unmapped.
        request["user_type"] = user.user_type
        userDeleteAccount(baseRepository, request).observe(mBinding.lifecycleOwner!!) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    mActivity.toast(resource.data?.message)
                    signOut(SplashActivity::class.java)
                }

                Status.ERROR -> showProfileError(this, mActivity, resource.message)
                Status.LOADING, null -> {}
            }
        }
    }
}
