/*
 * Declares the typed binding for banner_layout with two bindable variables, a BannerData and a
 * BaseViewModel, whose setters the concrete binding implements. The static factories either
 * inflate the layout or bind an already inflated view. All of them reach
 * ViewDataBinding.inflateInternal or bind with R.layout.banner_layout, using the default component
 * unless one is passed.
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
import com.jaltetra.model.BannerData;
import com.jaltetra.ui.base.BaseViewModel;

/**
 * Binding for banner_layout, one banner of a banner carousel. data is the banner shown; viewModel
 * is the screen's view model.
 */
public abstract class BannerLayoutBinding extends ViewDataBinding {
  @Bindable
  protected BannerData mData;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Takes no view references; the subclass passes its own local field count.
   */
  protected BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BannerData data);

  @Nullable
  public BannerData getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BannerLayoutBinding>inflateInternal(inflater, R.layout.banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<BannerLayoutBinding>inflateInternal(inflater, R.layout.banner_layout, null, false, component);
  }

  public static BannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under banner_layout and casts it to this type, so view must
    // come from that layout.
    return (BannerLayoutBinding)bind(component, view, R.layout.banner_layout);
  }
}
