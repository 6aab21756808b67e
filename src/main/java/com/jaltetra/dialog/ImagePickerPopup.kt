/*
 * Shows a centred popup that offers gallery or camera and dims the whole window behind it. The
 * popup view is inflated from popup_menu_image and wrapped in a focusable PopupWindow. A dim
 * drawable is added to the overlay of the anchor's root view, and the dismiss listener clears that
 * overlay again. Each option dismisses the popup before running its lambda, so the dim is already
 * gone when the caller acts.
 */
package com.jaltetra.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.jaltetra.R

object ImagePickerPopup {

    fun show(
        context: Context,
        anchorView: View,
        onGalleryClick: () -> Unit,
        onCameraClick: () -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_menu_image, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Dismiss on outside touch
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Dim background
        popupWindow.setOnDismissListener {
            clearDim(anchorView.rootView as ViewGroup)
        }
        applyDim(anchorView.rootView as ViewGroup)

        // Click actions
        val llGallery = popupView.findViewById<LinearLayout>(R.id.llGallery)
        val llCamera = popupView.findViewById<LinearLayout>(R.id.llCamera)

        llGallery.setOnClickListener {
            popupWindow.dismiss()
            onGalleryClick()
        }

        llCamera.setOnClickListener {
            popupWindow.dismiss()
            onCameraClick()
        }

        // Show centered, shifted 400px down
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 400)
    }

    private fun applyDim(parent: ViewGroup) {
        val dim = ColorDrawable(Color.parseColor("#80000000")) // 50% transparent black
        // The bounds are taken once from the parent's current size, so the dim does not follow
        // later resizes.
        dim.setBounds(0, 0, parent.width, parent.height)
        dim.alpha = 180
        parent.overlay.add(dim)
    }

    private fun clearDim(parent: ViewGroup) {
        // This clears every overlay drawable on the root view, not only the dim added by applyDim.
        parent.overlay.clear()
    }
}
