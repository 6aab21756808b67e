/*
 * Gives typed access to the item_profile layout's outer layout, the icKundli image and the edit
 * and delete icons, plus the KundaliListModel shown in the row. inflate creates the row, either
 * attached to a parent or detached, and bind wraps a view already inflated from that layout. Each
 * overload without a component argument passes DataBindingUtil's default one. setKundliData is
 * left to the subclass, while getKundliData returns the stored field.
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

import com.jaltetra.R;
import com.jaltetra.model.KundaliListModel;

public abstract class ItemProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AppCompatImageView icKundli;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Holds the last value given to setKundliData. It may be null, and getKundliData hands it back
   * unchanged.
   */
  @Bindable
  protected KundaliListModel mKundliData;

  /**
   * Only these four views are stored. The row's three text views are not fields here; the subclass
   * keeps them privately.
   */
  protected ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainLayout, AppCompatImageView icKundli, AppCompatImageView ivDelete,
      AppCompatImageView ivEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.icKundli = icKundli;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
  }

  public abstract void setKundliData(@Nullable KundaliListModel KundliData);

  @Nullable
  public KundaliListModel getKundliData() {
    return mKundliData;
  }

  /**
   * Passes root and attachToRoot through. With attachToRoot false the row takes root's layout
   * parameters but is not added to it.
   */
  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent, the same as passing a null root and false to the overload
   * above.
   */
  @NonNull
  @Deprecated
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, null, false, component);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view against item_profile to this type.
    return (ItemProfileBinding)bind(component, view, R.layout.item_profile);
  }
}
