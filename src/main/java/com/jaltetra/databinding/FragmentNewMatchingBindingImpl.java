/*
 * Implements the new-matching binding. A one-time walk of the view tree fills a 32-slot array of
 * views, and each slot is cast into the base-class fields. Rebinding is driven by a bit mask,
 * mDirtyFlags: 0x2 means a full rebind and 0x1 means the view model changed. executeBindings reads
 * the mask and clears it under the object lock. The only view it touches is the match button,
 * which gets a shared click listener. At click time that listener reads the current view model and
 * calls onClickMatchProfile when the model is not null, so changing the view model never requires
 * rebinding the button.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing this listener interface lets the single OnClickListener instance built in the
 * constructor call back into _internalCallbackOnClick.
 */
public class FragmentNewMatchingBindingImpl extends FragmentNewMatchingBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 31 are found by id. Slot 0 (the root) and slot 1 (the match button) are not
        // in this map, so mapBindings finds them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.imgBoyProfile, 2);
        sViewsWithIds.put(com.jaltetra.R.id.clBoyProfileLayout, 3);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyProfile, 4);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyName, 5);
        sViewsWithIds.put(com.jaltetra.R.id.edtBoyName, 6);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyNameError, 7);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyDOB, 8);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewBoyDOB, 9);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyDOBError, 10);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyTOB, 11);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewBoyTOB, 12);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyTOBError, 13);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyPOB, 14);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewBoyPOB, 15);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyPOBError, 16);
        sViewsWithIds.put(com.jaltetra.R.id.imgGirlProfile, 17);
        sViewsWithIds.put(com.jaltetra.R.id.clGirlProfileLayout, 18);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlProfile, 19);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlName, 20);
        sViewsWithIds.put(com.jaltetra.R.id.edtGirlName, 21);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlNameError, 22);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlDOB, 23);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewGirlDOB, 24);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlDOBError, 25);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlTOB, 26);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewGirlTOB, 27);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlTOBError, 28);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlPOB, 29);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewGirlPOB, 30);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlPOBError, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewMatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size, for slots 0 to 31. mapBindings walks the view tree once and places
        // each found view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentNewMatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because nothing observable is tracked. Each cast takes the
        // slot the id map assigned; for example, edtBoyName comes from slot 6 and edtGirlName from
        // slot 21.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            );
        // Clears the binding tags on the views that were found by tag, the button here and the
        // root just below.
        this.btnMatchProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback5 is created, because the first executeBindings pass, which
        // sees bit 0x2, attaches that listener. This call also replaces the all-ones starting
        // value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because a full rebind already covers a pending
                // view-model change (0x1).
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id routed to setViewModel. Every other id returns false, which
        // leaves the caller to treat the variable as unknown.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.kundali_matching.new_matching.NewMatchingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.kundali_matching.new_matching.NewMatchingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1. For example, setViewModel(vm) after the first
            // pass leaves the mask at 0x1, and the next pass clears it without touching any view.
            // The click handler still sees vm, because it reads mViewModel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0, so no observable field ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under one lock, so a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.kundali_matching.new_matching.NewMatchingViewModel viewModel = mViewModel;
        // The listener is attached only on a full rebind (0x2). A pass with only 0x1 leaves the
        // button unchanged.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnMatchProfile.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaltetra.ui.screens.kundali_matching.new_matching.NewMatchingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that comes before any view model is set, or after it is set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked, because only one callback exists, the one created with id
            // 1.
            viewModel.onClickMatchProfile();
        }
    }
}
