/*
 * Connects the transactions layout to a TransactionsViewModel. Static tables tell mapBindings
 * where each view goes in a 19-slot array: the user_header include sits in slot 9 under the
 * toolbar in slot 1, and views with ids take slots 10 to 18. The five tab buttons share one click
 * path: numbered listeners call back into _internalCallbackOnClick, which forwards the clicked
 * view to the model. State changes set bits in mDirtyFlags (0x1 header changed, 0x2 view model
 * set, 0x4 full invalidation), and executeBindings reads and clears them to decide what to redo,
 * always ending by rebinding the header.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ActivityTransactionsBindingImpl extends ActivityTransactionsBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Include entry for the toolbar in slot 1: the user_header layout is bound into slot 9,
        // which the constructor passes on as toolbarLayout.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {9},
            new int[] {R.layout.user_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hslTabLayout, 10);
        sViewsWithIds.put(R.id.viewAll, 11);
        sViewsWithIds.put(R.id.viewSuccess, 12);
        sViewsWithIds.put(R.id.viewPending, 13);
        sViewsWithIds.put(R.id.viewFailed, 14);
        sViewsWithIds.put(R.id.viewRefunded, 15);
        sViewsWithIds.put(R.id.recWallet, 16);
        sViewsWithIds.put(R.id.main_progress, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }
    // views
    @Nullable
    private final com.jaltetra.databinding.ItemEmptyLayoutBinding mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Each listener keeps the source id it was built with. Through the assignments in
     * executeBindings, ids 1 to 5 go to btnAll, btnSuccess, btnPending, btnFailed and btnRefunded.
     */
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback61;

    public ActivityTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the header binding at field id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            );
        this.btnAll.setTag(null);
        this.btnFailed.setTag(null);
        this.btnPending.setTag(null);
        this.btnRefunded.setTag(null);
        this.btnSuccess.setTag(null);
        this.clNoData.setTag(null);
        // Slot 8 holds the root of the empty-state include; when that slot is null the nested
        // binding stays null, as its @Nullable marks.
        this.mboundView7 = (bindings[8] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.swipeToRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header as a child binding so its rebinds run within this binding's passes.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback65 = new com.jaltetra.generated.callback.OnClickListener(this, 5);
        mCallback64 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        mCallback62 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Runs last, after the five listeners are assigned, because the first executeBindings pass
        // sets them on the buttons under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
                // Passes the full invalidation on to the header, so both bindings rebind from
                // scratch.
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
        // Pending work in the header counts too, so a caller waiting on this binding also waits
        // for the header.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding accepts as its view model; any other id returns false
        // and nothing is stored.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.transactions.TransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.transactions.TransactionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass give the new model to the header without resetting click
            // listeners, which happens only under 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id 22, so observers of this binding's bindable view
        // model are told.
        notifyPropertyChanged(22);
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
        // Only a change of all properties (BR._all) sets bit 0x1 and returns true; any other field
        // id returns false. Neither branch in executeBindings tests bit 0x1, but executeBindingsOn
        // still rebinds the header on every pass.
        if (fieldId == com.jaltetra.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so bits set by a change during the pass
            // survive for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.transactions.TransactionsViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAll.setOnClickListener(mCallback61);
            this.btnFailed.setOnClickListener(mCallback64);
            this.btnPending.setOnClickListener(mCallback63);
            this.btnRefunded.setOnClickListener(mCallback65);
            this.btnSuccess.setOnClickListener(mCallback62);
        }
        // 0x6 is 0x2 | 0x4, so the header gets the model after setViewModel or a full
        // invalidation. Example: dirtyFlags 0x2 gives 0x2 & 0x4 == 0, so the listeners stay as
        // they are, and 0x2 & 0x6 == 2, so the header is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header's own pending bindings inside this pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each source id belongs to one tab button, and every case does the same work: it passes
        // the clicked view to clickOnView, and that view is the only thing that differs between
        // tabs.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.screens.transactions.TransactionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // With no model set, the click is dropped silently.
                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.screens.transactions.TransactionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.screens.transactions.TransactionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.screens.transactions.TransactionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.screens.transactions.TransactionsViewModel viewModel = mViewModel;
                // viewModel != null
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
}
