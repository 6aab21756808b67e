/*
 * Declares typed references to the recharge-minimum item layout: a container and three text views.
 * Every static inflate and bind overload ends in the data binding library's inflateInternal or
 * bind, keyed by this layout id, and the library builds the concrete subclass that fills these
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ItemRechargeMinimumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final MaterialTextView txtAmount;

  @NonNull
  public final MaterialTextView txtMin;

  @NonNull
  public final MaterialTextView txtMostPopular;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of observable fields from
   * it; the views are stored as given and stay fixed afterwards.
   */
  protected ItemRechargeMinimumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, MaterialTextView txtAmount, MaterialTextView txtMin,
      MaterialTextView txtMostPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.txtAmount = txtAmount;
    this.txtMin = txtMin;
    this.txtMostPopular = txtMostPopular;
  }

  @NonNull
  public static ItemRechargeMinimumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeMinimumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeMinimumBinding>inflateInternal(inflater, R.layout.item_recharge_minimum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeMinimumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeMinimumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the item is created detached, and its root's layout params
    // are not resolved against any container.
    return ViewDataBinding.<ItemRechargeMinimumBinding>inflateInternal(inflater, R.layout.item_recharge_minimum, null, false, component);
  }

  public static ItemRechargeMinimumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeMinimumBinding bind(@NonNull View view, @Nullable Object component) {
    // This casts the library's untyped result, so it works only when view is the root of an
    // item_recharge_minimum layout.
    return (ItemRechargeMinimumBinding)bind(component, view, R.layout.item_recharge_minimum);
  }
}
