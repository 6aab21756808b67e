/*
 * Declares the two click callbacks, positive and negative, that an implementer supplies.
 */
package com.jaltetra.dialog.common_dialog

interface CommonDialogNavigator {

    fun onPositiveClick()
    fun onNegativeClick()

}
