/*
 * Base class for fragments whose layout is inflated through data binding. onAttach records the
 * host when it is a BaseActivity and notifies it, and onCreate caches getViewModel. onCreateView
 * inflates getLayoutId, onViewCreated puts the cached view model into getBindingVariable, and
 * onDetach notifies the host and drops it. The GeneralCallback methods forward to that host and do
 * nothing when there is none.
 */
package com.jaltetra.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jaltetra.callback.GeneralCallback

/**
 * Base fragment that inflates its layout through data binding and binds the view model to
 * bindingVariable. Progress and keyboard calls go to the host BaseActivity.
 */
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment(), GeneralCallback {

    /**
     * Null when the host is not a BaseActivity or after onDetach; the forwarding methods then do
     * nothing.
     */
    private var mActivity: BaseActivity<*, *>? = null
    private var mViewDataBinding: T? = null
    private var mViewModel: V? = null

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): V

    /**
     * Null until onCreateView has run.
     */
    val viewDataBinding: T?
        @JvmName("viewDataBindingValue") get() = mViewDataBinding

    /**
     * Returns the same value as viewDataBinding; the property getter is renamed with JvmName so
     * the two do not clash on the JVM as getViewDataBinding.
     */
    fun getViewDataBinding(): T? = mViewDataBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity gets no attach or detach calls and no forwarded
        // progress or keyboard calls.
        if (context is BaseActivity<*, *>) {
            mActivity = context
            context.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses assign their view model before calling super.onCreate.
        mViewModel = getViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mViewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model cached in onCreate is bound here, so an override of onViewCreated must
        // call super before relying on the layout's view model variable.
        mViewDataBinding?.setVariable(getBindingVariable(), mViewModel)
        mViewDataBinding?.executePendingBindings()
    }

    override fun onDetach() {
        // A fragment without a tag is reported with an empty tag.
        mActivity?.onFragmentDetached(tag ?: "")
        mActivity = null
        super.onDetach()
    }

    override fun showProgress() {
        mActivity?.showProgress()
    }

    override fun hideProgress() {
        mActivity?.hideProgress()
    }

    override fun hideKeyboard() {
        mActivity?.hideKeyboard()
    }

    /**
     * The two notifications onAttach and onDetach send to the host activity.
     */
    interface Callback {
        fun onFragmentAttached()
        fun onFragmentDetached(tag: String)
    }
}
