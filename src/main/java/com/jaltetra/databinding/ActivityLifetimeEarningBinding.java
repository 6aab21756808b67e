/*
 * Holds typed handles for the lifetime earnings screen, along with a LifetimeEarningViewModel
 * slot. The handles cover the toolbar, the nested header binding, and text views for the lifetime
 * total and the call, chat and video amounts. All inflate and bind overloads end in
 * ViewDataBinding calls carrying R.layout.activity_lifetime_earning. A subclass supplies
 * setViewModel and the field values.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.lifetime_earning.LifetimeEarningViewModel;

/**
 * Binding for activity_lifetime_earning: the lifetime total and the chat, call and video totals.
 */
public abstract class ActivityLifetimeEarningBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested header binding; the header's own views are reached through it, not through fields here.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * The four amount fields are final and declared non-null; nothing in this class decides the text
   * they show.
   */
  @NonNull
  public final MaterialTextView tvCallAmount;

  @NonNull
  public final MaterialTextView tvChatAmount;

  @NonNull
  public final MaterialTextView tvLifetimeEarning;

  @NonNull
  public final MaterialTextView tvVideoAmount;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected LifetimeEarningViewModel mViewModel;

  /**
   * _localFieldCount is how many child fields the base class observes; the remaining arguments are
   * the views, in field order.
   */
  protected ActivityLifetimeEarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView tvCallAmount, MaterialTextView tvChatAmount,
      MaterialTextView tvLifetimeEarning, MaterialTextView tvVideoAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCallAmount = tvCallAmount;
    this.tvChatAmount = tvChatAmount;
    this.tvLifetimeEarning = tvLifetimeEarning;
    this.tvVideoAmount = tvVideoAmount;
  }

  public abstract void setViewModel(@Nullable LifetimeEarningViewModel viewModel);

  @Nullable
  public LifetimeEarningViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityLifetimeEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifetimeEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifetimeEarningBinding>inflateInternal(inflater, R.layout.activity_lifetime_earning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLifetimeEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and no attach, so the tree is returned detached.
   */
  @NonNull
  @Deprecated
  public static ActivityLifetimeEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLifetimeEarningBinding>inflateInternal(inflater, R.layout.activity_lifetime_earning, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_lifetime_earning; bind casts the result to this
   * type.
   */
  public static ActivityLifetimeEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLifetimeEarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLifetimeEarningBinding)bind(component, view, R.layout.activity_lifetime_earning);
  }
}
