/*
 * Holds the row's text view and its string, and builds a binding for R.layout.item_single_text
 * from a layout inflater or from a view that is already inflated. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so the data
 * binding library returns the concrete subclass. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers set the text through setData, whose body is in
 * the subclass.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_single_text: one text row (a language or an expertise).
 */
public abstract class ItemSingleTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * The current row text. getData returns it unchanged, so it is null until setData is first
   * called.
   */
  @Bindable
  protected String mData;

  protected ItemSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shortcut that passes the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the view's parent or only supplies its layout
    // params.
    return ViewDataBinding.<ItemSingleTextBinding>inflateInternal(inflater, R.layout.item_single_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and the caller must
    // add it.
    return ViewDataBinding.<ItemSingleTextBinding>inflateInternal(inflater, R.layout.item_single_text, null, false, component);
  }

  public static ItemSingleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingleTextBinding)bind(component, view, R.layout.item_single_text);
  }
}
