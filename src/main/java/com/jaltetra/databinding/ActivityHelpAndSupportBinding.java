/*
 * Declares typed handles for the help and support screen and a slot for HelpAndSupportViewModel,
 * plus static factories that inflate activity_help_and_support or bind an already inflated root.
 * Every inflate and bind overload ends in a ViewDataBinding call carrying this layout id.
 * ActivityHelpAndSupportBindingImpl extends this class, fills the final fields from its mapped
 * view array and implements setViewModel.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.help_support.HelpAndSupportViewModel;

/**
 * Binding for activity_help_and_support: the support phone and email rows under the shared header.
 */
public abstract class ActivityHelpAndSupportBinding extends ViewDataBinding {
  /**
   * Call row; the Impl gives it the callback with source id 1, which calls askForPermission on the
   * view model.
   */
  @NonNull
  public final ConstraintLayout clCallLayout;

  /**
   * Email row; its callback has source id 2 and calls openAppOrWebsite with "gmail".
   */
  @NonNull
  public final ConstraintLayout clEmailLayout;

  @NonNull
  public final MaterialTextView emailTv;

  /**
   * Both text views are found by id, and this binding never writes to them.
   */
  @NonNull
  public final MaterialTextView mobileNumberTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested header binding; the Impl observes it and passes it the same view model and lifecycle
   * owner.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * Null until setViewModel runs. The click callbacks read it at tap time, so while it is null the
   * taps do nothing.
   */
  @Bindable
  protected HelpAndSupportViewModel mViewModel;

  protected ActivityHelpAndSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCallLayout, ConstraintLayout clEmailLayout,
      MaterialTextView emailTv, MaterialTextView mobileNumberTv, Toolbar toolbar,
      UserHeaderBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallLayout = clCallLayout;
    this.clEmailLayout = clEmailLayout;
    this.emailTv = emailTv;
    this.mobileNumberTv = mobileNumberTv;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable HelpAndSupportViewModel viewModel);

  @Nullable
  public HelpAndSupportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise it
   * is returned unattached.
   */
  @NonNull
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_help_and_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_help_and_support, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_help_and_support for the cast to hold.
   */
  public static ActivityHelpAndSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAndSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpAndSupportBinding)bind(component, view, R.layout.activity_help_and_support);
  }
}
