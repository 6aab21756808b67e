/*
 * Concrete home-tile binding. setItemData stores a MoreItem, sets its dirty bit and schedules a
 * rebind. executeBindings then reads the item's id and name and writes them to the icon and the
 * text view. The dirty flags hold two bits, one for the item and one for invalidate-all, and
 * either bit triggers the view update. All three views carry expressions, so they are found by
 * binding tag rather than by id.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemHomeContainerBindingImpl extends ItemHomeContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because every view is located through its binding tag. mapBindings puts the
        // root, icon and name into slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
    }
    // views

    public ItemHomeContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Each view's binding tag is cleared once mapping has used it. setRootTag then ties the
        // root to this binding.
        this.clMainLayout.setTag(null);
        this.imgIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit (0x2). The 0x3 mask in executeBindings still
                // matches it, so the first pass writes the views even before any item is set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 9 is accepted, and it is the same id reported to notifyPropertyChanged in
        // setItemData. Any other id returns false. A value that is not a MoreItem makes the cast
        // throw.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.MoreItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.jaltetra.model.MoreItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit. For example, flags of 0x2 become 0x3, and
            // a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 9 know the item changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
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
        // 0x3 covers both the item bit (0x1) and the invalidate-all bit (0x2). A pass with neither
        // bit set leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item falls through with id 0 and name null, so the icon gets resource id 0
            // and the text gets null.
            if (itemData != null) {
                // read itemData.name
                itemDataName = itemData.getName();
                // read itemData.id
                itemDataId = itemData.getId();
            }
            // The item's id is used directly as a drawable resource id. It must name an image
            // resource, or 0 when the tile has no icon.
            this.imgIcon.setImageResource(itemDataId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
