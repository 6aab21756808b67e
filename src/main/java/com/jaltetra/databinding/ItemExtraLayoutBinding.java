/*
 * Declares the binding for the astrologer card layout. Its layouts, icons, text views and a plain
 * View are kept as final public fields that callers fill directly, since the layout defines no
 * bound variables. Static inflate overloads pick the layout id and default component and let
 * ViewDataBinding build the concrete binding. bind does the same for a view already inflated from
 * this layout.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_extra_layout, one astrologer card inside a dashboard section row. No variables.
 */
public abstract class ItemExtraLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAstroDetail;

  @NonNull
  public final ConstraintLayout constConnecting;

  @NonNull
  public final AppCompatImageView ivChatIcon;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final ConstraintLayout layoutExtraAdapter;

  @NonNull
  public final MaterialTextView tvChat;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView txtAstroDiscountFee;

  @NonNull
  public final MaterialTextView txtAstroFee;

  @NonNull
  public final View view;

  /**
   * Called by the implementing class with the views it found; each is stored once and never
   * reassigned, so the fields stay valid for the life of the binding.
   */
  protected ItemExtraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAstroDetail, ConstraintLayout constConnecting,
      AppCompatImageView ivChatIcon, AppCompatImageView ivGuide, ConstraintLayout layoutExtraAdapter,
      MaterialTextView tvChat, MaterialTextView tvLanguage, MaterialTextView tvName,
      MaterialTextView txtAstroDiscountFee, MaterialTextView txtAstroFee, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAstroDetail = clAstroDetail;
    this.constConnecting = constConnecting;
    this.ivChatIcon = ivChatIcon;
    this.ivGuide = ivGuide;
    this.layoutExtraAdapter = layoutExtraAdapter;
    this.tvChat = tvChat;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.txtAstroDiscountFee = txtAstroDiscountFee;
    this.txtAstroFee = txtAstroFee;
    this.view = view;
  }

  @NonNull
  public static ItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured as given; with false, the caller decides when to add the root.
    return ViewDataBinding.<ItemExtraLayoutBinding>inflateInternal(inflater, R.layout.item_extra_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then the two-argument overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtraLayoutBinding>inflateInternal(inflater, R.layout.item_extra_layout, null, false, component);
  }

  public static ItemExtraLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_extra_layout.
    return (ItemExtraLayoutBinding)bind(component, view, R.layout.item_extra_layout);
  }
}
