/*
 * Holds typed references to the eight views of the recharge-wallet bottom sheet and offers static
 * inflate and bind entry points that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_recharge_wallet, and every bind
 * overload ends in ViewDataBinding.bind with that same layout id. The data binding library picks
 * the concrete subclass, which fills the fields through the protected constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for bottom_sheet_recharge_wallet, the low-balance recharge sheet opened from BaseViewModel.
 */
public abstract class BottomSheetRechargeWalletBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor; callers read these to set
   * listeners, text and adapters, because the binding evaluates no expressions on them.
   */
  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final RecyclerView recRecharge;

  @NonNull
  public final MaterialTextView txtGst;

  @NonNull
  public final MaterialTextView txtRecharge;

  @NonNull
  public final MaterialTextView txtRechargeSubTitle;

  @NonNull
  public final MaterialTextView txtSum;

  @NonNull
  public final MaterialTextView txtSumDetail;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observable fields to
   * track, and the views must arrive in the declared order, since the three MaterialTextView pairs
   * would compile if swapped.
   */
  protected BottomSheetRechargeWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRecharge, AppCompatImageView imgCancel,
      RecyclerView recRecharge, MaterialTextView txtGst, MaterialTextView txtRecharge,
      MaterialTextView txtRechargeSubTitle, MaterialTextView txtSum,
      MaterialTextView txtSumDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.imgCancel = imgCancel;
    this.recRecharge = recRecharge;
    this.txtGst = txtGst;
    this.txtRecharge = txtRecharge;
    this.txtRechargeSubTitle = txtRechargeSubTitle;
    this.txtSum = txtSum;
    this.txtSumDetail = txtSumDetail;
  }

  @NonNull
  public static BottomSheetRechargeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated sheet is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRechargeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRechargeWalletBinding>inflateInternal(inflater, R.layout.bottom_sheet_recharge_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRechargeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRechargeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRechargeWalletBinding>inflateInternal(inflater, R.layout.bottom_sheet_recharge_wallet, null, false, component);
  }

  public static BottomSheetRechargeWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRechargeWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_recharge_wallet inflation; the result is cast to
    // this type.
    return (BottomSheetRechargeWalletBinding)bind(component, view, R.layout.bottom_sheet_recharge_wallet);
  }
}
