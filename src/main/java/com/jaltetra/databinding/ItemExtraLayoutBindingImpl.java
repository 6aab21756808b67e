/*
 * Holds the views of an item row that carries no bound data. The constructor walks the inflated
 * tree once, puts each view found by id into a fixed slot, and hands those views to the parent
 * class. Because nothing is bound, the dirty-flag methods only record whether the first binding
 * pass has run. executeBindings clears that state without touching any view.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * This layout has no variables or expressions; every view is found by id.
 */
public class ItemExtraLayoutBindingImpl extends ItemExtraLayoutBinding {

    /**
     * Always null because this layout nests no other binding layouts, so mapBindings has no
     * included bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to
        // 11 plus the root make up the 12 passed to mapBindings. Changing a slot here needs the
        // same change to the cast at that index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAstroDetail, 1);
        sViewsWithIds.put(R.id.constConnecting, 2);
        sViewsWithIds.put(R.id.ivChatIcon, 3);
        sViewsWithIds.put(R.id.ivGuide, 4);
        sViewsWithIds.put(R.id.layoutExtraAdapter, 5);
        sViewsWithIds.put(R.id.tvChat, 6);
        sViewsWithIds.put(R.id.tvLanguage, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.txtAstroDiscountFee, 9);
        sViewsWithIds.put(R.id.txtAstroFee, 10);
        sViewsWithIds.put(R.id.view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any nonzero value
     * means a binding pass is still pending.
     */
    private long mDirtyFlags = -1L;

    public ItemExtraLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the highest slot in sViewsWithIds plus one; otherwise mapBindings has
        // no room for the view in slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemExtraLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (android.view.View) bindings[11]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings finds the root through its tag, so the tag is cleared once mapping is done.
        // setRootTag then lets the root be looked up as this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until that pass
        // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id is refused, and false tells the caller the value was not
        // applied.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock that invalidateAll takes means a concurrent
            // invalidate either lands before the clear or sets the flag again afterwards. The
            // captured flags go unused because no view depends on them.
            mDirtyFlags = 0;
        }
    }
}
