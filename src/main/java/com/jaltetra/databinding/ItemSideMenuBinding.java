/*
 * Defines the typed handle for item_side_menu rows: the clMainLayout container and the tvMyName
 * text, plus two variables, a MoreItem and a BaseViewModel. New views are created through inflate,
 * and existing ones are wrapped through bind. Every overload ends in inflateInternal or
 * ViewDataBinding's bind with the item_side_menu layout. Both setters are abstract, and the
 * getters return the stored fields, which stay null until a subclass assigns them.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.MoreItem;
import com.jaltetra.ui.base.BaseViewModel;

/**
 * Binding for item_side_menu, one entry of a side menu list. itemData supplies the label and icon;
 * viewModel is the screen's view model.
 */
public abstract class ItemSideMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final MaterialTextView tvMyName;

  @Bindable
  protected MoreItem mItemData;

  /**
   * Returned by getViewModel; only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Only two views are kept here. The row's image view is held privately by the subclass.
   */
  protected ItemSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainLayout, MaterialTextView tvMyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.tvMyName = tvMyName;
  }

  public abstract void setItemData(@Nullable MoreItem itemData);

  @Nullable
  public MoreItem getItemData() {
    return mItemData;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the row is added to root or only
   * takes its layout parameters.
   */
  @NonNull
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSideMenuBinding>inflateInternal(inflater, R.layout.item_side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the row is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSideMenuBinding>inflateInternal(inflater, R.layout.item_side_menu, null, false, component);
  }

  public static ItemSideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches or creates the binding of a view from item_side_menu and casts it to this type.
   */
  @Deprecated
  public static ItemSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSideMenuBinding)bind(component, view, R.layout.item_side_menu);
  }
}
