/*
 * Declares the view fields and view model slot of the payment methods screen's binding, along with
 * the static entry points that create it. The four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_payment_methods; the two without a
 * component first supply DataBindingUtil's default component. bind wraps a view already inflated
 * from that layout. A subclass implements setViewModel and passes every view to the protected
 * constructor, which stores them in the final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel;

/**
 * Binding for activity_payment_methods: the payment sheet (deposit, GST, promo balance, payable
 * amount) and the list of payment groups, used by PaymentMethodsActivity and
 * PaymentMethodsViewModel.
 */
public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {
  /**
   * Typed as the container rather than a single text view, so the whole promo balance block is
   * available as one view.
   */
  @NonNull
  public final ConstraintLayout clPromoBalanceLayout;

  /**
   * Taken from the view with id rv_payment_type; the field name drops the underscores.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  /**
   * A nested binding, not a view; the header's views and its own view model are reached through
   * it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtBonus;

  @NonNull
  public final MaterialTextView txtDepositAmount;

  @NonNull
  public final MaterialTextView txtGST;

  @NonNull
  public final MaterialTextView txtGSTAmount;

  @NonNull
  public final MaterialTextView txtPayableAmount;

  @NonNull
  public final MaterialTextView txtPromoBalance;

  @Bindable
  protected PaymentMethodsViewModel mViewModel;

  protected ActivityPaymentMethodsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ConstraintLayout clPromoBalanceLayout, RecyclerView rvPaymentType,
      UserHeaderBinding toolbarLayout, MaterialTextView txtBonus, MaterialTextView txtDepositAmount,
      MaterialTextView txtGST, MaterialTextView txtGSTAmount, MaterialTextView txtPayableAmount,
      MaterialTextView txtPromoBalance) {
    // _localFieldCount is the number of observable slots the base class sets aside, one per
    // watched object such as the header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPromoBalanceLayout = clPromoBalanceLayout;
    this.rvPaymentType = rvPaymentType;
    this.toolbarLayout = toolbarLayout;
    this.txtBonus = txtBonus;
    this.txtDepositAmount = txtDepositAmount;
    this.txtGST = txtGST;
    this.txtGSTAmount = txtGSTAmount;
    this.txtPayableAmount = txtPayableAmount;
    this.txtPromoBalance = txtPromoBalance;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsViewModel viewModel);

  @Nullable
  public PaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is what the deprecated overload below expects when no custom component
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and root must then be non-null.
    return ViewDataBinding.<ActivityPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<ActivityPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_payment_methods, null, false, component);
  }

  public static ActivityPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result can be cast only when the view came from activity_payment_methods, since the
    // binding is resolved by that layout id.
    return (ActivityPaymentMethodsBinding)bind(component, view, R.layout.activity_payment_methods);
  }
}
