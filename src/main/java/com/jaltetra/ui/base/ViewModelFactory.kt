/*
 * Hands ViewModelProvider one prebuilt ViewModel: create returns that instance unchecked for any
 * requested class; the base factory gets the Application singleton.
 */
package com.jaltetra.ui.base

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<out V> constructor(private val viewModel: V) : ViewModelProvider.AndroidViewModelFactory(com.jaltetra.app.Application.getInstance() as Application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T

    }
}
