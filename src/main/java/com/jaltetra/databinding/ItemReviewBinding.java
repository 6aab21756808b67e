/*
 * Declares the views of the review item layout, including a rating bar, a container and text views
 * for user, service, order, review and reply fields. It also declares two bindable variables: a
 * ReviewRating item and a ReviewViewModel. Subclasses implement the setters and decide there
 * whether a change triggers a rebind; the getters here only return the stored fields. Every
 * inflate and bind overload passes this layout id to the data binding library, which creates the
 * concrete subclass; overloads without a component use DataBindingUtil's default.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaltetra.R;
import com.jaltetra.model.ReviewRating;
import com.jaltetra.ui.screens_astrologer.review.ReviewViewModel;

public abstract class ItemReviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnReply;

  @NonNull
  public final MaterialTextView btnReport;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MaterialTextView tvChat;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvOrderId;

  @NonNull
  public final MaterialTextView tvOrderValue;

  @NonNull
  public final MaterialTextView tvServiceType;

  @NonNull
  public final MaterialTextView tvUserFeedback;

  @NonNull
  public final MaterialTextView tvUserFeedbackValue;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvUserReview;

  @NonNull
  public final MaterialTextView tvUserReviewValue;

  /**
   * This field is protected so the subclass setter can write it directly; the subclass's rebind
   * pass reads it.
   */
  @Bindable
  protected ReviewRating mItemData;

  /**
   * Marked bindable so it can also be set by numeric variable id through setVariable.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  /**
   * There are fourteen views in field-name order, and all except clMain and ratingBar are
   * MaterialTextView. A misplaced argument therefore still compiles, so the subclass must map each
   * slot to the correct id.
   */
  protected ItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnReply, MaterialTextView btnReport, ConstraintLayout clMain,
      SimpleRatingBar ratingBar, MaterialTextView tvChat, MaterialTextView tvDate,
      MaterialTextView tvOrderId, MaterialTextView tvOrderValue, MaterialTextView tvServiceType,
      MaterialTextView tvUserFeedback, MaterialTextView tvUserFeedbackValue,
      MaterialTextView tvUserName, MaterialTextView tvUserReview,
      MaterialTextView tvUserReviewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReply = btnReply;
    this.btnReport = btnReport;
    this.clMain = clMain;
    this.ratingBar = ratingBar;
    this.tvChat = tvChat;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderValue = tvOrderValue;
    this.tvServiceType = tvServiceType;
    this.tvUserFeedback = tvUserFeedback;
    this.tvUserFeedbackValue = tvUserFeedbackValue;
    this.tvUserName = tvUserName;
    this.tvUserReview = tvUserReview;
    this.tvUserReviewValue = tvUserReviewValue;
  }

  /**
   * The subclass implementation also sets a dirty bit and requests a rebind.
   */
  public abstract void setItemData(@Nullable ReviewRating itemData);

  @Nullable
  public ReviewRating getItemData() {
    return mItemData;
  }

  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The item is created detached, so its root layout params are not resolved against a
    // container.
    return ViewDataBinding.<ItemReviewBinding>inflateInternal(inflater, R.layout.item_review, null, false, component);
  }

  public static ItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_review layout.
    return (ItemReviewBinding)bind(component, view, R.layout.item_review);
  }
}
