/*
 * Holds the sixteen id-bearing views of item_chat_user_layout: text views for the astrologer's
 * details, fees and labels, two chat actions, an image, an inner container and two plain views.
 * The class is abstract; the library creates its concrete subclass whenever inflate or bind is
 * called with this layout, and the constructor stores each located view. The fields are final, so
 * one binding keeps pointing at the same views for as long as its row exists.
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
 * Binding for item_chat_user_layout, one astrologer row of the dashboard list. No variables;
 * AstroMainAdapter fills every view.
 */
public abstract class ItemChatUserLayoutBinding extends ViewDataBinding {
  /**
   * btnChat and btnVideoChat are typed as MaterialTextView, not as buttons.
   */
  @NonNull
  public final MaterialTextView btnChat;

  @NonNull
  public final MaterialTextView btnVideoChat;

  /**
   * clMain is a ConstraintLayout inside the row. It is a different view from the row's root, which
   * sits in slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView imgAstro;

  @NonNull
  public final MaterialTextView tvOffer;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvUsablePromo;

  @NonNull
  public final MaterialTextView txtAstroDiscountFee;

  @NonNull
  public final MaterialTextView txtAstroExperience;

  @NonNull
  public final MaterialTextView txtAstroFee;

  @NonNull
  public final MaterialTextView txtAstroLanguage;

  @NonNull
  public final MaterialTextView txtAstroName;

  @NonNull
  public final MaterialTextView txtAstroType;

  @NonNull
  public final MaterialTextView txtStar;

  /**
   * view and viewRed are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewRed;

  /**
   * The parameter order fixes the order in which the subclass must pass the located views. Most
   * are MaterialTextView, so a swapped pair would compile and cast fine but fill the wrong fields.
   */
  protected ItemChatUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnChat, MaterialTextView btnVideoChat, ConstraintLayout clMain,
      AppCompatImageView imgAstro, MaterialTextView tvOffer, MaterialTextView tvStatus,
      MaterialTextView tvUsablePromo, MaterialTextView txtAstroDiscountFee,
      MaterialTextView txtAstroExperience, MaterialTextView txtAstroFee,
      MaterialTextView txtAstroLanguage, MaterialTextView txtAstroName,
      MaterialTextView txtAstroType, MaterialTextView txtStar, View view, View viewRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnVideoChat = btnVideoChat;
    this.clMain = clMain;
    this.imgAstro = imgAstro;
    this.tvOffer = tvOffer;
    this.tvStatus = tvStatus;
    this.tvUsablePromo = tvUsablePromo;
    this.txtAstroDiscountFee = txtAstroDiscountFee;
    this.txtAstroExperience = txtAstroExperience;
    this.txtAstroFee = txtAstroFee;
    this.txtAstroLanguage = txtAstroLanguage;
    this.txtAstroName = txtAstroName;
    this.txtAstroType = txtAstroType;
    this.txtStar = txtStar;
    this.view = view;
    this.viewRed = viewRed;
  }

  @NonNull
  public static ItemChatUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemChatUserLayoutBinding>inflateInternal(inflater, R.layout.item_chat_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's XML layout parameters are not resolved here.
    return ViewDataBinding.<ItemChatUserLayoutBinding>inflateInternal(inflater, R.layout.item_chat_user_layout, null, false, component);
  }

  public static ItemChatUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_chat_user_layout, since the layout id is what
    // selects this binding type.
    return (ItemChatUserLayoutBinding)bind(component, view, R.layout.item_chat_user_layout);
  }
}
