/*
 * Fills the item_predefined_msg text views from a PredefinedMsg through a dirty-bit cycle. Setting
 * the item or calling invalidateAll raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and rewrites both texts if any
 * bit was set. The three image views are only looked up by id, so nothing here writes to them.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemPredefinedMsgBindingImpl extends ItemPredefinedMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to fixed slots 3 to 5 of the bindings
        // array. Slots 0 to 2 hold the root layout and the two text views, as the casts below
        // show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSend, 3);
        sViewsWithIds.put(R.id.imgEdit, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPredefinedMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one for each view that the constructor casts out
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPredefinedMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: delete, edit, send, message, title.
        // So slot 5 is imgDelete and slot 1 is tvTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a fresh row writes its texts even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value with the
                // single full-rebind bit 0x2.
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
        // 8 is the id this binding uses for item, the same one sent to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (8 == variableId) {
            setItem((com.jaltetra.model.PredefinedMsg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, raises bit 0x1, notifies listeners of id 8 and requests a rebind. The views
     * change only when executeBindings runs, and it reads whichever item is stored at that moment.
     */
    public void setItem(@Nullable com.jaltetra.model.PredefinedMsg Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Clearing inside the same lock the setters use means a setItem that lands after this
            // point raises a new bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jaltetra.model.PredefinedMsg item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemDescriptions = null;
        // Mask 0x3 covers the item bit and the full-rebind bit. Example: invalidateAll followed by
        // setItem leaves 0x3, and one pass writes both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, itemName and itemDescriptions stay null, and that null is still
            // written to both text views.
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.descriptions
                itemDescriptions = item.getDescriptions();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, itemDescriptions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
