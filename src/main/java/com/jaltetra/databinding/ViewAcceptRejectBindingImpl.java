/*
 * Concrete binding for view_accept_reject: it locates the root and the six id-bearing views with
 * mapBindings and passes them up to the typed fields. With no variables and no expressions, the
 * dirty flag only records that a first pass is due. executeBindings clears that flag without
 * touching any view, and onFieldChange never reports a change.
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

public class ViewAcceptRejectBindingImpl extends ViewAcceptRejectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 come from these ids and slot 0 is the root, which gives the 7 passed to
    // mapBindings. For example, R.id.btnYes lands in bindings[6], which the constructor passes on
    // as btnYes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewProfile, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.textViewSubtitle, 3);
    sViewsWithIds.put(R.id.tvTimer, 4);
    sViewsWithIds.put(R.id.btnNo, 5);
    sViewsWithIds.put(R.id.btnYes, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewAcceptRejectBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewAcceptRejectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    // The root is the one view whose tag is cleared here; setRootTag then stores this binding on
    // it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used; it keeps hasPendingBindings true until executeBindings runs.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass just resets the flag under the same lock the other
    // methods use.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
