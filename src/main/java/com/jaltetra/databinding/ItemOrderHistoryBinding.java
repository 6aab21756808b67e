/*
 * Exposes the seventeen views of the item_order_history layout as final fields and carries one
 * bound value, a ChatDataResponse held in mItemData. A subclass implements setItemData to store
 * that value and schedule a rebind. getItemData returns whatever was last set, or null before any
 * set. The static inflate and bind methods reach the concrete binding through ViewDataBinding
 * using R.layout.item_order_history, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaltetra.R;
import com.jaltetra.model.ChatDataResponse;

public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnAddReview;

  @NonNull
  public final MaterialTextView btnViewChat;

  @NonNull
  public final AppCompatTextView chatBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final LinearLayout lCont;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvDateAndTime;

  @NonNull
  public final AppCompatTextView tvDeduction;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRate2;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final MaterialTextView tvUserFeedback;

  @Bindable
  protected ChatDataResponse mItemData;

  /**
   * Stores each view argument in the field of the same name with no checks, so the caller must
   * pass the seventeen views in exactly this parameter order.
   */
  protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnAddReview, MaterialTextView btnViewChat, AppCompatTextView chatBtn,
      ConstraintLayout container, AppCompatImageView ivProfile, LinearLayout lCont,
      SimpleRatingBar ratingBar, AppCompatTextView tvDateAndTime, AppCompatTextView tvDeduction,
      AppCompatTextView tvDuration, AppCompatTextView tvName, AppCompatTextView tvRate,
      AppCompatTextView tvRate2, AppCompatTextView tvRating, AppCompatTextView tvReview,
      AppCompatTextView tvStatus, MaterialTextView tvUserFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddReview = btnAddReview;
    this.btnViewChat = btnViewChat;
    this.chatBtn = chatBtn;
    this.container = container;
    this.ivProfile = ivProfile;
    this.lCont = lCont;
    this.ratingBar = ratingBar;
    this.tvDateAndTime = tvDateAndTime;
    this.tvDeduction = tvDeduction;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvRate2 = tvRate2;
    this.tvRating = tvRating;
    this.tvReview = tvReview;
    this.tvStatus = tvStatus;
    this.tvUserFeedback = tvUserFeedback;
  }

  /**
   * Abstract so the concrete binding can both store the value and mark itself for rebinding; null
   * is accepted.
   */
  public abstract void setItemData(@Nullable ChatDataResponse itemData);

  @Nullable
  public ChatDataResponse getItemData() {
    // Returns null until setItemData has been called, and also after it has been called with null.
    return mItemData;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may supply layout parameters for the item even when attachToRoot is false, and the item
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, null, false, component);
  }

  public static ItemOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found through the item_order_history layout id and then cast to this type.
    return (ItemOrderHistoryBinding)bind(component, view, R.layout.item_order_history);
  }
}
