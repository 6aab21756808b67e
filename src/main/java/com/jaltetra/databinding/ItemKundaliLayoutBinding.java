/*
 * Exposes the views of the kundali list row as typed fields and holds the KundaliListModel that
 * the row shows. Callers get an instance from one of the inflate methods, or from bind on a view
 * already inflated from the same layout. Both paths end in the data binding library, which creates
 * the concrete subclass. After that, setItemData stores the row's model and the subclass writes
 * its values into the views.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.KundaliListModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemKundaliLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final MaterialTextView txtDateTime;

  @NonNull
  public final MaterialTextView txtLocation;

  @NonNull
  public final MaterialTextView txtUserName;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Row model last passed to setItemData. It is null until set, and both getItemData and the
   * subclass's rebind read it.
   */
  @Bindable
  protected KundaliListModel mItemData;

  /**
   * The subclass passes the views it found in the inflated layout. Each field is final, so these
   * references stay the same for the whole life of the binding.
   */
  protected ItemKundaliLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainLayout, AppCompatImageView imgDelete, AppCompatImageView imgEdit,
      MaterialTextView txtDateTime, MaterialTextView txtLocation, MaterialTextView txtUserName,
      CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.txtDateTime = txtDateTime;
    this.txtLocation = txtLocation;
    this.txtUserName = txtUserName;
    this.userImage = userImage;
  }

  /**
   * The subclass stores the value in mItemData, marks it dirty and schedules a rebind of the row
   * views.
   */
  public abstract void setItemData(@Nullable KundaliListModel ItemData);

  @Nullable
  public KundaliListModel getItemData() {
    return mItemData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static ItemKundaliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKundaliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKundaliLayoutBinding>inflateInternal(inflater, R.layout.item_kundali_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKundaliLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKundaliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKundaliLayoutBinding>inflateInternal(inflater, R.layout.item_kundali_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_kundali_layout, because the result is
   * cast to this type.
   */
  @NonNull
  public static ItemKundaliLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKundaliLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKundaliLayoutBinding)bind(component, view, R.layout.item_kundali_layout);
  }
}
