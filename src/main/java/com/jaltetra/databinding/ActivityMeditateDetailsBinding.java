/*
 * Exposes the meditate-details layout as typed fields. These cover an app bar with a collapsing
 * toolbar and header image, a nested scroll body with title, description, three action containers,
 * a play container and a RecyclerView, plus a root `CoordinatorLayout`. Every `inflate` and `bind`
 * factory targets `R.layout.activity_meditate_details`. The overloads without a component pass
 * `DataBindingUtil`'s default component to the deprecated overloads, which call the
 * `ViewDataBinding` base. The only bindable variable is the view model: its setter is left to a
 * subclass, and its getter returns the stored value.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.ui.screens.meditate_detail.MeditateDetailsViewModel;

public abstract class ActivityMeditateDetailsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * `btnBookmark`, `btnLike` and `btnShare` are declared as `ConstraintLayout` containers, not as
   * button widgets.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnBookmark;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnLike;

  /**
   * `btnPlay` is a `MaterialTextView`. The implementing class attaches its click listener to
   * `clPlay`, not to this view.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnPlay;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnShare;

  /**
   * The implementing class routes clicks on this container to the view model's `onClickVideoPlay`.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPlay;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBookMark;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgLike;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgShare;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llActions;

  /**
   * `main` is the root view of the layout, slot 0 in the implementing class's binding array.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout main;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDays;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvBookmark;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescription;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvLikes;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvShare;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtBack;

  /**
   * Nullable. It holds whatever the subclass's `setViewModel` stored, and no model is present
   * until one is set.
   */
  @Bindable
  protected MeditateDetailsViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the fields. A subclass must pass its views in
   * exactly this order, because many arguments share a type and a swapped pair would still
   * compile.
   */
  protected ActivityMeditateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.constraintlayout.widget.ConstraintLayout btnBookmark,
      androidx.constraintlayout.widget.ConstraintLayout btnLike,
      com.google.android.material.textview.MaterialTextView btnPlay,
      androidx.constraintlayout.widget.ConstraintLayout btnShare,
      androidx.constraintlayout.widget.ConstraintLayout clPlay,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      androidx.appcompat.widget.AppCompatImageView imgBookMark,
      androidx.appcompat.widget.AppCompatImageView imgLike,
      androidx.appcompat.widget.AppCompatImageView imgPlay,
      androidx.appcompat.widget.AppCompatImageView imgShare,
      androidx.appcompat.widget.AppCompatImageView ivHeader,
      androidx.constraintlayout.widget.ConstraintLayout llActions,
      androidx.coordinatorlayout.widget.CoordinatorLayout main,
      androidx.core.widget.NestedScrollView nestedScrollView,
      androidx.recyclerview.widget.RecyclerView rvDays,
      com.google.android.material.textview.MaterialTextView tvBookmark,
      com.google.android.material.textview.MaterialTextView tvDescription,
      com.google.android.material.textview.MaterialTextView tvLikes,
      com.google.android.material.textview.MaterialTextView tvShare,
      com.google.android.material.textview.MaterialTextView tvTitle,
      com.google.android.material.textview.MaterialTextView txtBack) {
    // The base class receives the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBookmark = btnBookmark;
    this.btnLike = btnLike;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.clPlay = clPlay;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBookMark = imgBookMark;
    this.imgLike = imgLike;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.ivHeader = ivHeader;
    this.llActions = llActions;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.rvDays = rvDays;
    this.tvBookmark = tvBookmark;
    this.tvDescription = tvDescription;
    this.tvLikes = tvLikes;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.txtBack = txtBack;
  }

  /**
   * Abstract, so the subclass decides which dirty bit a new model sets and whether a rebind is
   * requested.
   */
  public abstract void setViewModel(@Nullable MeditateDetailsViewModel viewModel);

  @Nullable
  public MeditateDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When `attachToRoot` is true, `LayoutInflater` adds the inflated layout to `root`, which must
   * then be non-null.
   */
  @NonNull
  public static ActivityMeditateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeditateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMeditateDetailsBinding>inflateInternal(inflater, R.layout.activity_meditate_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so the caller has to add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityMeditateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeditateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMeditateDetailsBinding>inflateInternal(inflater, R.layout.activity_meditate_details, null, false, bindingComponent);
  }

  /**
   * Binds to an existing view inflated from `activity_meditate_details` instead of inflating a new
   * one.
   */
  public static ActivityMeditateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeditateDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMeditateDetailsBinding)bind(bindingComponent, view, R.layout.activity_meditate_details);
  }
}
