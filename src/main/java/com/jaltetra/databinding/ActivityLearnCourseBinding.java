/*
 * Exposes typed handles for the course screen, plus a LearnCourseViewModel slot. The handles cover
 * the unlock button, the title, description and duration texts, the header image, the chapter list
 * and the nested header binding. Inflation and binding go through ViewDataBinding with
 * R.layout.activity_learn_course. ActivityLearnCourseBindingImpl supplies the field values and
 * setViewModel.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.learn_course.LearnCourseViewModel;

/**
 * Binding for activity_learn_course: the course header, its chapters and the unlock button, used
 * by LearnCourseActivity and LearnCourseViewModel.
 */
public abstract class ActivityLearnCourseBinding extends ViewDataBinding {
  /**
   * The Impl attaches a click callback here that calls onUnlockCourse on the current view model.
   */
  @NonNull
  public final ConstraintLayout clBtnUnlock;

  /**
   * courseDes, courseDuration, courseTitle and ivHeader are found by id; this binding never writes
   * their text or image.
   */
  @NonNull
  public final MaterialTextView courseDes;

  @NonNull
  public final MaterialTextView courseDuration;

  @NonNull
  public final MaterialTextView courseTitle;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * Exposed only; the binding sets no adapter or data on it.
   */
  @NonNull
  public final RecyclerView recCourseChapter;

  /**
   * Nested header binding; it receives the same view model as this screen.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * Null until setViewModel runs; the unlock click reads it at tap time.
   */
  @Bindable
  protected LearnCourseViewModel mViewModel;

  /**
   * _localFieldCount counts the observed child fields; the Impl passes 1, for the header.
   */
  protected ActivityLearnCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtnUnlock, MaterialTextView courseDes, MaterialTextView courseDuration,
      MaterialTextView courseTitle, AppCompatImageView ivHeader, RecyclerView recCourseChapter,
      UserHeaderBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnUnlock = clBtnUnlock;
    this.courseDes = courseDes;
    this.courseDuration = courseDuration;
    this.courseTitle = courseTitle;
    this.ivHeader = ivHeader;
    this.recCourseChapter = recCourseChapter;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable LearnCourseViewModel viewModel);

  @Nullable
  public LearnCourseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Without a root, or with attachToRoot false, the inflated tree is returned unattached.
   */
  @NonNull
  public static ActivityLearnCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnCourseBinding>inflateInternal(inflater, R.layout.activity_learn_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnCourseBinding>inflateInternal(inflater, R.layout.activity_learn_course, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_learn_course for the cast to hold.
   */
  public static ActivityLearnCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLearnCourseBinding)bind(component, view, R.layout.activity_learn_course);
  }
}
