/*
 * Writes an AshtkootItem into the matching row's three text views and uses a dirty-flag mask to
 * know when a rebind is due. The constructor finds the four views by their binding tags, keeps the
 * root privately, clears those tags and marks everything dirty. setItemData sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask atomically and, if either bit
 * was set, reads the title, points and description from the item.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.model.AshtkootItem;

public class ItemKundliMatchingLayoutBindingImpl extends ItemKundliMatchingLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemKundliMatchingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 title, 2 points, 3 description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemKundliMatchingLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtDescription.setTag(null);
    this.txtNumbers.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask instead of OR-ing into it. Any item bit is dropped, but 0x2 alone
        // already triggers a full rebind.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means the views do not yet show the latest item.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 9 is handled, and the value must be an AshtkootItem for the cast. Any other id
    // returns false.
    if (9 == variableId) {
      setItemData((AshtkootItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable AshtkootItem ItemData) {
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
      // Zeroing here, under the same lock the setters use, means a concurrent setItemData sets its
      // bit again and gets another pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemDataTitleAstro = null;
    java.lang.String itemDataReceivedPointsAppendItemDataTotalPoints = null;
    java.lang.String itemDataTotalPoints = null;
    java.lang.String itemDataDescriptionAstro = null;
    com.jaltetra.model.AshtkootItem itemData = mItemData;
    java.lang.String itemDataReceivedPoints = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (itemData != null) {
          // read itemData.titleAstro
          itemDataTitleAstro = itemData.getTitleAstro();
          // read itemData.receivedPoints
          itemDataReceivedPoints = itemData.getReceivedPoints();
          // read itemData.totalPoints
          itemDataTotalPoints = itemData.getTotalPoints();
          // read itemData.descriptionAstro
          itemDataDescriptionAstro = itemData.getDescriptionAstro();
        }


        // read (itemData.receivedPoints) + ("/")
        itemDataReceivedPointsAppendItemDataTotalPoints = (itemDataReceivedPoints) + ("/");


        // read ((itemData.receivedPoints) + ("/")) + (itemData.totalPoints)
        itemDataReceivedPointsAppendItemDataTotalPoints = itemDataReceivedPointsAppendItemDataTotalPoints + (itemDataTotalPoints);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemDataDescriptionAstro);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNumbers, itemDataReceivedPointsAppendItemDataTotalPoints);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemDataTitleAstro);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
