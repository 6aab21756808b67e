/*
 * Shows a dialog with a transparent window background, 90% of the screen width and a wrapped
 * height. The close button dismisses it.
 */
package com.jaltetra.ui.screens.video_player

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import com.jaltetra.databinding.FeedbackDialogBinding

class FeedbackDialog(
    context: Context) : Dialog(context) {

    private lateinit var binding: FeedbackDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Make the window background transparent
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a 1080-pixel-wide display gives 972 pixels, and toInt drops any fraction.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
