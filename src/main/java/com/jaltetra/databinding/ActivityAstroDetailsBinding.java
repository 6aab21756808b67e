/*
 * Holds typed references to the views of the activity_astro_details layout, the binding of its
 * included header, and the AstrologerDetailViewModel given to that layout. Every static inflate
 * and bind overload ends in ViewDataBinding, which inflates or maps
 * R.layout.activity_astro_details and returns the result cast to this class. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). Each view field is final and
 * set once in the constructor, so the references stay fixed for the life of the binding. Only the
 * view model can change, through setViewModel, and getViewModel reads it back.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaltetra.R;
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel;

/**
 * Abstract so that the subclass supplies setViewModel and all binding logic. The constructor is
 * protected, so callers get instances only through the static factories at the end of the class.
 */
public abstract class ActivityAstroDetailsBinding extends ViewDataBinding {
  /**
   * Like most view fields here, this one is only a reference: the subclass's executeBindings
   * touches just toolbarLayout and viewRatingConst, so any text or data in this view is set by the
   * code that holds the binding.
   */
  @NonNull
  public final MaterialTextView astrologerAbout;

  @NonNull
  public final MaterialTextView astrologerAboutDes;

  @NonNull
  public final MaterialTextView astrologerCountry;

  @NonNull
  public final MaterialTextView astrologerDiscount;

  @NonNull
  public final MaterialTextView astrologerExp;

  @NonNull
  public final AppCompatImageView astrologerImg;

  @NonNull
  public final MaterialTextView astrologerLanguage;

  @NonNull
  public final MaterialTextView astrologerName;

  @NonNull
  public final ConstraintLayout cardAstro;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final ConstraintLayout clAstroInfo;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBottomCall;

  @NonNull
  public final ConstraintLayout clBottomCallLayout;

  @NonNull
  public final ConstraintLayout clBottomChat;

  @NonNull
  public final ConstraintLayout clBottomVideo;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clFiveRating;

  @NonNull
  public final ConstraintLayout clGallery;

  @NonNull
  public final ConstraintLayout clPopularQueries;

  @NonNull
  public final ConstraintLayout clRatingStars;

  @NonNull
  public final ConstraintLayout clRatings;

  @NonNull
  public final ConstraintLayout clSimilarAstro;

  @NonNull
  public final ConstraintLayout clTopMain;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dotLine;

  @NonNull
  public final AppCompatImageView dropViewAll;

  @NonNull
  public final AppCompatImageView iconUpDown;

  @NonNull
  public final MaterialTextView popularQueriesTxt;

  /**
   * Five SeekBar fields, progressBarOne through progressBarFive, are held here; this binding never
   * assigns them a value or listener, so their progress comes only from outside code.
   */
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
  public final RecyclerView recPopularQueries;

  @NonNull
  public final RecyclerView recQuality;

  @NonNull
  public final RecyclerView recRatingReview;

  @NonNull
  public final RecyclerView recSimilarAstro;

  @NonNull
  public final RecyclerView rvGalleryList;

  @NonNull
  public final MaterialTextView similarTxt;

  @NonNull
  public final Spinner spinRating;

  /**
   * Found by id and stored in slot 4 of the mapped view array. It is a different view from
   * swipeToRefresh, which is the layout's root ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Comes from slot 0 of the mapped view array, the root passed to the constructor, so this field
   * and getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout swipeToRefresh;

  /**
   * Hosts the included header layout; its binding is held separately in toolbarLayout.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding, not a view. The subclass forwards invalidation, pending-binding checks,
   * lifecycle owner and the view model to it, so header views should be reached through this
   * object.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtCall;

  @NonNull
  public final MaterialTextView txtCallDiscountPrice;

  @NonNull
  public final MaterialTextView txtCallPrice;

  @NonNull
  public final MaterialTextView txtChat;

  @NonNull
  public final MaterialTextView txtChatDiscountPrice;

  @NonNull
  public final MaterialTextView txtChatPrice;

  @NonNull
  public final MaterialTextView txtVideo;

  @NonNull
  public final MaterialTextView txtVideoDiscountPrice;

  @NonNull
  public final MaterialTextView txtVideoPrice;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final MaterialTextView viewAll;

  /**
   * The only view this binding gives a click listener. A tap calls openRatingScreen on the current
   * view model, and does nothing while the view model is null.
   */
  @NonNull
  public final ConstraintLayout viewRatingConst;

  @NonNull
  public final View viewRed;

  @NonNull
  public final View viewRed1;

  @NonNull
  public final View viewRed2;

  /**
   * Written only by the subclass's setViewModel; it stays null until that method is called, and it
   * may be set back to null.
   */
  @Bindable
  protected AstrologerDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for the header binding. The view arguments arrive already cast, in the same order as the
   * fields.
   */
  protected ActivityAstroDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView astrologerAbout, MaterialTextView astrologerAboutDes,
      MaterialTextView astrologerCountry, MaterialTextView astrologerDiscount,
      MaterialTextView astrologerExp, AppCompatImageView astrologerImg,
      MaterialTextView astrologerLanguage, MaterialTextView astrologerName,
      ConstraintLayout cardAstro, RecyclerView categoryRecycler, ConstraintLayout clAstroInfo,
      ConstraintLayout clBottom, ConstraintLayout clBottomCall, ConstraintLayout clBottomCallLayout,
      ConstraintLayout clBottomChat, ConstraintLayout clBottomVideo, ConstraintLayout clCall,
      ConstraintLayout clChat, ConstraintLayout clFiveRating, ConstraintLayout clGallery,
      ConstraintLayout clPopularQueries, ConstraintLayout clRatingStars,
      ConstraintLayout clRatings, ConstraintLayout clSimilarAstro, ConstraintLayout clTopMain,
      ConstraintLayout clVideo, ConstraintLayout constraintLayout2, View dividerLeft,
      View dividerRight, View dotLine, AppCompatImageView dropViewAll,
      AppCompatImageView iconUpDown, MaterialTextView popularQueriesTxt, SeekBar progressBarFive,
      SeekBar progressBarFour, SeekBar progressBarOne, SeekBar progressBarThree,
      SeekBar progressBarTwo, SimpleRatingBar ratingBar, MaterialTextView ratingFive,
      MaterialTextView ratingFour, MaterialTextView ratingOne, MaterialTextView ratingStarImg,
      MaterialTextView ratingStarNumber, MaterialTextView ratingThree,
      MaterialTextView ratingTwo, MaterialTextView ratingTxt, RecyclerView recPopularQueries,
      RecyclerView recQuality, RecyclerView recRatingReview, RecyclerView recSimilarAstro,
      RecyclerView rvGalleryList, MaterialTextView similarTxt, Spinner spinRating,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout swipeToRefresh, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView txtCall,
      MaterialTextView txtCallDiscountPrice, MaterialTextView txtCallPrice,
      MaterialTextView txtChat, MaterialTextView txtChatDiscountPrice,
      MaterialTextView txtChatPrice, MaterialTextView txtVideo,
      MaterialTextView txtVideoDiscountPrice, MaterialTextView txtVideoPrice, View view1,
      View view2, View view3, MaterialTextView viewAll, ConstraintLayout viewRatingConst,
      View viewRed, View viewRed1, View viewRed2) {
    // The base constructor has to run before any field is assigned, as Java requires for super
    // calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.astrologerAbout = astrologerAbout;
    this.astrologerAboutDes = astrologerAboutDes;
    this.astrologerCountry = astrologerCountry;
    this.astrologerDiscount = astrologerDiscount;
    this.astrologerExp = astrologerExp;
    this.astrologerImg = astrologerImg;
    this.astrologerLanguage = astrologerLanguage;
    this.astrologerName = astrologerName;
    this.cardAstro = cardAstro;
    this.categoryRecycler = categoryRecycler;
    this.clAstroInfo = clAstroInfo;
    this.clBottom = clBottom;
    this.clBottomCall = clBottomCall;
    this.clBottomCallLayout = clBottomCallLayout;
    this.clBottomChat = clBottomChat;
    this.clBottomVideo = clBottomVideo;
    this.clCall = clCall;
    this.clChat = clChat;
    this.clFiveRating = clFiveRating;
    this.clGallery = clGallery;
    this.clPopularQueries = clPopularQueries;
    this.clRatingStars = clRatingStars;
    this.clRatings = clRatings;
    this.clSimilarAstro = clSimilarAstro;
    this.clTopMain = clTopMain;
    this.clVideo = clVideo;
    this.constraintLayout2 = constraintLayout2;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dotLine = dotLine;
    this.dropViewAll = dropViewAll;
    this.iconUpDown = iconUpDown;
    this.popularQueriesTxt = popularQueriesTxt;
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
    this.recPopularQueries = recPopularQueries;
    this.recQuality = recQuality;
    this.recRatingReview = recRatingReview;
    this.recSimilarAstro = recSimilarAstro;
    this.rvGalleryList = rvGalleryList;
    this.similarTxt = similarTxt;
    this.spinRating = spinRating;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtCall = txtCall;
    this.txtCallDiscountPrice = txtCallDiscountPrice;
    this.txtCallPrice = txtCallPrice;
    this.txtChat = txtChat;
    this.txtChatDiscountPrice = txtChatDiscountPrice;
    this.txtChatPrice = txtChatPrice;
    this.txtVideo = txtVideo;
    this.txtVideoDiscountPrice = txtVideoDiscountPrice;
    this.txtVideoPrice = txtVideoPrice;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewAll = viewAll;
    this.viewRatingConst = viewRatingConst;
    this.viewRed = viewRed;
    this.viewRed1 = viewRed1;
    this.viewRed2 = viewRed2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the new value reaches
   * the views only on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable AstrologerDetailViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, which may be null.
   */
  @Nullable
  public AstrologerDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityAstroDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. It passes the fixed layout resource so that inflateInternal
   * can build the right binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityAstroDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned without a cast.
    return ViewDataBinding.<ActivityAstroDetailsBinding>inflateInternal(inflater, R.layout.activity_astro_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it delegates with a null root and attachToRoot false, so the caller
   * must add getRoot() to a view hierarchy.
   */
  @NonNull
  public static ActivityAstroDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the single-argument inflate. It passes null and false directly, rather than going
   * through the four-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityAstroDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAstroDetailsBinding>inflateInternal(inflater, R.layout.activity_astro_details, null, false, component);
  }

  /**
   * For a view hierarchy that has already been inflated from activity_astro_details; the default
   * component is filled in, as in the inflate overloads.
   */
  @NonNull
  public static ActivityAstroDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.activity_astro_details, since the base bind looks up a
   * binding for that layout id before this method casts the result.
   */
  @Deprecated
  public static ActivityAstroDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base bind returns this layout's binding type for the view
    // and layout id it is given.
    return (ActivityAstroDetailsBinding)bind(component, view, R.layout.activity_astro_details);
  }
}
