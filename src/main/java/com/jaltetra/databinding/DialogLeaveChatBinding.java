/*
 * Declares the leave and stay buttons and the message text of the leave-chat dialog, along with
 * the static factories that create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_leave_chat, and each bind overload ends in
 * the base bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class DialogLeaveChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLeave;

  @NonNull
  public final AppCompatButton btnStay;

  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Receives the views in slot order: btnLeave from slot 1, btnStay from slot 2 and tvMessage from
   * slot 3.
   */
  protected DialogLeaveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLeave, AppCompatButton btnStay, MaterialTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeave = btnLeave;
    this.btnStay = btnStay;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the dialog view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLeaveChatBinding>inflateInternal(inflater, R.layout.dialog_leave_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLeaveChatBinding>inflateInternal(inflater, R.layout.dialog_leave_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_leave_chat, using the default component.
   */
  public static DialogLeaveChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLeaveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base class to this type.
    return (DialogLeaveChatBinding)bind(component, view, R.layout.dialog_leave_chat);
  }
}
