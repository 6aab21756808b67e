/*
 * Concrete binding for fragment_call_history that maps the layout's views, wires four click
 * listeners and forwards their clicks to the current CallHistoryViewModel. Two dirty bits drive
 * it: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings attaches the listeners
 * only when 0x2 is present, so they go on during the first pass and are not reinstalled when the
 * view model changes. Each listener carries a source id from 1 to 4 that _internalCallbackOnClick
 * switches on, reading mViewModel at click time, so a newly set view model takes effect without
 * touching the listeners.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class FragmentCallHistoryBindingImpl extends FragmentCallHistoryBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without click expressions get id entries here; slots 1 to 4 hold the four
        // clickable text views, which mapBindings locates through their binding tags, and slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewCallHistory, 5);
        sViewsWithIds.put(R.id.viewMissedCall, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recCallHistory, 8);
        sViewsWithIds.put(R.id.clNoData, 9);
        sViewsWithIds.put(R.id.main_progress, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public FragmentCallHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, four clickable text views and six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCallHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Resets the four clickable views' tags to null now that the fields hold the views.
        this.btnCall.setTag(null);
        this.btnCallHistory.setTag(null);
        this.btnMissedCall.setTag(null);
        this.btnVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later bind on that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        // Must run after the callbacks are created, because the pass it schedules installs
        // mCallback1 to mCallback4 on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that gates listener installation; the all-ones start
                // value is replaced, so 0x1 stays clear until setViewModel sets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false and changes nothing, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1 under the lock, so a concurrent executeBindings either sees the bit or
            // leaves it for the pass this call requests.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with id 22 before asking for a rebind.
        notifyPropertyChanged(22);
        // Only schedules executeBindings; with just 0x1 set, that pass installs nothing, because
        // the listeners depend on 0x2.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a bit set after this point
            // triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryViewModel viewModel = mViewModel;
        // The first pass after construction sees 0x2 and installs all four listeners; a later
        // setViewModel alone gives dirtyFlags 0x1, and 0x1 & 0x2 is 0, so the views keep their
        // existing listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCallHistory.setOnClickListener(mCallback1);
            this.btnMissedCall.setOnClickListener(mCallback2);
            this.btnVideo.setOnClickListener(mCallback3);
            this.btnCall.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is read once into a local before the switch, so a click acts on one
        // consistent view model. sourceId identifies the firing listener: 1 is btnCallHistory, 2
        // is btnMissedCall, 3 is btnVideo and 4 is btnCall. Any click while no view model is set
        // is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tabs 1 and 2 both pass the clicked view through unchanged.
                    viewModel.clickOnCallView(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickOnCallView(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The video and audio buttons differ only in the string passed to
                    // clickOnCallType.
                    viewModel.clickOnCallType("video");
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickOnCallType("audio");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
