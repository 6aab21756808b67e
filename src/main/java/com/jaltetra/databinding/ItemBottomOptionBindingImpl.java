/*
 * Concrete binding for the bottom-option row, which has views but no expressions. The constructor
 * locates the root by tag and the icon and title by id, then schedules one binding pass. That pass
 * only clears the dirty bit, since there is nothing to bind. The bit lets hasPendingBindings
 * report true until the first pass has run.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemBottomOptionBindingImpl extends ItemBottomOptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The icon and title are found by id and placed in slots 1 and 2; slot 0 is the root layout,
   * found by tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcon, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ItemBottomOptionBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array: root, icon and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBottomOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that mapBindings used to locate the root layout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views; clearing the bit makes hasPendingBindings return
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
