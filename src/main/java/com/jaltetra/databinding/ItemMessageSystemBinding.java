/*
 * Holds the views of the item_message_system layout as four final fields, and offers static ways
 * to inflate that layout or bind to a view that is already inflated. Every inflate or bind path
 * ends in ViewDataBinding with R.layout.item_message_system. That call picks the concrete
 * subclass, which fills the fields through the protected constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ItemMessageSystemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout constLayout;

  @NonNull
  public final MaterialTextView textMessage;

  @NonNull
  public final MaterialTextView textMessageTime;

  /**
   * Stores each view argument in the field of the same name with no checks, so the caller must
   * pass the layout's views in this parameter order.
   */
  protected ItemMessageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ConstraintLayout constLayout, MaterialTextView textMessage,
      MaterialTextView textMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.constLayout = constLayout;
    this.textMessage = textMessage;
    this.textMessageTime = textMessageTime;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may supply layout parameters even when attachToRoot is false, and the inflated item is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMessageSystemBinding>inflateInternal(inflater, R.layout.item_message_system, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemMessageSystemBinding>inflateInternal(inflater, R.layout.item_message_system, null, false, component);
  }

  public static ItemMessageSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up by the item_message_system layout id, and the result is cast to this
    // type.
    return (ItemMessageSystemBinding)bind(component, view, R.layout.item_message_system);
  }
}
