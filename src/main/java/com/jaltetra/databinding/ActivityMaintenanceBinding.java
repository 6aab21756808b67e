/*
 * Declares typed view fields and two bindable variables for the maintenance layout, along with
 * static `inflate` and `bind` factories that all target `R.layout.activity_maintenance`. The
 * overloads without a component supply `DataBindingUtil`'s default component and delegate to the
 * deprecated overloads. Those overloads call the `ViewDataBinding` base to inflate or bind the
 * layout and return an instance of a subclass that fills these fields and implements the abstract
 * setters.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.ui.screens.maintenance.MaintenanceViewModel;

public abstract class ActivityMaintenanceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnNext;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView clUpdateInfo;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView imgAnim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgLogo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout swipeToRefresh;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDesc;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  /**
   * Holds whatever the subclass's `setViewModel` stored. The getter returns it as is, possibly
   * null.
   */
  @Bindable
  protected MaintenanceViewModel mViewModel;

  /**
   * This is a boxed, nullable Boolean, so it has three states: true, false, or never set.
   */
  @Bindable
  protected java.lang.Boolean mTypeMaintenance;

  /**
   * `_localFieldCount` tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored unchanged in the matching public final field.
   */
  protected ActivityMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.textview.MaterialTextView btnNext,
      com.google.android.material.textview.MaterialTextView clUpdateInfo,
      com.airbnb.lottie.LottieAnimationView imgAnim,
      androidx.appcompat.widget.AppCompatImageView imgLogo,
      androidx.constraintlayout.widget.ConstraintLayout swipeToRefresh,
      com.google.android.material.textview.MaterialTextView txtDesc,
      com.google.android.material.textview.MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clUpdateInfo = clUpdateInfo;
    this.imgAnim = imgAnim;
    this.imgLogo = imgLogo;
    this.swipeToRefresh = swipeToRefresh;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  /**
   * Left abstract, so the subclass decides whether storing a new model marks the bindings dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

  @Nullable
  public MaintenanceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTypeMaintenance(@Nullable Boolean typeMaintenance);

  @Nullable
  public Boolean getTypeMaintenance() {
    return mTypeMaintenance;
  }

  /**
   * `root` and `attachToRoot` follow `LayoutInflater` rules. When `attachToRoot` is true, the
   * inflated layout is added to `root`, which must then be non-null.
   */
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes the layout id, so the returned binding always belongs to `activity_maintenance`,
    // whatever the caller's context.
    return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so no layout params from a parent are applied to
   * the root.
   */
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from `activity_maintenance`, instead of inflating a new
   * one.
   */
  public static ActivityMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMaintenanceBinding)bind(bindingComponent, view, R.layout.activity_maintenance);
  }
}
