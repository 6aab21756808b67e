/*
 * Shows a first-chat offer whose Free chat button, Close button and dismissal each run callbacks
 * passed in through the constructor. The binding exists only from onCreateView to onDestroyView.
 * onStart widens the window each time the dialog starts. A copy rebuilt from saved state has only
 * the empty default callbacks, so onCreate dismisses it at once.
 */
package com.jaltetra.ui.screens

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jaltetra.databinding.DialogFirstChatBinding

class FirstChatDialog(
    private val onFreeChat: () -> Unit = {},
    private val onDismissAction: () -> Unit = {}
) : DialogFragment() {

    private var _binding: DialogFirstChatBinding? = null
    // Throws if read before onCreateView or after onDestroyView, because _binding is null outside
    // that span.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, the dialog has no callbacks.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogFirstChatBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFreeChat.setOnClickListener {
            // onFreeChat runs while the dialog is still shown; the dismiss that follows leads to
            // onDismiss, so onDismissAction runs after it too.
            onFreeChat()
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
