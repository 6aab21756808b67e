/*
 * Declares the views and the bindable view-model slot of the course layout, plus static factories
 * that inflate that layout or bind an already inflated view of it. A concrete subclass supplies
 * setViewModel and the binding work. Factories without a component argument use DataBindingUtil's
 * default component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;
import com.jaltetra.ui.screens.learn_course.LearnCourseSavedViewModel;

public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recCourseChapter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A binding of the included header layout rather than a plain view; the subclass forwards this
   * binding's view model into it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * Bindable view-model slot returned by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected LearnCourseSavedViewModel mViewModel;

  /**
   * Stores views the subclass has already resolved; _localFieldCount is the number of observable
   * local fields the base class tracks.
   */
  protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEmptyLayoutBinding emptyLayout, ConstraintLayout main,
      RecyclerView recCourseChapter, Toolbar toolbar, UserHeaderBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.main = main;
    this.recCourseChapter = recCourseChapter;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable LearnCourseSavedViewModel viewModel);

  @Nullable
  public LearnCourseSavedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is added to root; with a null root and false it is returned
   * detached.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of an inflated course layout.
   */
  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
