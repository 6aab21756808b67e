/*
 * Gives the dialog code direct final references to the popup's views, so it can set the adapter
 * and click handlers without any lookup by id. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.popup_magic_layout, and bind reaches
 * ViewDataBinding.bind; both return the concrete subclass for that layout. Overloads without a
 * component use DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for popup_magic_layout (MagicOfTheDayDialog): the card list, its title and the bookmark,
 * close and share buttons. No variables.
 */
public abstract class PopupMagicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBookmark;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0 because this layout
   * observes nothing.
   */
  protected PopupMagicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBookmark, AppCompatImageView btnClose, AppCompatImageView btnShare,
      RecyclerView questionRecyclerView, MaterialTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookmark = btnBookmark;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.questionRecyclerView = questionRecyclerView;
    this.subtitle = subtitle;
  }

  @NonNull
  public static PopupMagicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMagicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupMagicLayoutBinding>inflateInternal(inflater, R.layout.popup_magic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMagicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMagicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root tag are not applied and the view
    // comes back unattached.
    return ViewDataBinding.<PopupMagicLayoutBinding>inflateInternal(inflater, R.layout.popup_magic_layout, null, false, component);
  }

  public static PopupMagicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMagicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view inflated elsewhere. The cast holds only if that view came from
    // popup_magic_layout.
    return (PopupMagicLayoutBinding)bind(component, view, R.layout.popup_magic_layout);
  }
}
