/*
 * Fills the kundali list row from its KundaliListModel and tracks pending work in a dirty-flag bit
 * mask. The constructor maps the layout's views into an array, passes them to the parent in its
 * parameter order and marks everything dirty. setItemData and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears the mask under the object's lock, then reads the
 * model once and writes the name, place, date with time, and image into the views.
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

public class ItemKundaliLayoutBindingImpl extends ItemKundaliLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists views that have an id but no bound expression. mapBindings puts the delete icon in
    // slot 5 and the edit icon in slot 6, after the tagged views in slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgDelete, 5);
    sViewsWithIds.put(R.id.imgEdit, 6);
  }

  public ItemKundaliLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: root in 0, then image 1, name 2, date-time 3 and location 4, then the two
    // id-mapped icons in 5 and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemKundaliLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        );
    // Resets the tags that let mapBindings find these views. setRootTag then stores this binding
    // on the root, so a later bind on the same view can return it.
    this.clMainLayout.setTag(null);
    this.txtDateTime.setTag(null);
    this.txtLocation.setTag(null);
    this.txtUserName.setTag(null);
    this.userImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh. executeBindings tests with mask 0x3, so it rewrites every
        // view just as a change of item would.
        mDirtyFlags = 2;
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
    // Id 9 is the only variable accepted, and the value must be a KundaliListModel for the cast to
    // succeed. Any other id changes nothing and returns false.
    if (9 == variableId) {
      setItemData((KundaliListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable KundaliListModel ItemData) {
    // The field is stored before the bit is set and the rebind is requested, so the pending pass
    // reads the new model.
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
      // Copying and zeroing under the lock means a setter racing with this pass sets its bit again
      // and causes another pass; the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataDobAppendItemDataBirthTime = null;
    java.lang.String itemDataBirthPlace = null;
    java.lang.String itemDataImage = null;
    java.lang.String itemDataBirthTime = null;
    com.jaltetra.model.KundaliListModel itemData = mItemData;
    java.lang.String itemDataDob = null;
    java.lang.String itemDataName = null;

    // Example: dob "1 Jan" and birth_time "10:30" give "1 Jan | 10:30". With a null model the
    // other texts stay null, while Java concatenation turns the date line into "null | null".
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemData != null) {
          // read itemData.image
          itemDataImage = itemData.getImage();
          // read itemData.birth_time
          itemDataBirthTime = itemData.getBirth_time();
          // read itemData.dob
          itemDataDob = itemData.getDob();
          // read itemData.birth_place
          itemDataBirthPlace = itemData.getBirth_place();
          // read itemData.name
          itemDataName = itemData.getName();
        }


        // read (itemData.dob) + (" | ")
        itemDataDobAppendItemDataBirthTime = (itemDataDob) + (" | ");


        // read ((itemData.dob) + (" | ")) + (itemData.birth_time)
        itemDataDobAppendItemDataBirthTime = itemDataDobAppendItemDataBirthTime + (itemDataBirthTime);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateTime, itemDataDobAppendItemDataBirthTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocation, itemDataBirthPlace);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, itemDataName);
      com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.userImage, itemDataImage, null, false, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
