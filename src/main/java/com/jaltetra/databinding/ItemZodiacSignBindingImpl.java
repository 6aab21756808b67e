/*
 * Concrete binding for the zodiac-sign item. It maps the four child views by id in one pass, hands
 * them to ItemZodiacSignBinding, and accepts the Integer item variable through setVariable. No
 * expression in executeBindings reads that item, so setItem only stores it and executeBindings
 * only clears the pending flag set by invalidateAll.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemZodiacSignBindingImpl extends ItemZodiacSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from ids; slot 0 is kept for the root, giving the 5 slots requested in
        // the constructor.
        sViewsWithIds.put(R.id.clImagelayout, 1);
        sViewsWithIds.put(R.id.clImgZodiac, 2);
        sViewsWithIds.put(R.id.imgView_avatar, 3);
        sViewsWithIds.put(R.id.signTxt, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    public ItemZodiacSignBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds
        ));
    }

    private ItemZodiacSignBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields are declared, so no observable values are watched.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending bit, so the first pass runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 8 is handled; a non-Integer value fails the cast, and any other id returns
        // false.
        if (8 == variableId) {
            setItem((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.Integer Item) {
        // Stores the value without setting a dirty bit or requesting a rebind, since
        // executeBindings reads no view data from it.
        this.mItem = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
