/*
 * Declares the view holder and bindable state for a price row driven by a
 * ChatUserAstrologerViewModel, while a subclass handles dirty tracking and view updates. The
 * constructor stores seven view references once. Five protected variables (actual price, offer
 * price, price, type and the view model) are exposed through the getters here, but they change
 * only through abstract setters, so that the views refresh. All the inflate and bind overloads end
 * in the data-binding library with the layout item_time_layout_chat, using the default component
 * unless one is given.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel;

public abstract class ItemTimeLayoutChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOfferView;

  @NonNull
  public final MaterialTextView txtMin;

  @NonNull
  public final MaterialTextView txtMin5;

  @NonNull
  public final MaterialTextView txtOffer;

  @NonNull
  public final MaterialTextView txtPrice;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout viewMinValue;

  @Bindable
  protected String mActualPrice;

  @Bindable
  protected double mOfferPrice;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mType;

  @Bindable
  protected ChatUserAstrologerViewModel mVModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields this binding
   * watches.
   */
  protected ItemTimeLayoutChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOfferView, MaterialTextView txtMin, MaterialTextView txtMin5,
      MaterialTextView txtOffer, MaterialTextView txtPrice, View view,
      ConstraintLayout viewMinValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOfferView = clOfferView;
    this.txtMin = txtMin;
    this.txtMin5 = txtMin5;
    this.txtOffer = txtOffer;
    this.txtPrice = txtPrice;
    this.view = view;
    this.viewMinValue = viewMinValue;
  }

  /**
   * Each setter is abstract so the implementation can record which value changed and schedule a
   * rebind; setting the protected field alone would not update any view.
   */
  public abstract void setActualPrice(@Nullable String actualPrice);

  @Nullable
  public String getActualPrice() {
    return mActualPrice;
  }

  /**
   * Because this is a primitive double, an offer price that was never set reads as 0.0 rather than
   * null.
   */
  public abstract void setOfferPrice(double offerPrice);

  public double getOfferPrice() {
    return mOfferPrice;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setVModel(@Nullable ChatUserAstrologerViewModel vModel);

  @Nullable
  public ChatUserAstrologerViewModel getVModel() {
    return mVModel;
  }

  /**
   * Takes the default binding component from DataBindingUtil; with attachToRoot true, the new view
   * is added to root.
   */
  @NonNull
  public static ItemTimeLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeLayoutChatBinding>inflateInternal(inflater, R.layout.item_time_layout_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates with no parent, so the XML root's layout parameters are not applied
   * until the caller adds the view somewhere.
   */
  @NonNull
  @Deprecated
  public static ItemTimeLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimeLayoutChatBinding>inflateInternal(inflater, R.layout.item_time_layout_chat, null, false, component);
  }

  public static ItemTimeLayoutChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeLayoutChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from item_time_layout_chat; bind returns the binding the
    // library makes for that layout id.
    return (ItemTimeLayoutChatBinding)bind(component, view, R.layout.item_time_layout_chat);
  }
}
