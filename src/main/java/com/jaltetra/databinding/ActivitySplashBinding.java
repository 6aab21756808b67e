/*
 * Provides a data-binding class for the splash layout, giving typed fields for its start button
 * and its Lottie animation view. Each static method inflates R.layout.activity_splash or wraps an
 * existing view and delegates to ViewDataBinding, with the non-deprecated overloads filling in
 * DataBindingUtil's default component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jaltetra.R;

/**
 * Abstract so that the framework's generated subclass supplies the binding logic; it declares no
 * bindable variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLetsStart;

  @NonNull
  public final LottieAnimationView imgReal11features;

  /**
   * Both views arrive from the subclass in this argument order and are stored once as final
   * fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLetsStart, LottieAnimationView imgReal11features) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsStart = btnLetsStart;
    this.imgReal11features = imgReal11features;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the framework maps to that
    // layout id, cast to this type.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind confirms that the view came from the splash layout before creating the binding, and the
   * result is cast to this class.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
