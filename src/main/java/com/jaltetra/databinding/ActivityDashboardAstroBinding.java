/*
 * Declares typed references to the astrologer dashboard layout's drawer, navigation view and two
 * include bindings, along with the bindable view model field. Static factories inflate or bind
 * that layout and return the concrete subclass, which implements setViewModel and all rebinding.
 * This class only stores what that subclass's constructor hands in.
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
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel;

/**
 * Binding for activity_dashboard_astro: the astrologer drawer with its side menu include, and the
 * content_astro_dashboard include.
 */
public abstract class ActivityDashboardAstroBinding extends ViewDataBinding {
  @NonNull
  public final ContentAstroDashboardBinding container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavSideMenuAstrologerBinding navSidemenu;

  @NonNull
  public final NavigationView navView;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected DashboardAstroViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many child objects the subclass observes. The four
   * references are stored as given, without checks.
   */
  protected ActivityDashboardAstroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentAstroDashboardBinding container, DrawerLayout drawerLayout,
      NavSideMenuAstrologerBinding navSidemenu, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navSidemenu = navSidemenu;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable DashboardAstroViewModel viewModel);

  @Nullable
  public DashboardAstroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDashboardAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil. When attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dashboard_astro and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<ActivityDashboardAstroBinding>inflateInternal(inflater, R.layout.activity_dashboard_astro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityDashboardAstroBinding>inflateInternal(inflater, R.layout.activity_dashboard_astro, null, false, component);
  }

  public static ActivityDashboardAstroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardAstroBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // activity_dashboard_astro.
    return (ActivityDashboardAstroBinding)bind(component, view, R.layout.activity_dashboard_astro);
  }
}
