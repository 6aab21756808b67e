/*
 * Shows a bottom-sheet dialog promoting one of three offers and reports the user's chat, call or
 * dismiss choice to a listener. newInstance packs the offer flags and values into the fragment's
 * arguments, onCreate copies them into fields, and onCreateView uses those fields to choose the
 * image, the subtitle from stored app settings, and a heading with "Unlocked" in bold. The
 * listener is kept only in a field, so it must be set through setOfferActionListener on every
 * instance that is shown. The dialog is forced to open fully expanded.
 */
package com.jaltetra.ui.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltetra.databinding.BottomsheetOneRupeesOfferBinding
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AppSettingModel
import com.jaltetra.ui.screens.dashboard.DashboardViewModel

class OfferBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomsheetOneRupeesOfferBinding
    /**
     * These defaults stay in place when no arguments bundle exists, which leads to the empty
     * heading and no offer image.
     */
    private var hasOffer: Boolean = false
    private var hasTwentyPercentageOffer: Boolean = false
    private var hasOfferFreeChat: Boolean = false
    private var hasOneRupeeOfferValue: String = ""
    private var has20PercentageOfferValue: String = ""
    private var offerMinutes: Int = 0
    private var listener: OfferActionListener? = null

    /**
     * onDismissed also fires after onChatSelected or onCallSelected, because both button handlers
     * call dismiss(), which reaches onDismiss.
     */
    interface OfferActionListener {
        fun onChatSelected()
        fun onCallSelected()
        fun onDismissed()
    }

    fun setOfferActionListener(listener: OfferActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to false, 0 or the given empty-string default.
        arguments?.let { args ->
            hasOffer = args.getBoolean(ARG_HAS_OFFER)
            hasOneRupeeOfferValue = args.getString(ARG_HAS_OFFER_PRICE, "")
            has20PercentageOfferValue = args.getString(ARG_HAS_20_PERCENTAGE_OFFER_PRICE, "")
            hasOfferFreeChat = args.getBoolean(ARG_HAS_FREE_CHAT)
            hasTwentyPercentageOffer = args.getBoolean(ARG_HAS_20_PERCENTAGE_OFFER)
            offerMinutes = args.getInt(ARG_OFFER_MINUTES)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies this fragment's theme to the dialog.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs when the dialog appears, because the sheet container looked up here exists only
        // then; R here is the Material library's R, which is why app resources below use
        // com.jaltetra.R.
        dialog.setOnShowListener {
            val parent = dialog.findViewById<View>(R.id.design_bottom_sheet)
            parent?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetOneRupeesOfferBinding.inflate(inflater, container, false)
        val appSetting: AppSettingModel? =
            AppPreferencesHelper.instance.appSetting
        // The checks run in a fixed order and the first true flag wins: with free chat and the 20%
        // flag both true and the one-rupee flag false, the free-chat image and message are shown.
        val heading = if (hasOffer) {
            binding.ivAstro.setImageResource(com.jaltetra.R.drawable.ic_offer_person_one_rupees_offer)
            // If no settings are stored, the subtitle is set to null and shows as empty.
            binding.tvSubTitleText.text = appSetting?.user_min_charges_message
            "You have Unlocked first call/chat with"
        } else if (hasOfferFreeChat) {
            binding.ivAstro.setImageResource(com.jaltetra.R.drawable.ic_offer_person_free_chat)
            binding.tvSubTitleText.text = appSetting?.astrologer_free_chat_message
            "You have Unlocked first call/chat with"
        } else if (hasTwentyPercentageOffer) {
            binding.ivAstro.setImageResource(com.jaltetra.R.drawable.ic_offer_person_twenty_offer)
            binding.tvSubTitleText.text = appSetting?.second_chat_offer_message
            "You have Unlocked call/chat with"
        } else {
            ""
        }
        val spannable = SpannableString(heading)
        val word = "Unlocked"
        // For "You have Unlocked first call/chat with", startIndex is 9 and endIndex is 17, so
        // exactly the word is bolded.
        val startIndex = heading.indexOf(word)
        val endIndex = startIndex + word.length
        // The heading is empty when no offer applies, so there is nothing to make bold
        if (startIndex >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvHeading.text = spannable
        binding.ivClose.setOnClickListener { dismiss() }
        // The listener is called before dismiss(), so the selection callback always comes before
        // onDismissed.
        binding.btnChat.setOnClickListener {
            listener?.onChatSelected()
            dismiss()
        }
        binding.btnCall.setOnClickListener {
            listener?.onCallSelected()
            dismiss()
        }
        return binding.root
    }

    /**
     * Covers every way of closing, including swipe-down, the close icon and the buttons.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    companion object {
        private const val ARG_HAS_OFFER = "arg_has_offer"
        private const val ARG_HAS_OFFER_PRICE = "arg_has_offer_price"
        private const val ARG_HAS_FREE_CHAT = "arg_has_free_chat"
        private const val ARG_HAS_20_PERCENTAGE_OFFER_PRICE = "arg_has_offer_price_20_percentage"
        private const val ARG_HAS_20_PERCENTAGE_OFFER = "arg_has_offer_20_percentage"
        private const val ARG_OFFER_MINUTES = "arg_offer_minutes"

        /**
         * Each flag and value is stored under its own argument key, so onCreate can read it back
         * when the fragment is created from these arguments.
         */
        fun newInstance(
            mViewmodel: DashboardViewModel,
            isFreeChat: Boolean,
            hasOneRupeeOffer: Boolean,
            hasTwentyPercentageOffer: Boolean,
            hasOneRupeeOfferValue: String,
            hasTwentyPercentageOfferValue: String,
            offerMinutes: Int
        ): OfferBottomSheet {
            val fragment = OfferBottomSheet()
            val args = Bundle().apply {
                putBoolean(ARG_HAS_OFFER, hasOneRupeeOffer)
                putBoolean(ARG_HAS_FREE_CHAT, isFreeChat)
                putBoolean(ARG_HAS_20_PERCENTAGE_OFFER, hasTwentyPercentageOffer)
                putString(ARG_HAS_OFFER_PRICE, hasOneRupeeOfferValue)
                putString(ARG_HAS_20_PERCENTAGE_OFFER_PRICE, hasTwentyPercentageOfferValue)
                putInt(ARG_OFFER_MINUTES, offerMinutes)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
