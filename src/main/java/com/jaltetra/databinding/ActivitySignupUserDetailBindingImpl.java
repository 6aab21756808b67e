/*
 * Concrete data binding for the signup user detail layout: it sorts the layout's views into a
 * fixed index table, passes them to the abstract parent, and wires the register button to the view
 * model. State moves through mDirtyFlags: invalidateAll and setViewModel set bits under a lock and
 * request a rebind, and executeBindings later reads and clears them to decide what to apply. The
 * register button's click comes back through _internalCallbackOnClick, which reads the view model
 * current at click time and calls btnUpdateProfile on it if one is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Implements the generated click Listener so that one object can route clicks from the callback
 * objects it creates back into this binding.
 */
public class ActivitySignupUserDetailBindingImpl extends ActivitySignupUserDetailBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1, the root and
     * btnRegister, are absent here and are found through layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example R.id.txtDay maps to slot 8, and the private constructor passes bindings[8]
        // as txtDay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDetail, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.clFullName, 4);
        sViewsWithIds.put(R.id.edtFullName, 5);
        sViewsWithIds.put(R.id.txtDob, 6);
        sViewsWithIds.put(R.id.clDay, 7);
        sViewsWithIds.put(R.id.txtDay, 8);
        sViewsWithIds.put(R.id.clMonth, 9);
        sViewsWithIds.put(R.id.txtMonth, 10);
        sViewsWithIds.put(R.id.clYear, 11);
        sViewsWithIds.put(R.id.txtYear, 12);
        sViewsWithIds.put(R.id.txtGender, 13);
        sViewsWithIds.put(R.id.clMale, 14);
        sViewsWithIds.put(R.id.ivMale, 15);
        sViewsWithIds.put(R.id.tvMale, 16);
        sViewsWithIds.put(R.id.rbMale, 17);
        sViewsWithIds.put(R.id.clFemale, 18);
        sViewsWithIds.put(R.id.ivFemale, 19);
        sViewsWithIds.put(R.id.tvFemale, 20);
        sViewsWithIds.put(R.id.rbFemale, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused; executeBindings attaches this same instance to
     * btnRegister.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the tree into an array of 22 slots, which covers indexes 0 through 21 used
     * below.
     */
    public ActivitySignupUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the slot numbering set up in sViewsWithIds and the tagged views; a view
     * of another type at a slot would fail with ClassCastException here.
     */
    private ActivitySignupUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.EditText) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate the root and button, after they
        // have been resolved.
        this.btnRegister.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Marks the listener bit dirty so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces any bits set before, including the
                // all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the framework; only variable id 22, the same id setViewModel reports
     * through notifyPropertyChanged, is accepted, and any other id returns false without a change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.signupuserdetail.SignupUserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on bit 0x2, so a new model does not re-wire the
     * button; the click handler reads mViewModel when the click happens.
     */
    public void setViewModel(@Nullable com.jaltetra.ui.screens.signupuserdetail.SignupUserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are tracked; the parent was built with a local
     * field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock so that changes arriving during the pass set
     * fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.signupuserdetail.SignupUserDetailViewModel viewModel = mViewModel;
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after full invalidations.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRegister.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jaltetra.ui.screens.signupuserdetail.SignupUserDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {

            viewModel.btnUpdateProfile();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
