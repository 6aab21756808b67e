/*
 * Declares the typed binding for item_payment_methods_layout: the views reached from code, the two
 * bindable variables, and static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and returns the Impl subclass. That
 * subclass's setters write mItemData and mViewModelPay and schedule a rebind. Callers get an
 * instance from a factory and then set the variables.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;
import com.jaltetra.model.PaymentTypeData;
import com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel;

/**
 * Binding for item_payment_methods_layout: one payment group (UPI apps, cards, ...) with its
 * options list, and two variables: itemData (PaymentTypeData) and viewModelPay
 * (PaymentMethodsViewModel).
 */
public abstract class ItemPaymentMethodsLayoutBinding extends ViewDataBinding {
  /**
   * The back icon and the option list carry ids but no binding expressions; they are only exposed
   * here, and nothing in the binding sets them.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvPayType;

  /**
   * Written only by the subclass setter; the getter returns whatever was last set, and null until
   * then.
   */
  @Bindable
  protected PaymentTypeData mItemData;

  @Bindable
  protected PaymentMethodsViewModel mViewModelPay;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected ItemPaymentMethodsLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, AppCompatImageView imgBack, RecyclerView rvPayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvPayType = rvPayType;
  }

  public abstract void setItemData(@Nullable PaymentTypeData itemData);

  @Nullable
  public PaymentTypeData getItemData() {
    return mItemData;
  }

  public abstract void setViewModelPay(@Nullable PaymentMethodsViewModel viewModelPay);

  @Nullable
  public PaymentMethodsViewModel getViewModelPay() {
    return mViewModelPay;
  }

  @NonNull
  public static ItemPaymentMethodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; attachToRoot decides whether the
    // new view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemPaymentMethodsLayoutBinding>inflateInternal(inflater, R.layout.item_payment_methods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its root layout params have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentMethodsLayoutBinding>inflateInternal(inflater, R.layout.item_payment_methods_layout, null, false, component);
  }

  public static ItemPaymentMethodsLayoutBinding bind(@NonNull View view) {
    // view must be the root of item_payment_methods_layout, because the cast assumes the returned
    // binding is for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMethodsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaymentMethodsLayoutBinding)bind(component, view, R.layout.item_payment_methods_layout);
  }
}
