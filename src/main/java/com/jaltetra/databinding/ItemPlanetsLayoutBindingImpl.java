/*
 * Fills one planet row. mapBindings finds seven tagged views (the root and six texts) and the
 * divider by id. setItemData stores a Planet, sets bit 0x1 and schedules a rebind. executeBindings
 * then reads the display name, sign, sign lord and nakshatra, plus the results of normDegreeTxt
 * and houseNo, and writes them to the six text views in that order. With a null planet, every text
 * view is set to null.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.Planet;

public class ItemPlanetsLayoutBindingImpl extends ItemPlanetsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The divider takes slot 7, after the tagged slots 0 to 6; the private constructor casts that
    // slot for the base class.
    sViewsWithIds.put(R.id.view, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView1;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView2;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView3;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView4;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView5;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView6;

  public ItemPlanetsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root, the six texts and the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemPlanetsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        );
    // Each tagged view is kept in a field and its tag is cleared, since no id names it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-bind bit; keeping only it forces all six texts to be rewritten on
        // the next pass.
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
    // 9 is itemData's id; any other id returns false.
    if (9 == variableId) {
      setItemData((Planet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable Planet ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // Bit 0x1 marks the whole row for redraw.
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
      // Reading and zeroing the flags under one lock lets a concurrent setItemData leave its bit
      // for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These null defaults become each view's text when itemData is null.
    java.lang.String itemDataDisplayName = null;
    java.lang.String itemDataSign = null;
    java.lang.String itemDataSignLord = null;
    java.lang.String itemDataNakshatra = null;
    java.lang.String itemDataNormDegreeTxt = null;
    java.lang.String itemDataHouseNo = null;
    com.jaltetra.model.Planet itemData = mItemData;

    // 0x3 is the itemData bit 0x1 plus the full-bind bit 0x2. After invalidateAll, 0x2 & 0x3 =
    // 0x2, so the values are read.
    if ((dirtyFlags & 0x3L) != 0) {


        // All six values are read under one null check; normDegreeTxt and houseNo are method calls
        // and run on every pass that gets this far.
        if (itemData != null) {
          // read itemData.displayName
          itemDataDisplayName = itemData.getDisplayName();
          // read itemData.sign
          itemDataSign = itemData.getSign();
          // read itemData.signLord
          itemDataSignLord = itemData.getSignLord();
          // read itemData.nakshatra
          itemDataNakshatra = itemData.getNakshatra();
          // read itemData.normDegreeTxt()
          itemDataNormDegreeTxt = itemData.normDegreeTxt();
          // read itemData.houseNo()
          itemDataHouseNo = itemData.houseNo();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each value goes to the view in the matching slot, 1 to 6.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataDisplayName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataSign);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDataSignLord);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDataNakshatra);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDataNormDegreeTxt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemDataHouseNo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
