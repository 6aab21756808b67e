/*
 * Declares typed handles for R.layout.activity_webpages: a progress bar, a toolbar, the included
 * header binding and a WebView. It also holds a view model slot that a subclass fills through
 * setViewModel. The short inflate and bind overloads pass DataBindingUtil.getDefaultComponent(),
 * and the long ones inflate or wrap this layout through ViewDataBinding.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.ui.screens.webPage.WebPagesViewModel;

public abstract class ActivityWebpagesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * The model is written by the subclass's setViewModel and read back by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected WebPagesViewModel mViewModel;

  protected ActivityWebpagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Toolbar toolbar, UserHeaderBinding toolbarLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; views change on the next
   * binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable WebPagesViewModel viewModel);

  @Nullable
  public WebPagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebpagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebpagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and a nullable root follow LayoutInflater rules; the layout id fixes which tree
    // is built.
    return ViewDataBinding.<ActivityWebpagesBinding>inflateInternal(inflater, R.layout.activity_webpages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebpagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebpagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityWebpagesBinding>inflateInternal(inflater, R.layout.activity_webpages, null, false, component);
  }

  public static ActivityWebpagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebpagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_webpages tree.
    return (ActivityWebpagesBinding)bind(component, view, R.layout.activity_webpages);
  }
}
