/*
 * Connects activity_palm_report_package's views to a SelectPackageViewModel, hands the model to
 * the included user_header and routes order-button clicks to that model. The constructor maps
 * seven views, creates the click callback and then invalidates everything. executeBindings reads
 * the dirty bits, passes the model to the header on bit 0x2 or 0x4, and attaches the button
 * listener only on the full-invalidation bit 0x4. A click looks up the current model at the moment
 * it happens, so replacing the model later needs no new listener.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;

/**
 * Passes the view model to the user header; the order button calls
 * viewModel.placeOrderAPI().
 */
public class ActivityPalmReportPackageBindingImpl extends ActivityPalmReportPackageBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the header binding, 2 the order button, and 3 to 6 the
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Here the include is a direct child of the root in slot 0, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"user_header"},
            new int[] {1},
            new int[] {R.layout.user_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPackages, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.txtSelectedPrice, 5);
        sViewsWithIds.put(R.id.txtSelectedPriceOld, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPalmReportPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPalmReportPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnOrderNow takes slot 2 even though sViewsWithIds does not list it; it is found through
        // its tag, which is cleared just below.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that located the button during mapping.
        this.btnOrderNow.setTag(null);
        // Registers the header as local field 0, the single observed field counted in the super
        // call.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone passes both the 0x6 test for the header and the 0x4 test for
                // the button listener.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 matches the id that setViewModel announces; any other id leaves the binding untouched
        // and returns false.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.palm_report.SelectPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.palm_report.SelectPackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is added, so a new model reaches the header without the button listener
            // being attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        // Returning true marks the header change as relevant, so the base class schedules a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock; bits set while the pass runs
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.palm_report.SelectPackageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Example: the first pass has flags 0x4 and attaches mCallback1. A later setViewModel
        // leaves only 0x2, and 0x2 & 0x4 = 0, so the listener already attached stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnOrderNow.setOnClickListener(mCallback1);
        }
        // Always runs, so the header's own pending bindings are flushed with this pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read at click time, so a click uses whichever model was set last.
        com.jaltetra.ui.screens.palm_report.SelectPackageViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        // A click before any model is set, or after the model is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.placeOrderAPI();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
