/*
 * Builds a confirmation dialog through CommonDialog and shows it at once. Each constructor fills a
 * Bundle with the title, message and button labels, falling back to the app name and to string
 * resources, and then calls showDialogPopUp. A button click dismisses the dialog first and then
 * reaches the optional OnClickListener. The listener field is read only when a button is pressed,
 * so setOnItemClickListener still works when called after construction, even though the dialog is
 * already showing.
 */
package com.jaltetra.dialog

import android.app.Activity
import android.os.Bundle
import com.jaltetra.R
import com.jaltetra.dialog.common_dialog.CommonDialog
import com.jaltetra.dialog.common_dialog.CommonDialogNavigator
import com.jaltetra.ui.base.BaseActivity

class AppCommonDialog {
    private lateinit var currentActivity: Activity
    private lateinit var bundle : Bundle
    private var onClickListener : OnClickListener? = null

    /**
     * The caller supplies both button labels. When isSingleAction is true, the negative label is
     * stored as an empty string instead of cancel.
     */
    constructor(currentActivity: Activity, title: String, message: String, Ok: String, cancel: String, isSingleAction: Boolean) {
        bundle = Bundle()
        this.currentActivity = currentActivity
        bundle = Bundle()
        bundle.putString("title", if(title.isEmpty()) currentActivity.getString(R.string.app_name) else title)
        bundle.putString("message", message)
        bundle.putString("positiveText", Ok)
        bundle.putString("negativeText", if(isSingleAction) "" else cancel)
        showDialogPopUp()
    }

    constructor(currentActivity: Activity, title: String, message: String, isSingleAction: Boolean) {
        bundle = Bundle()
        this.currentActivity = currentActivity
        bundle = Bundle()
        bundle.putString("title", if(title.isEmpty()) currentActivity.getString(R.string.app_name) else title)
        bundle.putString("message", message)
        bundle.putString("positiveText", currentActivity.getString(R.string.txt_ok))
        bundle.putString("negativeText", if(isSingleAction) "" else currentActivity.getString(R.string.txt_cancel))
        showDialogPopUp()
    }

    /**
     * Here the title is always the app name, and the labels come from txt_ok and txt_cancel.
     */
    constructor(currentActivity: Activity, message: String, isSingleAction: Boolean) {
        bundle = Bundle()
        this.currentActivity = currentActivity
        bundle = Bundle()
        bundle.putString("title", currentActivity.getString(R.string.app_name))
        bundle.putString("message", message)
        bundle.putString("positiveText", currentActivity.getString(R.string.txt_ok))
        bundle.putString("negativeText", if(isSingleAction) "" else currentActivity.getString(R.string.txt_cancel))
        showDialogPopUp()
    }

    fun setOnItemClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    private fun showDialogPopUp() {
        val dialog = CommonDialog.getInstance(
            currentActivity,
            bundle
        )
        dialog.setOnClickListener(object : CommonDialogNavigator{
            // Dismissing before the callback means the listener runs while the dialog is already
            // closing.
            override fun onPositiveClick() {
                if(onClickListener == null)
                    dialog.dismiss()
                else {
                    dialog.dismiss()
                    onClickListener!!.onPositiveClick()
                }
            }

            override fun onNegativeClick() {
                if(onClickListener == null)
                    dialog.dismiss()
                else {
                    dialog.dismiss()
                    onClickListener?.onNegativeClick()
                }
            }

        })
        // The dialog is shown only when the activity is a BaseActivity, because its
        // supportFragmentManager is needed. For any other Activity nothing appears, and the
        // listener is never called.
        if (currentActivity is BaseActivity<*,*>) {
            dialog.show((currentActivity as BaseActivity<*,*>).supportFragmentManager, "common")
        }
    }

    interface OnClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
}
