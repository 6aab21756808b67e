/*
 * Declares the bound views and bindable values of the chat timer panel, plus the static factories
 * that inflate it or attach it to an existing view. A subclass supplies the setters that record
 * changes, and the getters return the last value those setters stored. Every factory ends in
 * inflateInternal or bind with the view_timer_layout_chat layout and a binding component, using
 * the default component when none is passed.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel;

public abstract class ViewTimerLayoutChatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddCash;

  @NonNull
  public final ConstraintLayout clTimerViewAudio;

  @NonNull
  public final ConstraintLayout rechargeView;

  /**
   * The three included rows are bindings rather than views, so their variables are set through
   * these objects.
   */
  @NonNull
  public final ItemTimeLayoutChatBinding time10;

  @NonNull
  public final ItemTimeLayoutChatBinding time15;

  @NonNull
  public final ItemTimeLayoutChatBinding time5;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * These bindable fields hold the values that the subclass forwards to each row. mOfferPrice is
   * 0.0 until it is set.
   */
  @Bindable
  protected double mOfferPrice;

  @Bindable
  protected ChatUserAstrologerViewModel mVModel;

  @Bindable
  protected String mActualPrice;

  @Bindable
  protected String mPrice;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 3, one per row.
   */
  protected ViewTimerLayoutChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddCash, ConstraintLayout clTimerViewAudio,
      ConstraintLayout rechargeView, ItemTimeLayoutChatBinding time10,
      ItemTimeLayoutChatBinding time15, ItemTimeLayoutChatBinding time5,
      MaterialTextView tvTimer, MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCash = btnAddCash;
    this.clTimerViewAudio = clTimerViewAudio;
    this.rechargeView = rechargeView;
    this.time10 = time10;
    this.time15 = time15;
    this.time5 = time5;
    this.tvTimer = tvTimer;
    this.txtTitle = txtTitle;
  }

  /**
   * The setters are abstract because recording the dirty bit and scheduling the rebind belong to
   * the subclass.
   */
  public abstract void setOfferPrice(double OfferPrice);

  public double getOfferPrice() {
    return mOfferPrice;
  }

  public abstract void setVModel(ChatUserAstrologerViewModel VModel);

  public ChatUserAstrologerViewModel getVModel() {
    return mVModel;
  }

  public abstract void setActualPrice(String ActualPrice);

  public String getActualPrice() {
    return mActualPrice;
  }

  public abstract void setPrice(String Price);

  public String getPrice() {
    return mPrice;
  }

  @NonNull
  public static ViewTimerLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller must add
    // the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTimerLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewTimerLayoutChatBinding)ViewDataBinding.<ViewTimerLayoutChatBinding>inflateInternal(inflater, R.layout.view_timer_layout_chat, root, attachToRoot, component));
  }

  @NonNull
  public static ViewTimerLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewTimerLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewTimerLayoutChatBinding)ViewDataBinding.<ViewTimerLayoutChatBinding>inflateInternal(inflater, R.layout.view_timer_layout_chat, null, false, component));
  }

  public static ViewTimerLayoutChatBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewTimerLayoutChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTimerLayoutChatBinding)bind(component, view, R.layout.view_timer_layout_chat);
  }
}
