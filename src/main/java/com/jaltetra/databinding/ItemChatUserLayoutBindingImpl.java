/*
 * Concrete binding for item_chat_user_layout that finds all sixteen views through sViewsWithIds
 * and passes them to the superclass in declaration order. It refuses every variable, and its
 * executeBindings resets the flags without touching a view. All row content therefore comes from
 * code that writes to the public fields.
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
public class ItemChatUserLayoutBindingImpl extends ItemChatUserLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 16 in the same order as the superclass constructor's parameters, so
        // the private constructor reads bindings[1] through bindings[16] in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnChat, 1);
        sViewsWithIds.put(R.id.btnVideoChat, 2);
        sViewsWithIds.put(R.id.clMain, 3);
        sViewsWithIds.put(R.id.imgAstro, 4);
        sViewsWithIds.put(R.id.tvOffer, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvUsablePromo, 7);
        sViewsWithIds.put(R.id.txtAstroDiscountFee, 8);
        sViewsWithIds.put(R.id.txtAstroExperience, 9);
        sViewsWithIds.put(R.id.txtAstroFee, 10);
        sViewsWithIds.put(R.id.txtAstroLanguage, 11);
        sViewsWithIds.put(R.id.txtAstroName, 12);
        sViewsWithIds.put(R.id.txtAstroType, 13);
        sViewsWithIds.put(R.id.txtStar, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.viewRed, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ItemChatUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at index 0 and the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemChatUserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
        );
        // Slot 0 is the row's root. Its tag is cleared, and setRootTag records this binding on the
        // root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass whose only effect is to clear the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the single bit this layout uses.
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
        // No variable is accepted: every id returns false, whatever value is passed.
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
            // The copied flags are not used afterward. The pass only clears the pending state, so
            // hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
