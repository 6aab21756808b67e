/*
 * Fills the start and end date text views of a dasha row from a Mhadasha item, and hands the
 * plannet view, found by id, to the superclass untouched. The constructor maps four views, clears
 * the binding tags on the three it binds and invalidates everything, so the first frame writes
 * both dates. setItemData records bit 0x1 and requests a rebind. executeBindings swaps out the
 * flags under the lock and, if bit 0x1 or the full-invalidate bit 0x2 is set, calls startDate()
 * and endDate() on the item.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.Mhadasha;

public class ItemDashaLayoutBindingImpl extends ItemDashaLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 comes after the three tagged views at slots 0 to 2, matching the four-slot array made
    // in the constructor.
    sViewsWithIds.put(R.id.plannet, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView1;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView2;

  public ItemDashaLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemDashaLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // plannet's tag is left as it is, since only the views tied to expressions are cleared below.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks every expression stale, so the next pass rewrites both dates even if no item
        // was set.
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
      setItemData((Mhadasha) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable Mhadasha ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    // Only schedules the rebind; the texts change when executeBindings runs, not in this call.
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
    java.lang.String itemDataStartDate = null;
    java.lang.String itemDataEndDate = null;
    com.jaltetra.model.Mhadasha itemData = mItemData;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null item leaves both locals null, and the views then receive null, clearing the dates
        // from any earlier item.
        if (itemData != null) {
          // read itemData.startDate()
          itemDataStartDate = itemData.startDate();
          // read itemData.endDate()
          itemDataEndDate = itemData.endDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataStartDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataEndDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
