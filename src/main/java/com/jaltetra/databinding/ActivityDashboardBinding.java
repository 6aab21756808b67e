/*
 * Declares typed references to the user dashboard layout's drawer, navigation view and two include
 * bindings, plus the bindable DashboardViewModel field. Static factories inflate or bind
 * activity_dashboard and return the concrete subclass, which supplies setViewModel and all
 * rebinding. This class only stores what that subclass constructor passes in.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.DashboardViewModel;

/**
 * Binding for activity_dashboard: the drawer, its navigation view with the side menu include, and
 * the content_dashboard include that holds the toolbar, the bottom navigation and the session bar.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ContentDashboardBinding container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavSideMenuBinding navSidemenu;

  @NonNull
  public final NavigationView navView;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
   * until a model is set.
   */
  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * _localFieldCount is the number of child objects the subclass observes. The references are kept
   * exactly as passed.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentDashboardBinding container, DrawerLayout drawerLayout, NavSideMenuBinding navSidemenu,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navSidemenu = navSidemenu;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil's default. If attachToRoot is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dashboard and casts the binding it creates to
    // this type.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only for views inflated from
    // activity_dashboard.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
