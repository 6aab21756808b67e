/*
 * Exposes the card view of the dialog layout and a bindable CommonDialogViewModel. Its static
 * factories inflate R.layout.layout_dialog or bind a view already showing it. Setting the view
 * model is left to a subclass through setViewModel; getViewModel returns the stored field, which
 * is null until one is set.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.dialog.common_dialog.CommonDialogViewModel;

public abstract class LayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView imgCardView;

  @Bindable
  protected CommonDialogViewModel mViewModel;

  /**
   * Only this one view is held as a field; the rest of the layout is reached through the root.
   */
  protected LayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imgCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardView = imgCardView;
  }

  public abstract void setViewModel(@Nullable CommonDialogViewModel viewModel);

  @Nullable
  public CommonDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, R.layout.layout_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, R.layout.layout_dialog, null, false, component);
  }

  public static LayoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_dialog.
    return (LayoutDialogBinding)bind(component, view, R.layout.layout_dialog);
  }
}
