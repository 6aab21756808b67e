/*
 * Holds typed references to the eleven views with ids in bottomsheet_tax_information_layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding with this layout id, which
 * creates the implementation class that fills these fields through the protected constructor. The
 * binding declares no layout variables, so callers set text, visibility and click listeners on the
 * fields directly.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for bottomsheet_tax_information_layout: the GST breakdown sheet of AddCashViewModel
 * (recharge amount, GST, extra cash rows and the total).
 */
public abstract class BottomsheetTaxInformationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddCash;

  @NonNull
  public final ConstraintLayout clPromo;

  @NonNull
  public final ConstraintLayout clPromoLayout;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final MaterialTextView tvPromoAmt;

  @NonNull
  public final MaterialTextView txExtraCashAmount;

  @NonNull
  public final MaterialTextView txGstCharge;

  @NonNull
  public final MaterialTextView txtDepositAmount;

  @NonNull
  public final MaterialTextView txtGstChargeValue;

  @NonNull
  public final MaterialTextView txtRechargeAmtValue;

  @NonNull
  public final MaterialTextView txtTotalAmount;

  /**
   * Only stores views the subclass has already located and cast. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed fields; the implementation passes
   * 0 here.
   */
  protected BottomsheetTaxInformationLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialButton btnAddCash, ConstraintLayout clPromo, ConstraintLayout
      clPromoLayout, AppCompatImageView imgCross, MaterialTextView tvPromoAmt, MaterialTextView
      txExtraCashAmount, MaterialTextView txGstCharge, MaterialTextView txtDepositAmount,
      MaterialTextView txtGstChargeValue, MaterialTextView txtRechargeAmtValue, MaterialTextView
      txtTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCash = btnAddCash;
    this.clPromo = clPromo;
    this.clPromoLayout = clPromoLayout;
    this.imgCross = imgCross;
    this.tvPromoAmt = tvPromoAmt;
    this.txExtraCashAmount = txExtraCashAmount;
    this.txGstCharge = txGstCharge;
    this.txtDepositAmount = txtDepositAmount;
    this.txtGstChargeValue = txtGstChargeValue;
    this.txtRechargeAmtValue = txtRechargeAmtValue;
    this.txtTotalAmount = txtTotalAmount;
  }

  /**
   * Main entry point, using the default binding component held by DataBindingUtil. When
   * attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static BottomsheetTaxInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component per call. The layout id tells ViewDataBinding
   * which layout to inflate and which binding to return.
   */
  @NonNull
  @Deprecated
  public static BottomsheetTaxInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTaxInformationLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_tax_information_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container. The caller must add the returned root view itself.
   */
  @NonNull
  public static BottomsheetTaxInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetTaxInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetTaxInformationLayoutBinding>inflateInternal(inflater, R.layout.bottomsheet_tax_information_layout, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the default component
   * instead of inflating again.
   */
  public static BottomsheetTaxInformationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetTaxInformationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of bottomsheet_tax_information_layout, because the
    // lookup is keyed by that layout id.
    return (BottomsheetTaxInformationLayoutBinding)bind(component, view, R.layout.bottomsheet_tax_information_layout);
  }
}
