/*
 * Builds a confirmation dialog asking whether to leave a chat, filled from arguments passed
 * through newInstance. Each of the two buttons calls the matching LeaveChatListener method, if one
 * is set, and then dismisses. The listener is a plain field, so it is gone if the system recreates
 * the fragment. Cancelling with back or an outside touch calls neither method.
 */
package com.jaltetra.ui.screens

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.google.android.material.textview.MaterialTextView
import com.jaltetra.R

class LeaveChatDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBTITLE = "arg_subtitle"
        const val TAG = "LeaveChatDialogFragment"

        /**
         * Arguments go in a Bundle so they survive recreation, unlike the listener.
         */
        fun newInstance(title: String, subtitle: String): LeaveChatDialogFragment {
            val fragment = LeaveChatDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_SUBTITLE, subtitle)
            fragment.arguments = args
            return fragment
        }
    }

    interface LeaveChatListener {
        fun onLeaveClicked()
        fun onStayClicked()
    }

    @JvmField var listener: LeaveChatListener? = null
    fun setListener(listener: LeaveChatListener?) { this.listener = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_leave_chat, null)

        dialog.setContentView(view)
        // Width is 90% of the screen, e.g. 1080 px gives 972 px. The transparent background
        // removes the default window frame around the layout.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val btnLeave = view.findViewById<AppCompatButton>(R.id.btnLeave)
        val btnStay = view.findViewById<AppCompatButton>(R.id.btnStay)
        val tvMessage = view.findViewById<MaterialTextView>(R.id.tvMessage)

        // This message is shown when arguments are missing or hold no subtitle.
        val subtitle = arguments?.getString(ARG_SUBTITLE) ?: "Are you sure you want to leave?"
        tvMessage.text = subtitle

        // A null listener means the button only dismisses.
        btnLeave.setOnClickListener {
            listener?.onLeaveClicked()
            dismiss()
        }

        btnStay.setOnClickListener {
            listener?.onStayClicked()
            dismiss()
        }

        return dialog
    }
}
