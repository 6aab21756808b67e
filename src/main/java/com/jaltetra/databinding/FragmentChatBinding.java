/*
 * Holds typed references to the views of the fragment_chat layout and to the chat screen's view
 * model, and offers the static inflate and bind entry points that create it. Every inflate and
 * bind overload ends in a ViewDataBinding call with R.layout.fragment_chat, which returns a
 * concrete subclass. That subclass fills the public final view fields once, through the protected
 * constructor, and stores the model through setViewModel. getViewModel returns that stored model,
 * so it is null until setViewModel has run.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView bannerCard;

  @NonNull
  public final ConstraintLayout clDailyHoroscope;

  @NonNull
  public final ConstraintLayout clFreeKundliLayout;

  @NonNull
  public final ConstraintLayout clKundliMatchingLayout;

  @NonNull
  public final ConstraintLayout clKundliView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding of the included empty-state layout rather than a plain view, so its inner views are
   * reached through this object; the subclass passes null here when the included view is not
   * found.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final LottieAnimationView icSwipeTop;

  @NonNull
  public final AppCompatImageView imgDailyHoroscope;

  @NonNull
  public final AppCompatImageView imgFreeKundli;

  @NonNull
  public final AppCompatImageView imgKundliMatching;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ConstraintLayout mainProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recAstroList;

  @NonNull
  public final RecyclerView recGuide;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected FragmentChatViewModel mViewModel;

  /**
   * Called once by the concrete subclass with views it has already looked up; each one goes into a
   * final field, so these references never change for the life of the binding, and the chat
   * subclass passes 0 for _localFieldCount.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView bannerCard, ConstraintLayout clDailyHoroscope,
      ConstraintLayout clFreeKundliLayout, ConstraintLayout clKundliMatchingLayout,
      ConstraintLayout clKundliView, CollapsingToolbarLayout collapsingToolbar,
      ItemEmptyLayoutBinding emptyLayout, LottieAnimationView icSwipeTop,
      AppCompatImageView imgDailyHoroscope, AppCompatImageView imgFreeKundli,
      AppCompatImageView imgKundliMatching, CoordinatorLayout main, ConstraintLayout mainProgress,
      ProgressBar progress, RecyclerView recAstroList, RecyclerView recGuide,
      AppCompatTextView sectionTitle, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerCard = bannerCard;
    this.clDailyHoroscope = clDailyHoroscope;
    this.clFreeKundliLayout = clFreeKundliLayout;
    this.clKundliMatchingLayout = clKundliMatchingLayout;
    this.clKundliView = clKundliView;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyLayout = emptyLayout;
    this.icSwipeTop = icSwipeTop;
    this.imgDailyHoroscope = imgDailyHoroscope;
    this.imgFreeKundli = imgFreeKundli;
    this.imgKundliMatching = imgKundliMatching;
    this.main = main;
    this.mainProgress = mainProgress;
    this.progress = progress;
    this.recAstroList = recAstroList;
    this.recGuide = recGuide;
    this.sectionTitle = sectionTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind; null is
   * accepted, and while the model is null, clicks on the three cards are dropped.
   */
  public abstract void setViewModel(@Nullable FragmentChatViewModel viewModel);

  @Nullable
  public FragmentChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the binding is returned without
   * its root view being added to root.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; it and the parent-less variant both pass the same fixed
   * layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as root null and attachToRoot false, so the root view gets
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the layout id passed on is fixed, so the view is
   * expected to come from fragment_chat.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the parent's bind is cast, since it is typed as the base binding class.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
