/*
 * Concrete binding for dialog_select_profile. It pulls the root and the seven id'd views out of
 * the inflated tree in one mapBindings pass and hands them to the base constructor by slot. The
 * layout has no variables or expressions, so the dirty flag only records that a rebind is pending,
 * and executeBindings merely clears it. Construction runs in order: map the views, clear the root
 * tag, link the binding to the root, then call invalidateAll to schedule the first pass.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class DialogSelectProfileBindingImpl extends DialogSelectProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the indexes cast in the private constructor; for example,
    // rvProfiles is put at 5 and read back as bindings[5] into a RecyclerView. Slot 0 is reserved
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnAddProfile, 1);
    sViewsWithIds.put(R.id.btnStartChat, 2);
    sViewsWithIds.put(R.id.imgCancel, 3);
    sViewsWithIds.put(R.id.rlProgressBar, 4);
    sViewsWithIds.put(R.id.rvProfiles, 5);
    sViewsWithIds.put(R.id.tvEmptyState, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogSelectProfileBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogSelectProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before linking this binding to the root, so a later bind on the root
    // view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with 0x1; hasPendingBindings stays true until
        // executeBindings zeroes it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored, since the layout declares none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The lock keeps this reset consistent with hasPendingBindings and invalidateAll, which
        // read or write the flags under the same monitor.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
