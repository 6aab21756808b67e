/*
 * Declares the close icon and free-chat button of the first-chat dialog and the static factories
 * for them. All inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.dialog_first_chat, and both bind overloads route to the base bind with that id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jaltetra.R;

public abstract class DialogFirstChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnFreeChat;

  /**
   * btnClose arrives from slot 1 and btnFreeChat from slot 2 of the subclass's bindings array.
   */
  protected DialogFirstChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, MaterialButton btnFreeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFreeChat = btnFreeChat;
  }

  @NonNull
  public static DialogFirstChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstChatBinding>inflateInternal(inflater, R.layout.dialog_first_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstChatBinding>inflateInternal(inflater, R.layout.dialog_first_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogFirstChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the base class to this type.
    return (DialogFirstChatBinding)bind(component, view, R.layout.dialog_first_chat);
  }
}
