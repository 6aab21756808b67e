/*
 * The view model runs an astrologer profile screen that shows the profile and lets the user edit
 * bio, categories and photo. setVariable must run first: it stores the binding and activity, then
 * starts the profile fetch. A successful fetch copies image, name and bio into stored user data,
 * fills languages, expertise, prices and a sorted category grid, and reloads categoryList from the
 * expertise names. toggleCategory edits that list and onImagePicked records a photo path.
 * onSubmitClick checks the inputs, then sends bio, comma-joined categories and the photo as a
 * multipart update, and fetches the profile again on success.
 */
package com.jaltetra.ui.screens_astrologer.profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.jaltetra.apiclient.astroUpdateProfileMultipart
import com.jaltetra.apiclient.getAstroProfileApi
import com.jaltetra.databinding.ActivityAstrologerProfileBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.ui.adapter.AstrologerSingleItemAdapter
import com.jaltetra.ui.adapter.CategoryAddAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.loadImage
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import java.io.File
import org.json.JSONObject

class AstrologerProfileViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    /**
     * Set only by setVariable, so any method that uses it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityAstrologerProfileBinding
    lateinit var mActivity: Activity
    var imageString = ""
    /**
     * Selected category names, sent on submit joined with commas, e.g. ["Tarot","Vastu"] becomes
     * "Tarot,Vastu".
     */
    var categoryList = mutableListOf<String>()

    fun setVariable(mBinding: ActivityAstrologerProfileBinding) {
        this.mBinding = mBinding
        // Throws if activityNavigator has not been set before this call.
        mActivity = activityNavigator!!
        setToolbar()
        // Must follow the binding assignment, because the fetch observes on
        // mBinding.lifecycleOwner.
        setUpProfileObserve()
    }

    private fun setToolbar() {
        mBinding.toolbarLayout.txtBack.visibility=View.VISIBLE
    }

    fun onSubmitClick() {
        // The category check runs before the bio check, so only one toast shows; the update starts
        // only when both pass.
        if(categoryList.isEmpty()){
            mActivity.toast("Please select one\n"+"category to continue.")
            return
        }
        // Trimming makes a bio of only whitespace count as empty.
        if (mBinding.edAbout.text?.trim().isNullOrEmpty()) {
            mActivity.toast("Please enter minimum\n info to continue.")
            return
        }

        setupObservers()
    }

    /** The cropped photo is sent with the next submit. */
    fun onImagePicked(file: File) {
        imageString = file.absolutePath
        mBinding.imgAstroPick.loadImage(file.absolutePath)
    }

    fun clickOnEditProfile() {
        mBinding.clUpdateLayout.visibility = View.VISIBLE
        mBinding.svMain.visibility = View.GONE
        // Prefills from stored user data, which each successful fetch rewrites.
        mBinding.edAbout.setText(pref.getUserdata()?.bio ?: "")
    }

    private fun setUpProfileObserve(){
        // Both user_id and lifecycleOwner use !!, so a missing stored user or a binding without a
        // lifecycle owner throws here.
        baseRepository.getAstroProfileApi(
            pref.getUserdata()!!.user_id,mapOf("is_offer_20Percent" to false)
        ).observe(mBinding.lifecycleOwner!!){ response ->
            response?.let { resourceData ->
                when (resourceData.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        resourceData.data?.let  { data ->
                            pref.setAstroProfile(data.data!!.profile)
                            pref.getUserdata()?.let{ user ->
                                user.image = data.data!!.profile
                                user.name = data.data!!.name
                                user.bio = data.data!!.bio

                                pref.setUserdata(user)
                            }
                            (mActivity as AstrologerProfileActivity).setResult(Activity.RESULT_OK)
                            log("userData",data.data!!.profile+"\n"+data.data!!.name)
                            log("userData11",pref.getUserdata()?.image+"\n"+pref.getUserdata()?.name)
                            mBinding.profileData = data.data
                            mBinding.recLanguage.adapter =
                                AstrologerSingleItemAdapter(this)
                            (mBinding.recLanguage.adapter as AstrologerSingleItemAdapter).submitList(
                                data.data!!.languages
                            )
                            mBinding.titleBioValue.text = data.data?.bio ?: ""
                            // The bio section is hidden when the bio is null or empty.
                            mBinding.clAstroBio.visibility =
                                if (data.data?.bio.isNullOrEmpty())
                                 View.GONE else View.VISIBLE

                            // The amount is joined into the text, e.g. 15 shows as "₹15/min".
                            mBinding.txtViewVideo.text = "₹" + data.data?.astro_call_amnt + "/min"
                            mBinding.txtViewChatPrice.text = "₹" + data.data?.astro_chat_amnt + "/min"

                            mBinding.recExpertise.adapter =
                                AstrologerSingleItemAdapter(this)
                            (mBinding.recExpertise.adapter as AstrologerSingleItemAdapter).submitList(
                                data.data!!.experties
                            )
                            // Null charges show as "0".
                            mBinding.edtCallPrice.setText((data.data?.call_charges ?: 0).toString())
                            mBinding.edtChatPrice.setText((data.data?.chat_charges ?: 0).toString())

                            mBinding.recCategory.adapter=
                                CategoryAddAdapter(this)
                            // Lays out categories in three columns that scroll vertically.
                            mBinding.recCategory.layoutManager =
                                StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)

                            val experties = data.data?.experties ?: emptyList()
                            val categories = data.data?.categaries ?: emptyList()

                            // Clearing first makes a repeat fetch after an update replace the
                            // selection instead of appending to it.
                            categoryList.clear()
                            categoryList.addAll(experties)


                            categories.forEach {
                                // A category is selected only when its name appears in the
                                // expertise list.
                                it.selected = experties.contains(it.name)
                            }


                            // Categories follow the order of the expertise list; the rest go last
                            val sortedList = categories.sortedWith(Comparator { cat1, cat2 ->
                                val index1 = experties.indexOf(cat1.name).takeIf { it != -1 } ?: Int.MAX_VALUE
                                // With expertise ["Vastu","Tarot"] and categories [Tarot,
                                // Numerology, Vastu], the indices are 1, MAX_VALUE and 0, giving
                                // Vastu, Tarot, Numerology. sortedWith is stable, so unmatched
                                // categories keep their original order.
                                val index2 = experties.indexOf(cat2.name).takeIf { it != -1 } ?: Int.MAX_VALUE
                                index1.compareTo(index2)
                            })

                            (mBinding.recCategory.adapter as CategoryAddAdapter).submitList(sortedList)
                        }
                    }
                    Status.ERROR -> {
                        try {
                            categoryList.addAll(listOf())
                            // A null message throws here and is handled by the catch below.
                            val msg = resourceData.message!!
                            // A JSON message whose code matches BAD_REQUEST logs the server's own
                            // message; any other code logs the message from the response data.
                            if (msg.isJSONValid()) {
                                val obj = JSONObject(msg)
                                if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${obj.getString("message")}")
                                } else {
                                    AppLogger.e("ERROR==> ${resourceData.data?.message}")
                                }
                            } else {
                                // A message that is not JSON opens the no-internet popup for
                                // connection errors and shows a toast for anything else.
                                if (resourceData.message.checkInternetError()) {
                                    noInternetPopUp()

                                } else {
                                    mActivity.toast(msg.checkInvalidTokenError())
                                }
                            }
                        } catch (_: Exception) {
                            // Catches a null message or JSON without the expected keys, and uses
                            // the same fallback with an empty message.
                            if ((resourceData.message ?: "").checkInternetError()) {
                                noInternetPopUp()

                            } else {
                                mActivity.toast((resourceData.message ?: "").checkInvalidTokenError())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupObservers() {
        // The bio is trimmed and the categories are joined with commas; the photo is wrapped from
        // whatever path imageString holds.
        baseRepository.astroUpdateProfileMultipart(
            mBinding.edAbout.text!!.trim().toString(),
            categoryList.joinToString(","),
            File(imageString)
        )
            .observe(mBinding.lifecycleOwner!!) {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        // The form closes only when the response carries data; a success with null
                        // data leaves the edit layout open.
                        if (it.data != null) {
                            mBinding.clUpdateLayout.visibility = View.GONE
                            mBinding.svMain.visibility = View.VISIBLE
                            mActivity.toast("Profile updated")
                            // Refetching refreshes the view, the stored user data and categoryList
                            // with the saved values.
                            setUpProfileObserve()
                        }
                    }
                    Status.ERROR -> {
                        // Only the error branch hides the progress indicator through the
                        // repository callback.
                        baseRepository.callback.hideProgress()
                        // Falls back to fixed text when the error has no message.
                        val errorMsg = it.message ?: "Unknown error"
                        log("UpdateProfile", "API ERROR: $errorMsg")
                        mActivity.toast(errorMsg)
                    }
                }
            }
    }

    fun toggleCategory(item: String) {
        // Removes a name if present and adds it if absent, so toggling never adds the same name
        // twice.
        if (categoryList.contains(item)) {
            categoryList.remove(item)
        } else {
            categoryList.add(item)
        }
        // Logs the current selection as JSON after each toggle.
        log("log","hi "+Gson().toJson(categoryList))

    }
}
