/*
 * Drives a side-menu row from a MoreItem through a dirty-bit cycle. setItemData raises bit 0x1 and
 * invalidateAll sets bit 0x4, and each is followed by a rebind request. executeBindings clears the
 * bits under the lock and redraws the image and tvMyName when either bit is present. The view
 * model is stored but takes no part in binding.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Binds MoreItem to the side-menu row: the name into tvMyName and the icon resource (MoreItem.id)
 * into the image in view slot 1.
 */
public class ItemSideMenuBindingImpl extends ItemSideMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // clMainLayout has an id but no expression, so it sits in slot 3. Slot 0 is the root, slot
        // 1 the image and slot 2 tvMyName.
        sViewsWithIds.put(R.id.clMainLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the three bound views plus clMainLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clMainLayout is slot 3 and tvMyName slot 2, passed in the order the base constructor
        // takes them.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind; no code here sets bit 0x2.
            mDirtyFlags = 0x4L;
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
        // 9 selects itemData and 22 selects the view model. Any other id reports false.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.MoreItem) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, raises 0x1, notifies id 9 and requests a rebind. The next pass then reads
     * the stored item.
     */
    @Override
    public void setItemData(@Nullable com.jaltetra.model.MoreItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the reference. No dirty bit, notification or rebind follows, and executeBindings
     * never reads this field, so setting it leaves the views unchanged.
     */
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        com.jaltetra.model.MoreItem itemData = mItemData;
        java.lang.String itemDataName = null;
        int itemDataId = 0;

        // Mask 0x5 covers the item bit and the full-rebind bit. Both 0x4 after construction and
        // 0x1 after setItemData lead to the reads.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the name null and the id 0, and those defaults are still
                // written to the views below.
                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getName();
                    // read itemData.id
                    itemDataId = itemData.getId();
                }
        }
        // Uses the same mask, so the image and the text are refreshed together in the pass that
        // recomputed them.
        if ((dirtyFlags & 0x5L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.image(this.mboundView1, itemDataId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyName, itemDataName);
        }
    }
}
