/*
 * Keeps txtDivisional showing the name of the current DivisionalChart. Both the root and the text
 * view carry binding tags, so the two-slot array needs no id map. setItemData and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings consumes those bits under the lock
 * before writing the name.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.model.DivisionalChart;

public class ItemDevisionalLayoutBindingImpl extends ItemDevisionalLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemDevisionalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemDevisionalLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the text view, stored in the public field; slot 0 is the root, kept privately
    // below.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Cleared after mapping, so the tag no longer holds the binding marker once the view is
    // stored.
    this.txtDivisional.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags with 0x2 still satisfies the 0x3 mask, which forces the name to be
        // rewritten.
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
    if (9 == variableId) {
      setItemData((DivisionalChart) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable DivisionalChart ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    java.lang.String itemDataName = null;
    com.jaltetra.model.DivisionalChart itemData = mItemData;

    // Example: a new binding has flags 0x2, and setItemData then makes them 0x3; either way the
    // mask passes and getName is read once per pass.
    if ((dirtyFlags & 0x3L) != 0) {


        if (itemData != null) {
          // read itemData.name
          itemDataName = itemData.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDivisional, itemDataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
