/*
 * Holds the profile helpers that both profile forms share. updateUserProfile sends the request,
 * saveUpdatedUser merges the answer into preferences, and showProfileError chooses how a failure
 * is shown. The sign-up model checks name, gender and date of birth in that order. Only when all
 * pass does it call these helpers, and on success it continues to the dashboard.
 */
package com.jaltetra.ui.screens.signupuserdetail

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.jaltetra.databinding.ActivitySignupUserDetailBinding
import com.jaltetra.enums.Status
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.UserData
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.utils.Resource
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.performGetOperation
import com.jaltetra.utils.toast
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sends the stored user's profile fields to update-profile as multipart text (and the image when
 * given); the answer is the updated user.
 */
fun updateUserProfile(
    repository: BaseRepository, user: UserData, name: String, gender: String, dob: String,
    relationshipStatus: String = user.relationship_status, education: String = user.education,
    occupation: String = user.occupation, imageFile: File? = null
): LiveData<Resource<BaseResponse<UserData>>> = performGetOperation({
    // Runs inside performGetOperation; any exception becomes an error Resource instead of
    // escaping.
    try {
        Resource.success(
            repository.userUpdateProfile(
                user._id, name, gender, dob, user.language, relationshipStatus, education,
                occupation, user.is_free_chat_used, imageFile
            )
        )
    } catch (e: Exception) {
        // A message-less exception still gives text through toString, so showProfileError has
        // something to check.
        Resource.error(e.message ?: e.toString())
    }
}, {})

/**
 * Saves the updated user over the stored one. The token and type are kept from the stored user
 * when the answer does not carry them.
 */
fun saveUpdatedUser(baseViewModel: BaseViewModel, updated: UserData?) {
    // Nothing is saved without a stored user or when the answer carries no user.
    val stored = baseViewModel.pref.userdata ?: return
    if (updated == null) return
    // If the answer has an empty token, the stored one is kept. The same holds for user_type, _id
    // and user_id.
    if (updated.token.isEmpty()) updated.token = stored.token
    if (updated.user_type.isEmpty()) updated.user_type = stored.user_type
    if (updated._id.isEmpty()) updated._id = stored._id
    if (updated.user_id.isEmpty()) updated.user_id = stored.user_id
    // All other fields are taken from the answer as they are.
    baseViewModel.pref.userdata = updated
}

/**
 * The offline popup for a lost connection, else the server's message (the "message" of a JSON
 * error body) as a toast.
 */
fun showProfileError(baseViewModel: BaseViewModel, activity: Activity, message: String?) {
    when {
        // The connection check comes first, so a lost connection shows the popup even when the
        // message is JSON.
        checkInternetError(message) -> baseViewModel.noInternetPopUp()
        isJSONValid(message) -> activity.toast(JSONObject(message!!).optString("message"))
        else -> activity.toast(checkInvalidTokenError(message))
    }
}

/**
 * Sign-up profile form: full name, gender and date of birth (day, month, year fields), sent with
 * update-profile; a completed profile continues to the dashboard.
 */
class SignupUserDetailViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivitySignupUserDetailBinding
    lateinit var mActivity: Activity

    /**
     * "male" or "female"; empty until the user picks one.
     */
    private var gender = ""

    /**
     * Requires activityNavigator to be set first; it throws otherwise.
     */
    fun setVariable(mBinding: ActivitySignupUserDetailBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
    }

    fun setIntent(intent: Intent) {
        val user = pref.userdata
        mBinding.edtFullName.setText(user?.name ?: "")
        // Stored "Male" becomes "male"; any other value leaves no gender selected.
        selectGender(user?.gender?.lowercase() ?: "")
        // The container and the radio button both select, and selectGender unchecks the other, so
        // the two act as one group.
        mBinding.clMale.setOnClickListener { selectGender("male") }
        mBinding.rbMale.setOnClickListener { selectGender("male") }
        mBinding.clFemale.setOnClickListener { selectGender("female") }
        mBinding.rbFemale.setOnClickListener { selectGender("female") }
    }

    private fun selectGender(value: String) {
        // Values other than "male" and "female" clear the choice, and both buttons end up
        // unchecked.
        gender = if (value == "male" || value == "female") value else ""
        mBinding.rbMale.isChecked = gender == "male"
        mBinding.rbFemale.isChecked = gender == "female"
    }

    /**
     * The day, month and year fields as "dd-MM-yyyy", or null when they do not form a real date
     * in the past.
     */
    private fun dateOfBirth(): String? {
        // An empty or non-numeric field makes the whole date null.
        val day = mBinding.txtDay.text.toString().trim().toIntOrNull() ?: return null
        val month = mBinding.txtMonth.text.toString().trim().toIntOrNull() ?: return null
        val year = mBinding.txtYear.text.toString().trim().toIntOrNull() ?: return null
        // The fields are already 1-based, so day 7, month 3, year 1990 give "07-03-1990".
        val dob = String.format(Locale.US, "%02d-%02d-%04d", day, month, year)
        // Non-lenient parsing rejects impossible dates: "31-02-2000" throws instead of rolling
        // over into March, and so returns null.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }
        val date = try {
            sdf.parse(dob)
        } catch (e: Exception) {
            null
        } ?: return null
        // Years before 1900 and dates after now are refused; today passes, since it parses to its
        // midnight.
        return if (year < 1900 || date.after(Date())) null else dob
    }

    fun btnUpdateProfile() {
        val user = pref.userdata ?: return
        val name = mBinding.edtFullName.text.toString().trim()
        val dob = dateOfBirth()
        // Only the first failing check shows a message; the request is sent only when all pass.
        when {
            name.isEmpty() -> mActivity.toast("Please enter your full name.")
            gender.isEmpty() -> mActivity.toast("Please select your gender.")
            dob == null -> mActivity.toast("Please enter a valid date of birth.")
            else -> updateUserProfile(baseRepository, user, name, gender, dob)
                .observe(mBinding.lifecycleOwner!!) { resource ->
                    when (resource?.status) {
                        Status.SUCCESS -> {
                            saveUpdatedUser(this, resource.data?.data)
                            // NEW_TASK with CLEAR_TASK empties the task, so Back from the
                            // dashboard cannot reach the sign-up screens.
                            mActivity.startActivity(
                                Intent(mActivity, DashboardActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                            mActivity.finish()
                        }

                        Status.ERROR -> showProfileError(this, mActivity, resource.message)

                        // Loading updates are ignored.
                        Status.LOADING, null -> {}
                    }
                }
        }
    }
}
