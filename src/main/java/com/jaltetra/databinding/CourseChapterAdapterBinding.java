/*
 * Holds the row root and the two icon views of course_chapter_adapter together with the Chapter
 * variable item. Instances are built either by inflating that layout or by binding an existing row
 * view. All factories pass the layout id to ViewDataBinding, which supplies the implementation
 * that stores the views through the protected constructor and implements setItem.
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

import com.jaltetra.R;
import com.jaltetra.model.Chapter;

/**
 * Binding for course_chapter_adapter: one chapter row of a course, with the variable item
 * (Chapter); the lock and play icons are switched by CourseChapterAdapter.
 */
public abstract class CourseChapterAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView icPlay;

  /**
   * Read back by getItem; null before the first setItem.
   */
  @Bindable
  protected Chapter mItem;

  /**
   * Only three views are stored; _localFieldCount is supplied by the implementation.
   */
  protected CourseChapterAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView icLock, AppCompatImageView icPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.icLock = icLock;
    this.icPlay = icPlay;
  }

  /**
   * The concrete binding must store the value in mItem, since getItem reads only that field.
   */
  public abstract void setItem(@Nullable Chapter item);

  @Nullable
  public Chapter getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static CourseChapterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseChapterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseChapterAdapterBinding>inflateInternal(inflater, R.layout.course_chapter_adapter, root, attachToRoot, component);
  }

  /**
   * Without a parent, the row root's layout parameters are not applied.
   */
  @NonNull
  public static CourseChapterAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseChapterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseChapterAdapterBinding>inflateInternal(inflater, R.layout.course_chapter_adapter, null, false, component);
  }

  /**
   * Attaches to a row view already inflated from course_chapter_adapter, using the default
   * component.
   */
  public static CourseChapterAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseChapterAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout id.
    return (CourseChapterAdapterBinding)bind(component, view, R.layout.course_chapter_adapter);
  }
}
