/*
 * Inflates layout_dialog, fills the view model from the fragment arguments, and lets the layout
 * bind its texts and buttons to that model.
 */
package com.jaltetra.dialog.common_dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jaltetra.databinding.LayoutDialogBinding

/**
 * layout_dialog as a DialogFragment; the arguments carry title, message, positiveText and
 * negativeText, and the clicks go to the listener set with setOnClickListener.
 */
class CommonDialog : DialogFragment() {

    private val viewModel = CommonDialogViewModel()

    fun setOnClickListener(navigator: CommonDialogNavigator) {
        viewModel.setOnClickListener(navigator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDialogBinding.inflate(inflater, container, false)
        // A missing key becomes an empty string. With no arguments at all, the fields keep their
        // initial empty values.
        arguments?.let {
            viewModel.heading.set(it.getString("title", ""))
            viewModel.message.set(it.getString("message", ""))
            viewModel.positiveText.set(it.getString("positiveText", ""))
            viewModel.negativeText.set(it.getString("negativeText", ""))
        }
        binding.viewModel = viewModel
        // dialog is null when the fragment is embedded instead of shown as a dialog, and the safe
        // calls then skip this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    companion object {
        /**
         * The bundle is stored as the fragment arguments, which onCreateView reads.
         */
        fun getInstance(activity: Activity, bundle: Bundle): CommonDialog =
            CommonDialog().apply { arguments = bundle }
    }
}
