/*
 * Holds the four texts that the dialog layout observes and passes button clicks on to the
 * navigator.
 */
package com.jaltetra.dialog.common_dialog

import androidx.databinding.ObservableField
import com.jaltetra.ui.base.BaseDialogViewModel

/**
 * Texts and button clicks of layout_dialog; an empty negativeText hides that button.
 */
class CommonDialogViewModel : BaseDialogViewModel() {

    val heading = ObservableField("")
    val message = ObservableField("")
    val positiveText = ObservableField("")
    val negativeText = ObservableField("")
    /**
     * This stays null until setOnClickListener runs. Until then, the safe calls below drop every
     * click.
     */
    private var navigator: CommonDialogNavigator? = null

    fun setOnClickListener(navigator: CommonDialogNavigator) {
        this.navigator = navigator
    }

    fun onPositiveClick() {
        navigator?.onPositiveClick()
    }

    fun onNegativeClick() {
        navigator?.onNegativeClick()
    }
}
