/*
 * Declares the view fields and view model slot of the review screen's binding, along with the
 * static entry points that create it. inflate and bind resolve R.layout.activity_review through
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The concrete
 * subclass implements setViewModel and hands every view to the protected constructor.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.review.ReviewViewModel;

/**
 * Binding for activity_review: the astrologer's review list with its empty state.
 */
public abstract class ActivityReviewBinding extends ViewDataBinding {
  /**
   * A binding of its own rather than a view, so the empty-state views are reached through it.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerViewReview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The toolbar is a plain view, while the header inside it is a nested binding with its own
   * variables.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @Bindable
  protected ReviewViewModel mViewModel;

  protected ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEmptyLayoutBinding emptyLayout, RecyclerView recyclerViewReview, Toolbar toolbar,
      UserHeaderBinding toolbarLayout) {
    // _localFieldCount reserves observable slots in the base class, one per object this binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerViewReview = recyclerViewReview;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the component argument when the caller has none of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so no parent layout params are applied to the root.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  public static ActivityReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id, so the view must come from activity_review for the
    // cast to hold.
    return (ActivityReviewBinding)bind(component, view, R.layout.activity_review);
  }
}
