/*
 * Declares the typed view fields and the bindable variables for the quick-select item layout, and
 * leaves the setters to a subclass that reacts to them. Callers get an instance by inflating the
 * layout through an inflate method or by wrapping an already inflated view with bind. The forms
 * without a component fill in the default binding component and delegate to the forms that take
 * one. The three view fields are fixed in the constructor, while mViewModel and mItemData change
 * through the abstract setters and are read back by the getters.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.RecommendedOffers;
import com.jaltetra.ui.screens.add_cash.AddCashViewModel;

public abstract class ItemQuickSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AppCompatTextView extraCash;

  @NonNull
  public final AppCompatTextView txt100;

  /**
   * Bindable, so the library can report changes to it; it is set through setViewModel and read
   * back by getViewModel.
   */
  @Bindable
  protected AddCashViewModel mViewModel;

  @Bindable
  protected RecommendedOffers mItemData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the three views
   * arrive already located.
   */
  protected ItemQuickSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMainLayout, AppCompatTextView extraCash,
      AppCompatTextView txt100) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.extraCash = extraCash;
    this.txt100 = txt100;
  }

  public abstract void setViewModel(@Nullable AddCashViewModel viewModel);

  @Nullable
  public AddCashViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemData(@Nullable RecommendedOffers itemData);

  @Nullable
  public RecommendedOffers getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemQuickSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_quick_select_layout and returns the binding for its root. With
    // attachToRoot false the view is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemQuickSelectLayoutBinding>inflateInternal(inflater, R.layout.item_quick_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuickSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemQuickSelectLayoutBinding>inflateInternal(inflater, R.layout.item_quick_select_layout, null, false, component);
  }

  public static ItemQuickSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of this layout, because bind looks up the binding class
    // by layout id.
    return (ItemQuickSelectLayoutBinding)bind(component, view, R.layout.item_quick_select_layout);
  }
}
