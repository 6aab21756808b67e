/*
 * Declares the typed view fields and view-model slot for the bookmark screen layout, plus static
 * inflate and bind entry points that return a binding for that layout. The concrete binding class
 * fills the fields through the protected constructor and implements setViewModel. The inflate
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads, like bind, resolve the binding through R.layout.activity_bookmark.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.bookmark.BookmarkViewModel;

/**
 * Fields are final and set once in the constructor, so callers can hold them for the binding's
 * lifetime.
 */
public abstract class ActivityBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final HorizontalScrollView hslTabLayout;

  @NonNull
  public final RecyclerView recBookmark;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvAstrologers;

  @NonNull
  public final MaterialTextView tvMeditation;

  @NonNull
  public final MaterialTextView tvRemedy;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewSuccess;

  /**
   * Written by the concrete setViewModel and read back by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected BookmarkViewModel mViewModel;

  /**
   * The view arguments arrive in the order the concrete class unpacks its binding array;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoData, HorizontalScrollView hslTabLayout, RecyclerView recBookmark,
      SwipeRefreshLayout swipeToRefresh, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView tvAstrologers, MaterialTextView tvMeditation, MaterialTextView tvRemedy,
      View viewAll, View viewPending, View viewSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.hslTabLayout = hslTabLayout;
    this.recBookmark = recBookmark;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAstrologers = tvAstrologers;
    this.tvMeditation = tvMeditation;
    this.tvRemedy = tvRemedy;
    this.viewAll = viewAll;
    this.viewPending = viewPending;
    this.viewSuccess = viewSuccess;
  }

  /**
   * Implemented by the concrete binding, which also marks its view-model dirty bit and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BookmarkViewModel viewModel);

  @Nullable
  public BookmarkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null only if
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation goes through the activity_bookmark layout id, so the returned object is the binding
   * registered for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookmarkBinding>inflateInternal(inflater, R.layout.activity_bookmark, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied.
   */
  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookmarkBinding>inflateInternal(inflater, R.layout.activity_bookmark, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view's layout being activity_bookmark; a view from another layout
   * yields a different binding type and the cast fails.
   */
  @NonNull
  @Deprecated
  public static ActivityBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookmarkBinding)bind(component, view, R.layout.activity_bookmark);
  }
}
