/*
 * Declares typed handles for R.layout.activity_welocme_message: a submit button, two text inputs
 * with their labels, the root layout, a toolbar and the included header binding. No binding
 * variable is declared, so callers work only through these fields. The inflate overloads build the
 * tree from that layout, and the bind overloads wrap a tree already inflated from it. The short
 * forms supply DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ActivityWelocmeMessageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etDescription;

  /**
   * Outer container of this layout's tree, read like any other view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText tilMessageName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for the header include, not a View; reach the header's views through its
   * fields.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvMessageName;

  /**
   * Parameters are assigned in field order; a subclass passes views already cast to these types.
   * _localFieldCount sizes the observable slots that the base class reserves.
   */
  protected ActivityWelocmeMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSubmit, TextInputEditText etDescription,
      ConstraintLayout main, TextInputEditText tilMessageName, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView tvDescription,
      MaterialTextView tvMessageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.main = main;
    this.tilMessageName = tilMessageName;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDescription = tvDescription;
    this.tvMessageName = tvMessageName;
  }

  @NonNull
  public static ActivityWelocmeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot and a nullable root keep their
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelocmeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelocmeMessageBinding>inflateInternal(inflater, R.layout.activity_welocme_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelocmeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelocmeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the outer view's layout params are not
    // resolved against one.
    return ViewDataBinding.<ActivityWelocmeMessageBinding>inflateInternal(inflater, R.layout.activity_welocme_message, null, false, component);
  }

  public static ActivityWelocmeMessageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelocmeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to activity_welocme_message.
    return (ActivityWelocmeMessageBinding)bind(component, view, R.layout.activity_welocme_message);
  }
}
