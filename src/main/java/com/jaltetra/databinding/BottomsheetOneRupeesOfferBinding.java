/*
 * Holds the one-rupee offer sheet's offer image, close icon, heading, subtitle and chat and call
 * controls. Its inflate and bind overloads all resolve to R.layout.bottomsheet_one_rupees_offer,
 * and those without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills the fields through the protected constructor. Callers set text, images and click handlers
 * through the public fields.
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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for bottomsheet_one_rupees_offer (OfferBottomSheet): offer image, heading, subtitle and
 * the chat, call and close actions. No variables.
 */
public abstract class BottomsheetOneRupeesOfferBinding extends ViewDataBinding {
  /**
   * The call and chat actions are typed as MaterialTextView, not a button class, so callers attach
   * click listeners to them directly.
   */
  @NonNull
  public final MaterialTextView btnCall;

  @NonNull
  public final MaterialTextView btnChat;

  @NonNull
  public final AppCompatImageView ivAstro;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final MaterialTextView tvSubTitleText;

  /**
   * The two AppCompatImageView and four MaterialTextView arguments must keep this order; a swap
   * between same-typed arguments compiles but binds the wrong views.
   */
  protected BottomsheetOneRupeesOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnCall, MaterialTextView btnChat,
      AppCompatImageView ivAstro, AppCompatImageView ivClose, MaterialTextView tvHeading,
      MaterialTextView tvSubTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.ivAstro = ivAstro;
    this.ivClose = ivClose;
    this.tvHeading = tvHeading;
    this.tvSubTitleText = tvSubTitleText;
  }

  @NonNull
  public static BottomsheetOneRupeesOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetOneRupeesOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetOneRupeesOfferBinding>inflateInternal(inflater, R.layout.bottomsheet_one_rupees_offer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetOneRupeesOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetOneRupeesOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetOneRupeesOfferBinding>inflateInternal(inflater, R.layout.bottomsheet_one_rupees_offer, null, false, component);
  }

  public static BottomsheetOneRupeesOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetOneRupeesOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (BottomsheetOneRupeesOfferBinding)bind(component, view, R.layout.bottomsheet_one_rupees_offer);
  }
}
