/*
 * Exposes typed references to the views of content_astro_dashboard, including the binding of the
 * included user_header as toolbarLayout, and holds the DashboardAstroViewModel variable. Static
 * inflate and bind overloads go through ViewDataBinding with this layout id, which yields the
 * implementation that fills the fields through the protected constructor. setViewModel is abstract
 * so the implementation can both store the model and forward it into the header; getViewModel only
 * reads the stored field.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel;

/**
 * Binding for content_astro_dashboard, the body of the astrologer dashboard: toolbar, bottom
 * navigation and the running-session bar.
 */
public abstract class ContentAstroDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ConstraintLayout connectedAstroLayout;

  @NonNull
  public final MaterialTextView constraintLayout;

  @NonNull
  public final AppCompatImageView imageDetail;

  @NonNull
  public final MaterialTextView timerCount;

  /**
   * This is a nested binding rather than a view. Its root view sits inside this layout's
   * hierarchy, and a full change in it reaches this binding as local field 0.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvChatTitle;

  /**
   * Written only by the implementation's setViewModel, which also sends a change notification for
   * it.
   */
  @Bindable
  protected DashboardAstroViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 1, for the
   * included header.
   */
  protected ContentAstroDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, MaterialButton btnStart,
      ConstraintLayout connectedAstroLayout, MaterialTextView constraintLayout,
      AppCompatImageView imageDetail, MaterialTextView timerCount, UserHeaderBinding toolbarLayout,
      MaterialTextView tvChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.btnStart = btnStart;
    this.connectedAstroLayout = connectedAstroLayout;
    this.constraintLayout = constraintLayout;
    this.imageDetail = imageDetail;
    this.timerCount = timerCount;
    this.toolbarLayout = toolbarLayout;
    this.tvChatTitle = tvChatTitle;
  }

  /**
   * The implementation stores the model, sets a dirty bit and schedules a rebind in one call.
   * Assigning mViewModel directly would skip the rebind, so the header would never receive the
   * model.
   */
  public abstract void setViewModel(@Nullable DashboardAstroViewModel viewModel);

  @Nullable
  public DashboardAstroViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the CoordinatorLayout root is
   * added to root.
   */
  @NonNull
  public static ContentAstroDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAstroDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentAstroDashboardBinding>inflateInternal(inflater, R.layout.content_astro_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root are not applied until the caller
   * places it in a container.
   */
  @NonNull
  public static ContentAstroDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAstroDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAstroDashboardBinding>inflateInternal(inflater, R.layout.content_astro_dashboard, null, false, component);
  }

  /**
   * Attaches to a view already inflated from content_astro_dashboard instead of inflating a new
   * one.
   */
  public static ContentAstroDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAstroDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this layout id.
    return (ContentAstroDashboardBinding)bind(component, view, R.layout.content_astro_dashboard);
  }
}
