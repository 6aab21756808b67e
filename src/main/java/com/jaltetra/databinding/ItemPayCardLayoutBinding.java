/*
 * Exposes four views of the item_pay_card_layout layout and two bound values: an OptionsData item
 * and a PaymentMethodsViewModel. Each value has an abstract setter, through which the concrete
 * binding stores it and schedules view updates, and a plain getter that returns the last value
 * set, or null. The static inflate and bind methods reach the concrete binding through
 * ViewDataBinding with R.layout.item_pay_card_layout, and the component defaults to
 * DataBindingUtil.getDefaultComponent().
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
import com.jaltetra.model.OptionsData;
import com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel;

public abstract class ItemPayCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhonePay;

  @NonNull
  public final AppCompatImageView imgPayType;

  @NonNull
  public final AppCompatImageView imgUpiType;

  @NonNull
  public final MaterialTextView upiAppName;

  @Bindable
  protected OptionsData mItemData;

  @Bindable
  protected PaymentMethodsViewModel mViewModelpay;

  /**
   * Stores the four view arguments in the fields of the same name, so they must arrive in this
   * parameter order.
   */
  protected ItemPayCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhonePay, AppCompatImageView imgPayType, AppCompatImageView imgUpiType,
      MaterialTextView upiAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhonePay = clPhonePay;
    this.imgPayType = imgPayType;
    this.imgUpiType = imgUpiType;
    this.upiAppName = upiAppName;
  }

  /**
   * Null is accepted, and getItemData returns null until this has been called.
   */
  public abstract void setItemData(@Nullable OptionsData itemData);

  @Nullable
  public OptionsData getItemData() {
    return mItemData;
  }

  /**
   * The view model follows the same contract: the subclass stores it and decides how that affects
   * the views.
   */
  public abstract void setViewModelpay(
      @Nullable PaymentMethodsViewModel viewModelpay);

  @Nullable
  public PaymentMethodsViewModel getViewModelpay() {
    return mViewModelpay;
  }

  @NonNull
  public static ItemPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may supply layout parameters for the item, and the item is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPayCardLayoutBinding>inflateInternal(inflater, R.layout.item_pay_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the item is left detached.
    return ViewDataBinding.<ItemPayCardLayoutBinding>inflateInternal(inflater, R.layout.item_pay_card_layout, null, false, component);
  }

  public static ItemPayCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found through the layout id and then cast to this type.
    return (ItemPayCardLayoutBinding)bind(component, view, R.layout.item_pay_card_layout);
  }
}
