/*
 * Data-binding class for activity_add_cash: holds each view with an id as a final field, plus the
 * AddCashViewModel variable. Every inflate and bind factory ends in ViewDataBinding's generic
 * helpers with this layout's id. Those helpers create the concrete subclass, which fills these
 * fields through the constructor. setViewModel is left to that subclass, which stores mViewModel
 * and schedules a rebind of the layout's expressions.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.add_cash.AddCashViewModel;

/**
 * Binding for activity_add_cash, used by AddCashActivity and by the dashboard's WalletFragment.
 */
public abstract class ActivityAddCashBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddCash;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatEditText edtPromoCode;

  @NonNull
  public final AppCompatEditText etAddCash;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final RecyclerView recQuickSelect;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The included header layout, held as its own binding rather than as a plain view.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtPromoApply;

  @NonNull
  public final MaterialTextView txtTotalDeposit;

  @NonNull
  public final MaterialTextView txtViewEnterAmount;

  @NonNull
  public final MaterialTextView txtViewProboAmount;

  @Bindable
  protected AddCashViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the concrete binding tracks for changes.
   */
  protected ActivityAddCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddCash, MaterialButton btnApply, AppCompatEditText edtPromoCode,
      AppCompatEditText etAddCash, AppCompatImageView imgCross, AppCompatImageView ivWallet,
      RecyclerView recQuickSelect, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout swipeToRefresh, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView txtPromoApply,
      MaterialTextView txtTotalDeposit, MaterialTextView txtViewEnterAmount,
      MaterialTextView txtViewProboAmount) {
    // The superclass keeps the component and root view; the fields are only assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCash = btnAddCash;
    this.btnApply = btnApply;
    this.edtPromoCode = edtPromoCode;
    this.etAddCash = etAddCash;
    this.imgCross = imgCross;
    this.ivWallet = ivWallet;
    this.recQuickSelect = recQuickSelect;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtPromoApply = txtPromoApply;
    this.txtTotalDeposit = txtTotalDeposit;
    this.txtViewEnterAmount = txtViewEnterAmount;
    this.txtViewProboAmount = txtViewProboAmount;
  }

  public abstract void setViewModel(@Nullable AddCashViewModel viewModel);

  @Nullable
  public AddCashViewModel getViewModel() {
    // Returns the value last set, or null before setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAddCashBinding>inflateInternal(inflater, R.layout.activity_add_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root params from the XML are not applied.
    return ViewDataBinding.<ActivityAddCashBinding>inflateInternal(inflater, R.layout.activity_add_cash, null, false, component);
  }

  public static ActivityAddCashBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCashBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by this layout's id, so view must be the root of activity_add_cash for the cast to
    // hold.
    return (ActivityAddCashBinding)bind(component, view, R.layout.activity_add_cash);
  }
}
