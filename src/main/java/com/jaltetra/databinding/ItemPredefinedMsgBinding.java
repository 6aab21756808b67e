/*
 * Holds typed references to the views of the item_predefined_msg layout and to the PredefinedMsg
 * shown in them. Callers get an instance from an inflate method, which builds a new view tree, or
 * from bind, which attaches to a view tree that already exists. Both paths resolve to the layout's
 * binding subclass. The item goes in through setItem, which the subclass implements, and getItem
 * returns whatever was last stored in mItem.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.PredefinedMsg;

/**
 * Binding for item_predefined_msg: a quick reply's name and text with send, edit and delete icons.
 */
public abstract class ItemPredefinedMsgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Holds the last item passed to setItem. It starts as null, and getItem hands it back as is.
   */
  @Bindable
  protected PredefinedMsg mItem;

  /**
   * The views arrive already resolved, and this constructor only stores them. The order of the
   * view arguments must therefore match the order the subclass passes them in.
   */
  protected ItemPredefinedMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDelete, AppCompatImageView imgEdit, AppCompatImageView imgSend,
      MaterialTextView tvMessage, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgSend = imgSend;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PredefinedMsg item);

  @Nullable
  public PredefinedMsg getItem() {
    return mItem;
  }

  /**
   * Uses the default component. With attachToRoot true the new row is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemPredefinedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPredefinedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPredefinedMsgBinding>inflateInternal(inflater, R.layout.item_predefined_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPredefinedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the row comes back detached and with no
   * parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemPredefinedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPredefinedMsgBinding>inflateInternal(inflater, R.layout.item_predefined_msg, null, false, component);
  }

  public static ItemPredefinedMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view inflated from item_predefined_msg and casts it to
   * this type.
   */
  @Deprecated
  public static ItemPredefinedMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPredefinedMsgBinding)bind(component, view, R.layout.item_predefined_msg);
  }
}
