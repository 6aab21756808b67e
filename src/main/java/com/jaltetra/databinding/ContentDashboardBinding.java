/*
 * Declares typed references to the views of content_dashboard, including the nested header binding
 * toolbarLayout, and holds the DashboardViewModel variable. The static inflate and bind overloads
 * resolve the layout id through ViewDataBinding, which creates the implementation. That class
 * locates the views and passes them to the protected constructor in parameter order. The model is
 * written through the abstract setViewModel and read back through getViewModel.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.DashboardViewModel;

/**
 * Binding for content_dashboard, the body of the user dashboard included by activity_dashboard.
 */
public abstract class ContentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialButton btnFreeChat;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout clFreeChat;

  @NonNull
  public final ConstraintLayout connectedAstroLayout;

  @NonNull
  public final FloatingActionButton fabMagic;

  @NonNull
  public final AppCompatImageView imageDetail;

  /**
   * A nested binding for the included header; its views are reached through it, and a full change
   * in it is observed by this binding.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvChatSubtitle;

  @NonNull
  public final MaterialTextView tvChatTitle;

  /**
   * Set only through setViewModel, which also raises a change notification and schedules a rebind.
   */
  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * The implementation passes 1 as _localFieldCount, reserving one observed slot for
   * toolbarLayout. Every other argument is a view that has already been found and cast.
   */
  protected ContentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, MaterialButton btnFreeChat,
      MaterialButton btnStart, MaterialButton cancelButton, ConstraintLayout clFreeChat,
      ConstraintLayout connectedAstroLayout, FloatingActionButton fabMagic,
      AppCompatImageView imageDetail, UserHeaderBinding toolbarLayout,
      MaterialTextView tvChatSubtitle, MaterialTextView tvChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.btnFreeChat = btnFreeChat;
    this.btnStart = btnStart;
    this.cancelButton = cancelButton;
    this.clFreeChat = clFreeChat;
    this.connectedAstroLayout = connectedAstroLayout;
    this.fabMagic = fabMagic;
    this.imageDetail = imageDetail;
    this.toolbarLayout = toolbarLayout;
    this.tvChatSubtitle = tvChatSubtitle;
    this.tvChatTitle = tvChatTitle;
  }

  /**
   * Abstract so that the implementation can flag the change and forward the model into
   * toolbarLayout on the next bind.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated path, using the default component. The CoordinatorLayout root is attached
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component. ViewDataBinding inflates the
   * layout id and returns the matching binding.
   */
  @NonNull
  @Deprecated
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentDashboardBinding>inflateInternal(inflater, R.layout.content_dashboard, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no container until the caller adds it.
   */
  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentDashboardBinding>inflateInternal(inflater, R.layout.content_dashboard, null, false, component);
  }

  /**
   * For a view already inflated from content_dashboard, using the default component.
   */
  public static ContentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (ContentDashboardBinding)bind(component, view, R.layout.content_dashboard);
  }
}
