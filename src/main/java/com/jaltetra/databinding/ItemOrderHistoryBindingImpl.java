/*
 * A concrete binding for item_order_history whose only data-driven work is loading the profile
 * image from the bound ChatDataResponse. The constructor maps eighteen view slots, passes
 * seventeen of them to the parent in parameter order, and schedules a first pass through
 * invalidateAll. setItemData and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later swaps the flags out under the lock and, if either bit is set, passes
 * itemData.astroImage() to BaseBindingAdapter.loadCircularImage for ivProfile.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.ChatDataResponse;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 17 are found by view id and slot 0 is the root. Slot 1, ivProfile, is not in this
   * map, so mapBindings reaches it through the binding tag that the constructor later clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.chatBtn, 3);
    sViewsWithIds.put(R.id.tvStatus, 4);
    sViewsWithIds.put(R.id.tvRate2, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvDateAndTime, 7);
    sViewsWithIds.put(R.id.tvRate, 8);
    sViewsWithIds.put(R.id.tvDuration, 9);
    sViewsWithIds.put(R.id.tvDeduction, 10);
    sViewsWithIds.put(R.id.lCont, 11);
    sViewsWithIds.put(R.id.tvRating, 12);
    sViewsWithIds.put(R.id.ratingBar, 13);
    sViewsWithIds.put(R.id.tvReview, 14);
    sViewsWithIds.put(R.id.tvUserFeedback, 15);
    sViewsWithIds.put(R.id.btnViewChat, 16);
    sViewsWithIds.put(R.id.btnAddReview, 17);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Uses two bits: 0x1 marks a new item and 0x2 marks a full invalidation. The starting value -1
   * sets both, so the first pass always runs.
   */
  private long mDirtyFlags = -1L;

  public ItemOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots: the root plus seventeen views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes,
        sViewsWithIds));
  }

  private ItemOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. For example, slot 17 (btnAddReview) is passed first
    // and slot 1 (ivProfile) fifth, so each index must match its id in sViewsWithIds.
    super(bindingComponent, root, 0, (com.google.android.material.textview.MaterialTextView) bindings[17],
        (com.google.android.material.textview.MaterialTextView) bindings[16],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (android.widget.LinearLayout) bindings[11],
        (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[13],
        (androidx.appcompat.widget.AppCompatTextView) bindings[7],
        (androidx.appcompat.widget.AppCompatTextView) bindings[10],
        (androidx.appcompat.widget.AppCompatTextView) bindings[9],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[8],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[12],
        (androidx.appcompat.widget.AppCompatTextView) bindings[14],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (com.google.android.material.textview.MaterialTextView) bindings[15]
        );
    // Clears the binding tag on ivProfile and on the root once both are mapped, so the tags do not
    // stay on the views.
    this.ivProfile.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, which replaces any pending 0x1. The 0x3 mask in executeBindings still
        // catches it, so the image is reloaded.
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
    // 9 is the same id that setItemData reports through notifyPropertyChanged, and any other id
    // returns false. Passing a value that is not a ChatDataResponse with id 9 throws
    // ClassCastException.
    if (9 == variableId) {
      setItemData((com.jaltetra.model.ChatDataResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ChatDataResponse ItemData) {
    // The field is written before the lock is taken; only the flag update is synchronized.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that id 9 changed, then asks for a rebind instead of updating the
    // view immediately.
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
        // Copying and resetting happen together under the lock. A setItemData that arrives during
        // the pass sets a fresh bit and triggers another pass, so the change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemDataAstroImage = null;
    // Read once into a local so the whole pass works on one item.
    com.jaltetra.model.ChatDataResponse itemData = mItemData;

    // The 0x3 mask covers both bits. After setItemData the flags are 0x1, and 0x1 & 0x3 = 1. After
    // invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Both pass the check.
    if ((dirtyFlags & 0x3L) != 0) {

        // With no item the image string stays null, and that null is still passed to the loader
        // below.
        if (itemData != null) {
          // read itemData.astroImage()
          itemDataAstroImage = itemData.astroImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The trailing arguments, null and false, are the same on every pass; only the view and
        // the image string vary.
        com.jaltetra.ui.base.BaseBindingAdapter.loadCircularImage(this.ivProfile, itemDataAstroImage, null, false);
    }
  }
}
