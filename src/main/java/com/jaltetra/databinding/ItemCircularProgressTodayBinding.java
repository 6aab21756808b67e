/*
 * Declares the binding for a layout with a circular progress indicator and a caption text view,
 * exposing both as final fields and offering static inflate and bind entry points. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those hand the layout id to ViewDataBinding, which builds the concrete binding
 * for that layout. It holds no bindable variable, so callers set the indicator and caption
 * directly through the fields.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_circular_progress_today, one circular score of today's horoscope.
 */
public abstract class ItemCircularProgressTodayBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator circularProgressPersonal;

  @NonNull
  public final MaterialTextView txtPersonalBottom;

  /**
   * Only the implementing class calls this, passing the views it has already pulled out of the
   * mapped array.
   */
  protected ItemCircularProgressTodayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressIndicator circularProgressPersonal,
      MaterialTextView txtPersonalBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressPersonal = circularProgressPersonal;
    this.txtPersonalBottom = txtPersonalBottom;
  }

  @NonNull
  public static ItemCircularProgressTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircularProgressTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given; with false, root only supplies layout parameters and the
    // caller adds the view itself.
    return ViewDataBinding.<ItemCircularProgressTodayBinding>inflateInternal(inflater, R.layout.item_circular_progress_today, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircularProgressTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircularProgressTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCircularProgressTodayBinding>inflateInternal(inflater, R.layout.item_circular_progress_today, null, false, component);
  }

  public static ItemCircularProgressTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircularProgressTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from item_circular_progress_today.
    return (ItemCircularProgressTodayBinding)bind(component, view, R.layout.item_circular_progress_today);
  }
}
