/*
 * Wires the add cash screen's views to an AddCashViewModel. The constructor maps the layout into
 * 17 slots and hands them to the parent binding. It then links the included user header and calls
 * invalidateAll, so the first executeBindings pass attaches the four click listeners and gives the
 * header the view model. A later setViewModel marks only the view model bit, so the next pass
 * forwards the new model to the header and leaves the listeners alone. Clicks reach
 * _internalCallbackOnClick, which reads mViewModel at click time, so a model set after the
 * listeners were attached is still used.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;

/**
 * Passes the view model to the user header; the tax information icon calls
 * viewModel.clickOnTaxInfo(), and the add cash, apply and wallet views call
 * viewModel.clickOnView(view).
 */
public class ActivityAddCashBindingImpl extends ActivityAddCashBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout and slot 1 is the toolbar holding the user_header include,
        // whose binding lands in slot 3. Slot 2 is the tagged tax information icon, and slots 4 to
        // 16 are found by view id through sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {3},
            new int[] {R.layout.user_header});
        // Each number is the view's index in the bindings array, and the private constructor reads
        // the views back by that index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnApply, 4);
        sViewsWithIds.put(R.id.edtPromoCode, 5);
        sViewsWithIds.put(R.id.et_addCash, 6);
        sViewsWithIds.put(R.id.imgCross, 7);
        sViewsWithIds.put(R.id.recQuickSelect, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.txtPromoApply, 11);
        sViewsWithIds.put(R.id.txtTotalDeposit, 12);
        sViewsWithIds.put(R.id.txtViewEnterAmount, 13);
        sViewsWithIds.put(R.id.txtViewProboAmount, 14);
        sViewsWithIds.put(R.id.btnAddCash, 15);
        sViewsWithIds.put(R.id.ivWallet, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback keeps the source id it was built with. _internalCallbackOnClick switches on
     * that id: 1 is the icon in slot 2, 2 is btnAddCash, 3 is btnApply and 4 is ivWallet.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root once and fills a 17-slot array, which the private constructor then
     * unpacks by index.
     */
    public ActivityAddCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, toolbarLayout, as local field 0,
        // which onFieldChange handles. Each cast must match the view type in the layout, otherwise
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        // mapBindings found these views by their binding tags, and clearing the tags once mapping
        // is done leaves them free.
        this.mboundView2.setTag(null);
        this.swipeToRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Links the header binding to this one, so the header is rebound from this binding's
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        // This runs after the mDirtyFlags initializer and replaces its all-ones value with 0x4.
        // The first pass then attaches the listeners and passes the view model to the header, even
        // while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and triggers both blocks of executeBindings. The
                // header keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the header's outside it. Any nonzero bit
            // counts as pending, including the header-only 0x1.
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
        // Only variable id 22 is accepted. Any other id leaves the binding unchanged and returns
        // false, and a value of the wrong type throws ClassCastException.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.add_cash.AddCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.add_cash.AddCashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 on its own reaches only the header block in executeBindings: 0x2 & 0x6 is
            // nonzero and 0x2 & 0x4 is zero, so the listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        // Schedules a pass instead of binding right away, so several setter calls before it runs
        // are handled by one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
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
        // Only a whole-binding change of the header sets 0x1. That bit matches neither mask in
        // executeBindings, but it makes hasPendingBindings true, and the pass still reaches
        // executeBindingsOn for the header.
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
            // Flags are copied and cleared under the lock. A setter that runs during the pass sets
            // bits that the next pass will see, instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.add_cash.AddCashViewModel viewModel = mViewModel;

        // 0x6 covers a new view model (0x2) or a full rebind (0x4). A null model is passed on as
        // it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddCash.setOnClickListener(mCallback2);
            this.btnApply.setOnClickListener(mCallback3);
            this.ivWallet.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // Runs last, so the header binds after it has received the view model above.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time. A click that comes while the model is null, for example
        // before setViewModel, is dropped silently.
        switch(sourceId) {
            case 1: {

                com.jaltetra.ui.screens.add_cash.AddCashViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnTaxInfo();
                }
                break;
            }
            case 2: {

                com.jaltetra.ui.screens.add_cash.AddCashViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The clicked view is the only thing that lets the view model tell cases 2, 3
                    // and 4 apart.
                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 3: {

                com.jaltetra.ui.screens.add_cash.AddCashViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 4: {

                com.jaltetra.ui.screens.add_cash.AddCashViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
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
