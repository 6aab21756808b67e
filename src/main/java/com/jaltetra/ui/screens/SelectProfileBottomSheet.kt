/*
 * Shows a bottom sheet where a user picks a kundli profile (saved birth details) before asking an
 * astrologer for a chat, audio or video session. newInstance hands the profile list (as LiveData),
 * the astrologer, the action type and a callback to plain fields, so a sheet rebuilt by the system
 * dismisses itself. Tapping a row saves that kundli in preferences, and the start button later
 * reads it back to build a RequestSessionPayload for startChatFromApi. On success the response
 * goes to SocketManager, the caller gets "join socket" through onClickDialogue, and the sheet
 * closes. Adding or editing a profile opens KundliActivity, and the list it returns replaces the
 * adapter contents.
 */
package com.jaltetra.ui.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.startChatFromApi
import com.jaltetra.app.Application
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.DialogSelectProfileBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.KundaliListModel
import com.jaltetra.model.KundliMessage
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.buildKundliMessage
import com.jaltetra.ui.adapter.ProfileAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.screens.free_kundali.kundli.KundliActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SelectProfileBottomSheet : BottomSheetDialogFragment(), GeneralCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null binding getter is valid only
     * between those two calls.
     */
    private var _binding: DialogSelectProfileBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: ProfileAdapter
    /**
     * Filled only by newInstance; when null, no observer is attached in setupRecyclerView and
     * onStart sizes the sheet at half the screen.
     */
    private var kundaliList: LiveData<List<KundaliListModel>>? = null
    /**
     * When true, the start button is hidden and tapping a row alone reports "join socket" and
     * closes the sheet.
     */
    private var fromScreenBtnHide = false
    private var actionType: String = ""
    /**
     * isKundliAvailable only picks which toast text to show; isKundaliSelected gates the start
     * button, becomes true on the first row tap and is never reset.
     */
    private var isKundliAvailable = false
    private var isKundaliSelected = false
    private var popMsg: String = ""
    private var isFreeChat: Boolean = false
    private var onClickDialogue: OnClickDialogue? = null
    private var item: AstrologerprofileModel? = null
    /**
     * Registered as a field initializer, during construction, because registerForActivityResult
     * must be called before the fragment is started. Only RESULT_OK with a "kundliList" extra
     * changes anything: the returned list replaces the shown one wholesale, and a cancel or a
     * result without the extra leaves the list untouched.
     */
    private val addProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            val data = result.data
            val kundliList = data?.getParcelableArrayListExtra<KundaliListModel>("kundliList")
            if (kundliList != null) {
                isKundliAvailable = true
                adapter.submitList(kundliList.toMutableList())
                binding.rvProfiles.visibility = View.VISIBLE
                binding.tvEmptyState.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, the sheet has no list, astrologer,
        // action or callback.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with setCancelable(false), outside taps and the back button cannot close the
        // sheet, so it closes through imgCancel, a successful start or the hidden-button selection
        // path.
        dialog?.setCanceledOnTouchOutside(false) // tap outside won't close
        dialog?.setCancelable(false)
        // Any actionType other than the three listed, including the empty default, labels the
        // button "Start Video".
        binding.btnStartChat.text = when (actionType) {
            "chat" -> "Start Chat"
            "audio" -> "Start Audio"
            "Free Chat" -> "Free Chat"
            else -> "Start Video"
        }

        setupRecyclerView()

        binding.btnAddProfile.setOnClickListener {
            val intent = Intent(requireContext(), KundliActivity::class.java)
            intent.putExtra("fromDialog", true)
            intent.putExtra("isFreeKundli", true)
            addProfileLauncher.launch(intent)
        }
        binding.btnStartChat.visibility = if (fromScreenBtnHide) View.GONE else View.VISIBLE
        // Clearing the saved kundli on cancel keeps a later session request from picking up this
        // abandoned selection.
        binding.imgCancel.setOnClickListener {
            AppPreferencesHelper.getInstance().clearKundliMessage(requireContext())
            dismiss()
        }
        binding.btnStartChat.setOnClickListener { handleStartChatClick() }
    }

    /**
     * Checks run in order: a kundli must be selected, then a stored user id must exist; only after
     * both pass is the astrologer cache touched and the request sent.
     */
    private fun handleStartChatClick() {
        val pref = AppPreferencesHelper.getInstance()
        val userData = pref.getUserdata()
        val userid = userData?.user_id.orEmpty()
        if (!isKundaliSelected) {
            if (!isKundliAvailable) {
                Toast.makeText(requireContext(), "Please Create new Kundli first.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Please select Kundli first.", Toast.LENGTH_SHORT).show()
            }
            return
        }
        if (userid.isEmpty()) {
            Toast.makeText(requireContext(), "User not logged in", Toast.LENGTH_SHORT).show()
            return
        }
        pref.clearAstroDetail()
        // Cache astrologer if passed
        if (item != null) {
            pref.saveAstroDetail(item!!)
            startCallFromApi(userid, item?._id.orEmpty(), actionType)
        } else {
            val astrologerId =pref.getAstroDetail()?._id.orEmpty()
            startCallFromApi(userid, astrologerId, actionType)
        }
        val gson = Gson()

        log("logpref is_offer_20Percent", gson.toJson(pref.getAstroDetail()?.is_offer_20Percent))
    }

    /**
     * Returns silently unless the stored user_type is exactly "user". Both the kundli id and the
     * JSON in msg come from the kundli saved by the row-selection lambda; if nothing was saved,
     * those fields are null.
     */
    fun startCallFromApi(userId1: String, astrologerId1: String?, actionType:String,item: AstrologerprofileModel? = null) {
        val pref = AppPreferencesHelper.getInstance()
        val userData = pref.getUserdata()

        if (userData?.user_type != "user") return // only users may start a session
        val savedKundliMessage = AppPreferencesHelper.getInstance()
            .getKundliMessage(Application.getInstance().applicationContext)

        // Convert KundliMessage → String
        val kundliMessageObj = KundliMessage(
            name = savedKundliMessage?.name,
            kundli_Id = savedKundliMessage?.kundli_Id,
            gender = savedKundliMessage?.gender,
            dob = savedKundliMessage?.dob,
            birth_time = savedKundliMessage?.birth_time,
            birth_place = savedKundliMessage?.birth_place
        )
        val kundliMessageString = Gson().toJson(kundliMessageObj)

       // offer_active is 1 only when the cached astrologer's is_offer_20Percent is true; false or
       // null give 0.
       val payload= RequestSessionPayload(
            user_id = userId1,
            astrologer_id = astrologerId1,
            kundli_id = savedKundliMessage?.kundli_Id,
            isFreeMinute = true,
            message = "message",
            msg=kundliMessageString,
            user_type = "user",
            request_type = actionType,
            offer_active=if (pref.getAstroDetail()?.is_offer_20Percent==true)  1 else 0,
            MyName = userData?.name,
            userName = pref.getAstroDetail()?.name,
            astrologer_oneSignal_id = pref.getAstroDetail()?.profile,
            user_oneSignal_id = userData?.image,
            uId = userData?.token
        )

        val sendObj = JSONObject(Gson().toJson(payload)) // ✅ convert to JSON

        startCallFromApi(payload)
    }
    /**
     * Launches on the main dispatcher, gets a LiveData from startChatFromApi and observes it. The
     * sheet is passed as the GeneralCallback whose showProgress and hideProgress below toggle the
     * progress overlay.
     */
    fun startCallFromApi(params: RequestSessionPayload) {
        CoroutineScope(Dispatchers.Main).launch {
            try {

                val response = startChatFromApi(BaseRepository(RetrofitFactory.getInstance(), this@SelectProfileBottomSheet), params)

                // Observed with the fragment as lifecycle owner, so updates stop being delivered
                // once the fragment is destroyed.
                response.observe(this@SelectProfileBottomSheet, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                val res = resource.data
                                if (res != null) {
                                    log("respn",Gson().toJson(res.data))
                                    // res.data is round-tripped through Gson into an org.json
                                    // JSONObject because SocketManager.doAstroOnlineStatusListen
                                    // takes a JSONObject.
                                    val obj = JSONObject(Gson().toJson(res.data))
                                    log("respn1",Gson().toJson(obj))

                                    SocketManager.doAstroOnlineStatusListen(obj)
                                    // The caller gets the astrologer passed to newInstance, or
                                    // null when none was given, and the sheet closes after the
                                    // callback.
                                    if (item != null) {
                                        onClickDialogue?.onClick("join socket",item!!)
                                    } else {
                                        onClickDialogue?.onClick("join socket",null)
                                    }
                                    dismiss()
                                }
                            }

                            // A JSON error body is only logged: its own message when its code
                            // equals ServerError.BAD_REQUEST, otherwise resource.data?.message. A
                            // non-JSON message is shown as a toast after checkInvalidTokenError. A
                            // null message or a missing "code" key lands in the catch, which
                            // toasts with an empty-string fallback.
                            Status.ERROR -> {
                                try {
                                    if (isJSONValid(resource.message!!)) {
                                        val obj = JSONObject(resource.message!!)
                                        if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                            AppLogger.e("ERROR==> " + obj.getString("message"))
                                        } else {
                                            AppLogger.e("ERROR==> " + resource.data?.message)
                                        }
                                    } else {
                                        toast(binding.root.context,checkInvalidTokenError(resource.message!!))
                                    }
                                } catch (exception: Exception) {
                                    toast(binding.root.context,checkInvalidTokenError(resource.message ?: ""))
                                }
                            }

                            // Loading needs no handling here.
                            Status.LOADING -> {}
                        }


                    }
                })
            } catch (e: Exception) {
                // Failures while getting the LiveData or attaching the observer are only logged.
                log("Token check error: ${e?.message}","")
            }
        }
    }

    /**
     * The first lambda edits a profile by opening KundliActivity with it as "kundliData" through
     * the same launcher, so the edited list comes back through the same result handler. The second
     * lambda handles row selection.
     */
    private fun setupRecyclerView() {
        adapter = ProfileAdapter(
            onEditClick = { profile ->
                val intent = Intent(requireContext(), KundliActivity::class.java)
                intent.putExtra("fromDialog", true) // existing
                intent.putExtra("isFreeKundli", true) // existing
                intent.putExtra("kundliData", profile) // ✅ send kundli data
                addProfileLauncher.launch(intent)
            }, {
                // The selection is saved as a KundaliListModel carrying the row's fields plus
                // popMsg, with message built by buildKundliMessage from those same fields.
                // startCallFromApi reads this saved record back.
                isKundaliSelected = true // mark as done
                // Alias to AppPreferencesHelper for shorter usage
                val pref = AppPreferencesHelper.getInstance()
                // Save selected kundli
                pref.clearKundliMessage(requireContext())
                val kundliMessage1 = buildKundliMessage(
                    KundaliListModel(
                        kundli_id = it.kundli_id,
                        name = it.name,
                        gender = it.gender,
                        dob = it.dob,
                        birth_time = it.birth_time,
                        birth_place = it.birth_place,
                        lat = it.lat,
                        long = it.long,
                        popMsg = popMsg
                    )
                )
                val kundliMessage = KundaliListModel(
                    kundli_id = it.kundli_id,
                    name = it.name,
                    gender = it.gender,
                    dob = it.dob,
                    birth_time = it.birth_time,
                    birth_place = it.birth_place,
                    lat = it.lat,
                    long = it.long,
                    popMsg = popMsg,
                    message = kundliMessage1
                )
                pref.saveKundliMessage(requireContext(), kundliMessage)
                val gson = Gson()
                log("logpref", gson.toJson(kundliMessage))


                // In hidden-button mode, picking a row finishes the flow with no API call: the
                // caller gets "join socket" and the sheet closes.
                if (fromScreenBtnHide) {
                    if (item != null) {
                        onClickDialogue?.onClick("join socket",item)
                    } else {
                        onClickDialogue?.onClick("join socket",null)
                    }
                    dismiss()

                }

            })

        binding.rvProfiles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProfiles.adapter = adapter

        // Observe LiveData
        kundaliList?.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty emission shows tvEmptyState; any non-empty one shows the list
                // and submits a copy of it.
                isKundliAvailable = false
                binding.rvProfiles.visibility = View.GONE
                binding.tvEmptyState.visibility = View.VISIBLE
            } else {
                isKundliAvailable = true
                binding.rvProfiles.visibility = View.VISIBLE
                binding.tvEmptyState.visibility = View.GONE
                adapter.submitList(list.toMutableList())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // design_bottom_sheet is the Material container view inside the dialog, and its height
            // is set directly.
            val bottomSheet: View? =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val displayMetrics = resources.displayMetrics
                val height: Int
                // The height uses the list value present at onStart only. On a 2400 px tall
                // display an empty or null list gives 1200 px and a filled one gives 1920 px;
                // later emissions do not resize the sheet.
                height = if (kundaliList?.value.isNullOrEmpty()) {
                    (displayMetrics.heightPixels * 0.5).toInt()
                } else {
                    (displayMetrics.heightPixels * 0.8).toInt()
                }

                bottomSheet.layoutParams.height = height
                // Expanded right away so the whole chosen height shows without a drag.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun hideKeyboard() {

    }

    /**
     * Toggles the rlProgressBar overlay in the layout.
     */
    override fun showProgress() {
        binding.rlProgressBar.visible()
    }

    override fun hideProgress() {
        binding.rlProgressBar.gone()
    }
    /**
     * The arguments go into fields rather than a Bundle, which is why onCreate dismisses a
     * restored sheet. A null popMsg becomes "" and a null isFreeChat becomes false.
     */
    companion object {
        fun newInstance(
            item: AstrologerprofileModel?,
            kundaliList: LiveData<List<KundaliListModel>>,
            fromScreenBtnHide: Boolean,
            actionType: String,
            popMsg: String? = "",
            isFreeChat: Boolean? = false,
            onClickDialogue: OnClickDialogue
        ): SelectProfileBottomSheet {
            val fragment = SelectProfileBottomSheet()
            fragment.item= item
            fragment.kundaliList = kundaliList
            fragment.fromScreenBtnHide = fromScreenBtnHide
            fragment.actionType = actionType
            fragment.popMsg = popMsg ?: ""
            fragment.isFreeChat = isFreeChat ?: false
            fragment.onClickDialogue=onClickDialogue
            return fragment
        }
    }
}
