/*
 * Declares the typed view fields and the single bindable variable of the rating-and-review item
 * layout, and leaves setItemData to a subclass that redraws the views. Instances come from the
 * inflate methods, which inflate item_rating_review, or from bind, which wraps a view already
 * inflated from that layout. The forms without a component pass the default component on to the
 * forms that take one. The eight view fields are set once in the constructor, while mItemData
 * changes through setItemData and is read back by getItemData.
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

public abstract class ItemRatingReviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView astroName;

  @NonNull
  public final MaterialTextView astroReplay;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final SimpleRatingBar customerRating;

  @NonNull
  public final MaterialTextView customerReview;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView txtDate;

  /**
   * Holds the review shown in this row; it is bindable so a change can be announced to listeners.
   */
  @Bindable
  protected ReviewRating mItemData;

  /**
   * Views arrive already located, in the order the fields are declared; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ItemRatingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView astroName, MaterialTextView astroReplay, ConstraintLayout clReplay,
      MaterialTextView customerName, SimpleRatingBar customerRating, MaterialTextView customerReview,
      View divider, MaterialTextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroName = astroName;
    this.astroReplay = astroReplay;
    this.clReplay = clReplay;
    this.customerName = customerName;
    this.customerRating = customerRating;
    this.customerReview = customerReview;
    this.divider = divider;
    this.txtDate = txtDate;
  }

  /**
   * Implemented to store the review, mark it dirty and request a rebind of the row.
   */
  public abstract void setItemData(@Nullable ReviewRating itemData);

  @Nullable
  public ReviewRating getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRatingReviewBinding>inflateInternal(inflater, R.layout.item_rating_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemRatingReviewBinding>inflateInternal(inflater, R.layout.item_rating_review, null, false, component);
  }

  public static ItemRatingReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by layout id, so the view must be the root of an
    // item_rating_review layout for the cast to hold.
    return (ItemRatingReviewBinding)bind(component, view, R.layout.item_rating_review);
  }
}
