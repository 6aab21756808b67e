/*
 * Concrete binding for the welcome-course item. It locates the six child views by id in one
 * mapping pass and hands them to ItemWelcomeCourseBinding. The layout binds no expressions, so the
 * dirty-flag cycle only records and clears a pending refresh: invalidateAll marks it, and
 * executeBindings clears it without touching any view.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemWelcomeCourseBindingImpl extends ItemWelcomeCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.cardImg, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.icLock, 4);
        sViewsWithIds.put(R.id.courseTxt, 5);
        sViewsWithIds.put(R.id.txtPrice, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    public ItemWelcomeCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds
        ));
    }

    private ItemWelcomeCourseBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots are passed in the superclass's parameter order, so slot 2 (cardImg) comes
        // before slot 1 (clMain).
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported.
        return false;
    }
}
