/*
 * Wires the insufficient-balance bottom sheet's views into the typed fields of its abstract
 * binding, using one mapBindings pass over the root. Nothing is data-bound: setVariable ignores
 * its input, onFieldChange reports no change, and executeBindings only clears the dirty word. The
 * dirty word still matters to hasPendingBindings, which returns true from construction until the
 * first bind pass.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

public class BottomSheetCourseInsufficientBalanceBindingImpl extends BottomSheetCourseInsufficientBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eleven ids map to slots 1 to 11 in the same alphabetical order as the superclass
        // constructor parameters, so slot n feeds the n-th view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBuy, 1);
        sViewsWithIds.put(R.id.btnRecharge, 2);
        sViewsWithIds.put(R.id.clNonWallet, 3);
        sViewsWithIds.put(R.id.clWallet, 4);
        sViewsWithIds.put(R.id.courseName, 5);
        sViewsWithIds.put(R.id.coursePrice, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.tvBack, 8);
        sViewsWithIds.put(R.id.txtBack, 9);
        sViewsWithIds.put(R.id.txtBalance, 10);
        sViewsWithIds.put(R.id.txtDeduction, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetCourseInsufficientBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots hold the root at 0 plus the eleven id-mapped views; the count must exceed the
        // largest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetCourseInsufficientBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observed fields, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-invalidation bit; requestRebind then schedules
                // executeBindings, which clears it.
                mDirtyFlags = 0x1L;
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
        // Accepts any id, stores nothing, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the dirty word is the whole bind pass: no view is written, only the pending
            // state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
