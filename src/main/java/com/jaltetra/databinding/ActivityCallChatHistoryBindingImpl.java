/*
 * Builds the call and chat history screen binding from a 15-slot view array and keeps it in step
 * with a CallChatViewModel. The constructor unpacks the slots into the parent's fields, clears
 * binding tags, links the header and calls invalidateAll. The first executeBindings pass then
 * attaches one listener per tab and passes the view model to the header. A later setViewModel
 * marks only the model bit, so only the header is refreshed. All four listeners lead to the same
 * click handler, which ignores which tab fired.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.BR;
import com.jaltetra.R;
import com.jaltetra.generated.callback.OnClickListener;

/**
 * Binds the call and chat history screen: the four tabs send their clicks to the view model, and
 * the view model is passed to the included user header.
 */
public class ActivityCallChatHistoryBindingImpl extends ActivityCallChatHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 (the toolbar) holds the user_header include, whose binding goes in
        // slot 2. Slots 3 to 6 are the tagged tabs, slots 7 to 14 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {R.layout.user_header});
        sViewsWithIds = new SparseIntArray();
        // The order here is viewAll 7, viewSuccess 8, viewPending 9, viewFailed 10. The private
        // constructor reorders these indexes to match the parent's parameters.
        sViewsWithIds.put(R.id.viewAll, 7);
        sViewsWithIds.put(R.id.viewSuccess, 8);
        sViewsWithIds.put(R.id.viewPending, 9);
        sViewsWithIds.put(R.id.viewFailed, 10);
        sViewsWithIds.put(R.id.recCallList, 11);
        sViewsWithIds.put(R.id.clNoData, 12);
        sViewsWithIds.put(R.id.emptyLayout, 13);
        sViewsWithIds.put(R.id.main_progress, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * executeBindings gives listeners 1 to 4 to btnAll, btnSuccess, btnPending and btnFailed, but
     * the click handler never reads that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root once and fills the 15 slots before the private constructor casts
     * them.
     */
    public ActivityCallChatHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The parent's parameters run btnAll, btnFailed, btnPending, btnSuccess, so the tabs are
     * passed from slots 3, 6, 5, 4 and the marker views from 7, 10, 9, 8. Slot 13 is wrapped with
     * ItemEmptyLayoutBinding.bind only if it holds a view, otherwise emptyLayout is null.
     */
    private ActivityCallChatHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched child binding, toolbarLayout, as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (bindings[13] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[13]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // The four tabs and the two outer views were found by their binding tags, and their tags
        // are cleared once mapping is done.
        this.btnAll.setTag(null);
        this.btnFailed.setTag(null);
        this.btnPending.setTag(null);
        this.btnSuccess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Links the header binding to this one, so the header is rebound from executeBindings
        // through executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass attaches
        // the tab listeners and gives the header the view model, null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The header keeps its own flags, so it is invalidated
                // as well.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the header's after it. Any set bit, including
            // the header-only 0x1, counts as pending.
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
        // Only variable id 22 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.call_chat_history.CallChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.call_chat_history.CallChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0x6 is nonzero and 0x2 & 0x4 is zero, so the next pass updates the header only
            // and leaves the tab listeners as they are.
            mDirtyFlags |= 0x2L;
        }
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
        // Only a whole-binding change of the header sets 0x1. That bit matches no mask in
        // executeBindings but keeps hasPendingBindings true until the pass runs.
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
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.call_chat_history.CallChatViewModel viewModel = mViewModel;
        // Runs on a new view model (0x2) or a full rebind (0x4), and passes a null model on as it
        // is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, and each time sets the same listener objects that the
            // constructor created.
            this.btnAll.setOnClickListener(mCallback1);
            this.btnSuccess.setOnClickListener(mCallback2);
            this.btnPending.setOnClickListener(mCallback3);
            this.btnFailed.setOnClickListener(mCallback4);
        }
        // Runs last, so the header binds after it has received the view model above.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every tab calls clickOnView with itself; the view model tells them apart by id.
        com.jaltetra.ui.screens.call_chat_history.CallChatViewModel viewModel = mViewModel;

        // sourceId is never read, so callbacks 1 to 4 all behave alike here. A click that comes
        // while the view model is null is dropped.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            // viewModel != null


            viewModel.clickOnView(callbackArg_0);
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
