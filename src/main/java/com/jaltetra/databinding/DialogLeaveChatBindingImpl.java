/*
 * Concrete binding for the leave-chat dialog. The constructor resolves four slots, passes the two
 * buttons and the message view to the base class, keeps the root container, and marks the binding
 * dirty. No view is bound to data, so each rebind only resets mDirtyFlags under the lock.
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

public class DialogLeaveChatBindingImpl extends DialogLeaveChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Three ids fill slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked for
    // 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnLeave, 1);
    sViewsWithIds.put(R.id.btnStay, 2);
    sViewsWithIds.put(R.id.tvMessage, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogLeaveChatBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogLeaveChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to place the root in slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer runs before this call, so the 0x1 set by invalidateAll stays in place
    // until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value works here, since executeBindings never tests individual bits.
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
    synchronized(this) {
        // Resetting under the lock makes hasPendingBindings report false once this pass has run.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
