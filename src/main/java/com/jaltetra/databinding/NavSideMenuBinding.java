/*
 * Holds the views of the nav_side_menu layout that code needs, plus a BaseViewModel and a
 * DashboardViewModel as bindable variables. Every inflate and bind overload resolves to the
 * nav_side_menu layout id. The setters for the two variables are abstract, so a concrete subclass
 * decides how a new value reaches the views. The getters return whatever the subclass last stored,
 * which is null until a setter runs.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.base.BaseViewModel;
import com.jaltetra.ui.screens.dashboard.DashboardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Compared with the astrologer menu, this class adds btnNo, icEdit, txtMobileNo, txtUserName and
 * txtVersion, and has no gallery or verify views. The two share no type below ViewDataBinding, so
 * code serving both menus can rely only on fields they both declare.
 */
public abstract class NavSideMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final MaterialTextView btnUpdate;

  @NonNull
  public final CircleImageView cimgUser;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clProfileView;

  @NonNull
  public final ConstraintLayout clUpdateLayout;

  @NonNull
  public final CircleImageView icEdit;

  @NonNull
  public final AppCompatImageView imgNavFacebook;

  @NonNull
  public final AppCompatImageView imgNavInstagram;

  @NonNull
  public final AppCompatImageView imgNavTelegram;

  @NonNull
  public final AppCompatImageView imgNavTwitter;

  @NonNull
  public final AppCompatImageView imgNavWhatsapp;

  @NonNull
  public final AppCompatImageView imgNavYoutube;

  @NonNull
  public final RecyclerView rvSidemenu;

  @NonNull
  public final MaterialTextView txtAppUpdate;

  @NonNull
  public final MaterialTextView txtConnectWithUs;

  @NonNull
  public final MaterialTextView txtMobileNo;

  @NonNull
  public final MaterialTextView txtNewVersion;

  @NonNull
  public final MaterialTextView txtUserName;

  @NonNull
  public final MaterialTextView txtVersion;

  @NonNull
  public final ConstraintLayout userHeader;

  /**
   * Typed as the base view model so any subclass of it can be bound; the dashboard-specific model
   * is kept separately in mViewModelDashboard.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected DashboardViewModel mViewModelDashboard;

  /**
   * The arguments follow field names in alphabetical order, and the subclass must pass its views
   * in that order. Many share a type, so a swap still compiles and puts a view in the wrong field.
   */
  protected NavSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNo, MaterialTextView btnUpdate, CircleImageView cimgUser,
      ConstraintLayout clBottom, ConstraintLayout clContactUs, ConstraintLayout clProfileView,
      ConstraintLayout clUpdateLayout, CircleImageView icEdit, AppCompatImageView imgNavFacebook,
      AppCompatImageView imgNavInstagram, AppCompatImageView imgNavTelegram,
      AppCompatImageView imgNavTwitter, AppCompatImageView imgNavWhatsapp,
      AppCompatImageView imgNavYoutube, RecyclerView rvSidemenu, MaterialTextView txtAppUpdate,
      MaterialTextView txtConnectWithUs, MaterialTextView txtMobileNo,
      MaterialTextView txtNewVersion, MaterialTextView txtUserName, MaterialTextView txtVersion,
      ConstraintLayout userHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnUpdate = btnUpdate;
    this.cimgUser = cimgUser;
    this.clBottom = clBottom;
    this.clContactUs = clContactUs;
    this.clProfileView = clProfileView;
    this.clUpdateLayout = clUpdateLayout;
    this.icEdit = icEdit;
    this.imgNavFacebook = imgNavFacebook;
    this.imgNavInstagram = imgNavInstagram;
    this.imgNavTelegram = imgNavTelegram;
    this.imgNavTwitter = imgNavTwitter;
    this.imgNavWhatsapp = imgNavWhatsapp;
    this.imgNavYoutube = imgNavYoutube;
    this.rvSidemenu = rvSidemenu;
    this.txtAppUpdate = txtAppUpdate;
    this.txtConnectWithUs = txtConnectWithUs;
    this.txtMobileNo = txtMobileNo;
    this.txtNewVersion = txtNewVersion;
    this.txtUserName = txtUserName;
    this.txtVersion = txtVersion;
    this.userHeader = userHeader;
  }

  /**
   * The subclass stores the model and decides whether to schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the dashboard model.
   */
  public abstract void setViewModelDashboard(@Nullable DashboardViewModel viewModelDashboard);

  @Nullable
  public DashboardViewModel getViewModelDashboard() {
    // Returns null if setViewModelDashboard has not been called.
    return mViewModelDashboard;
  }

  @NonNull
  public static NavSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static NavSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.nav_side_menu against root. With attachToRoot true the view is added to
    // root; otherwise root only supplies layout params.
    return ViewDataBinding.<NavSideMenuBinding>inflateInternal(inflater, R.layout.nav_side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static NavSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static NavSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: with no parent, no parent layout params are applied, and the caller must
    // add the root view itself.
    return ViewDataBinding.<NavSideMenuBinding>inflateInternal(inflater, R.layout.nav_side_menu, null, false, component);
  }

  public static NavSideMenuBinding bind(@NonNull View view) {
    // Wraps a view already inflated from nav_side_menu, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static NavSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavSideMenuBinding)bind(component, view, R.layout.nav_side_menu);
  }
}
