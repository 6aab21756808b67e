/*
 * Holds the missed-offer sheet's two buttons, close icon and offer text, and creates instances via
 * inflate and bind overloads that all use R.layout.bottomsheet_miss_offer_dilaog. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The data binding
 * library chooses the concrete subclass, which passes the found views to the protected
 * constructor. The binding itself sets no text or listeners.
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
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for bottomsheet_miss_offer_dilaog: the offer text, "Add" and "Leave offer" buttons and
 * the close icon of the sheet AddCashViewModel shows on back.
 */
public abstract class BottomsheetMissOfferDilaogBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once; callers attach click handlers and text through
   * them.
   */
  @NonNull
  public final MaterialButton btnAddCash;

  @NonNull
  public final MaterialButton btnLeaveOffer;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final MaterialTextView txtOffer;

  /**
   * Arguments must arrive as btnAddCash, btnLeaveOffer, imgCross, txtOffer; swapping the two
   * same-typed buttons would compile but bind the wrong view.
   */
  protected BottomsheetMissOfferDilaogBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialButton btnAddCash, MaterialButton btnLeaveOffer, AppCompatImageView
      imgCross, MaterialTextView txtOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCash = btnAddCash;
    this.btnLeaveOffer = btnLeaveOffer;
    this.imgCross = imgCross;
    this.txtOffer = txtOffer;
  }

  @NonNull
  public static BottomsheetMissOfferDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetMissOfferDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetMissOfferDilaogBinding>inflateInternal(inflater, R.layout.bottomsheet_miss_offer_dilaog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetMissOfferDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetMissOfferDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetMissOfferDilaogBinding>inflateInternal(inflater, R.layout.bottomsheet_miss_offer_dilaog, null, false, component);
  }

  public static BottomsheetMissOfferDilaogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetMissOfferDilaogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (BottomsheetMissOfferDilaogBinding)bind(component, view, R.layout.bottomsheet_miss_offer_dilaog);
  }
}
