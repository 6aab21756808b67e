/*
 * Base ViewModel holding a weak Fragment reference; setActivityNavigator must run before
 * getActivityNavigator, which returns null once the fragment is collected.
 */
package com.jaltetra.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import java.lang.ref.WeakReference

abstract class BaseDialogViewModel : ViewModel() {
    private var mActivity: WeakReference<Fragment>? = null

    override fun onCleared() {
        super.onCleared()
    }

    fun setActivityNavigator(mActivity: Fragment) {
        this.mActivity = WeakReference<Fragment>(mActivity)
    }

    protected fun getActivityNavigator(): Fragment? {
        return mActivity!!.get()
    }
}
