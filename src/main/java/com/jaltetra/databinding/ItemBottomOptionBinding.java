/*
 * Declares a binding for the item_bottom_option layout. It exposes only the icon and title views
 * and has no bindable variables, so callers set the icon and the text on the views directly. The
 * inflate and bind methods load or wrap that layout through the data-binding base class, which
 * returns the concrete ItemBottomOptionBindingImpl.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public abstract class ItemBottomOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the two views once; they are final and never reassigned.
   */
  protected ItemBottomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root; the default binding component
   * is supplied.
   */
  @NonNull
  public static ItemBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomOptionBinding>inflateInternal(inflater, R.layout.item_bottom_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that inflates with no parent, using a binding component the caller passes
   * in.
   */
  @NonNull
  @Deprecated
  public static ItemBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomOptionBinding>inflateInternal(inflater, R.layout.item_bottom_option, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_bottom_option; the cast assumes the view came from
   * that layout.
   */
  public static ItemBottomOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomOptionBinding)bind(component, view, R.layout.item_bottom_option);
  }
}
