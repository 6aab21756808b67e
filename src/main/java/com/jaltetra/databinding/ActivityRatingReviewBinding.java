/*
 * Gives typed, final references to the views of the activity_rating_review layout, a nullable
 * RatingReviewViewModel slot, and static factories that either inflate that layout or attach to a
 * view already inflated from it. Each inflate or bind overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding.inflateInternal or bind and casts the result.
 * setViewModel is left abstract; ActivityRatingReviewBindingImpl supplies it together with the
 * change tracking and rebinding logic.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaltetra.ui.screens.rating_review.RatingReviewViewModel;

/**
 * Abstract so that fields and factories are shared here, while deciding when the view model
 * reaches the views belongs to the subclass.
 */
public abstract class ActivityRatingReviewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and, being final, keeps pointing at the
   * same view for the life of the binding; the non-null annotation records that a view is expected
   * for every one.
   */
  @NonNull
  public final ConstraintLayout clFiveRating;

  @NonNull
  public final ConstraintLayout clRatingStars;

  @NonNull
  public final ConstraintLayout clRatings;

  @NonNull
  public final AppCompatImageView iconUpDown;

  @NonNull
  public final SeekBar progressBarFive;

  @NonNull
  public final SeekBar progressBarFour;

  @NonNull
  public final SeekBar progressBarOne;

  @NonNull
  public final SeekBar progressBarThree;

  @NonNull
  public final SeekBar progressBarTwo;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MaterialTextView ratingFive;

  @NonNull
  public final MaterialTextView ratingFour;

  @NonNull
  public final MaterialTextView ratingOne;

  @NonNull
  public final MaterialTextView ratingStarImg;

  @NonNull
  public final MaterialTextView ratingStarNumber;

  @NonNull
  public final MaterialTextView ratingThree;

  @NonNull
  public final MaterialTextView ratingTwo;

  @NonNull
  public final MaterialTextView ratingTxt;

  @NonNull
  public final RecyclerView recRatingReview;

  @NonNull
  public final Spinner spinRating;

  @NonNull
  public final ConstraintLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not a View but the binding of the included user_header layout, so the subclass forwards the
   * view model and lifecycle owner into it and runs its bindings.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @Bindable
  protected RatingReviewViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and the subclass passes 1
   * for the included header. The view arguments are positional, so the subclass's call must follow
   * this exact order or views land in the wrong fields.
   */
  protected ActivityRatingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFiveRating, ConstraintLayout clRatingStars, ConstraintLayout clRatings,
      AppCompatImageView iconUpDown, SeekBar progressBarFive, SeekBar progressBarFour,
      SeekBar progressBarOne, SeekBar progressBarThree, SeekBar progressBarTwo,
      SimpleRatingBar ratingBar, MaterialTextView ratingFive, MaterialTextView ratingFour,
      MaterialTextView ratingOne, MaterialTextView ratingStarImg, MaterialTextView ratingStarNumber,
      MaterialTextView ratingThree, MaterialTextView ratingTwo, MaterialTextView ratingTxt,
      RecyclerView recRatingReview, Spinner spinRating, ConstraintLayout swipeToRefresh,
      Toolbar toolbar, UserHeaderBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFiveRating = clFiveRating;
    this.clRatingStars = clRatingStars;
    this.clRatings = clRatings;
    this.iconUpDown = iconUpDown;
    this.progressBarFive = progressBarFive;
    this.progressBarFour = progressBarFour;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
    this.ratingBar = ratingBar;
    this.ratingFive = ratingFive;
    this.ratingFour = ratingFour;
    this.ratingOne = ratingOne;
    this.ratingStarImg = ratingStarImg;
    this.ratingStarNumber = ratingStarNumber;
    this.ratingThree = ratingThree;
    this.ratingTwo = ratingTwo;
    this.ratingTxt = ratingTxt;
    this.recRatingReview = recRatingReview;
    this.spinRating = spinRating;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable RatingReviewViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call or after
   * setViewModel(null).
   */
  @Nullable
  public RatingReviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root may still be
   * given so layout parameters come from it.
   */
  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rating_review, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type, so callers need no cast.
    return ViewDataBinding.<ActivityRatingReviewBinding>inflateInternal(inflater, com.jaltetra.R.layout.activity_rating_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, leaving the root view for the caller to place.
   */
  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_rating_review, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingReviewBinding>inflateInternal(inflater, com.jaltetra.R.layout.activity_rating_review, null, false, component);
  }

  /**
   * For a view already inflated from activity_rating_review; uses the default component just like
   * the parameterless inflate.
   */
  public static ActivityRatingReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRatingReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for this layout id is an
    // ActivityRatingReviewBinding.
    return (ActivityRatingReviewBinding)bind(component, view, com.jaltetra.R.layout.activity_rating_review);
  }
}
