/*
 * Declares hooks for hiding the keyboard and for showing or hiding progress.
 */
package com.jaltetra.callback

interface GeneralCallback {
    fun hideKeyboard()
    fun showProgress()
    fun hideProgress()
}
