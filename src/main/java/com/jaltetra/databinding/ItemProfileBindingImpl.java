/*
 * Fills the item_profile row from a KundaliListModel: the name, then dob and birth_time joined
 * into one line, then birth_place, each going into one of three private text views. setKundliData
 * and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock, computes the three strings and writes them only when a bit was
 * set. The images and the outer layout are looked up but receive no data here.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.KundaliListModel;

public class ItemProfileBindingImpl extends ItemProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The icons have only an id, so they take slots 4 to 6. Slot 0 is the outer layout, and slots
    // 1 to 3 are the bound text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icKundli, 4);
    sViewsWithIds.put(R.id.ivDelete, 5);
    sViewsWithIds.put(R.id.ivEdit, 6);
  }
  // views
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView1;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView2;
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView3;

  public ItemProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count, which matches the highest index, 6, used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
    // Clears the tags the layout carries for view lookup on each bound view. setRootTag below then
    // links the root view to this binding.
    this.clMainLayout.setTag(null);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the text views are written even if setKundliData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 12 is the id used for kundliData, and it is also passed to notifyPropertyChanged. Other ids
    // return false.
    if (12 == variableId) {
      setKundliData((KundaliListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model and raises bit 0x1 before requesting a rebind. The pass reads whichever model
   * is stored when it runs.
   */
  public void setKundliData(@Nullable KundaliListModel KundliData) {
    this.mKundliData = KundliData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the same lock the setters use. A change arriving during
    // the pass therefore sets a fresh bit rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String kundliDataDobAppendKundliDataBirthTime = null;
    java.lang.String kundliDataBirthPlace = null;
    java.lang.String kundliDataBirthTime = null;
    com.jaltetra.model.KundaliListModel kundliData = mKundliData;
    java.lang.String kundliDataDob = null;
    java.lang.String kundliDataName = null;

    // Mask 0x3 means the data bit or the full-rebind bit. The middle line is built by string
    // concatenation: dob "D" and birth_time "T" give "D | T". A null model or null fields become
    // the text null, as in "null | null".
    if ((dirtyFlags & 0x3L) != 0) {



        // Without a model, the name and birth place stay null and are written as null.
        if (kundliData != null) {
          // read kundliData.birth_time
          kundliDataBirthTime = kundliData.getBirth_time();
          // read kundliData.dob
          kundliDataDob = kundliData.getDob();
          // read kundliData.birth_place
          kundliDataBirthPlace = kundliData.getBirth_place();
          // read kundliData.name
          kundliDataName = kundliData.getName();
        }


        // read (kundliData.dob) + (" | ")
        kundliDataDobAppendKundliDataBirthTime = (kundliDataDob) + (" | ");


        // read ((kundliData.dob) + (" | ")) + (kundliData.birth_time)
        kundliDataDobAppendKundliDataBirthTime = kundliDataDobAppendKundliDataBirthTime + (kundliDataBirthTime);
    }
    // Uses the same mask as above, so the three writes happen exactly when the strings were
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, kundliDataName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, kundliDataDobAppendKundliDataBirthTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, kundliDataBirthPlace);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): kundliData
      flag 1 (0x2L): null
    flag mapping end*/
}
