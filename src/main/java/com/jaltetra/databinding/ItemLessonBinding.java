/*
 * Holds typed references to six child views of the lesson row layout, with no bound data. It
 * offers the same inflate and bind entry points as the other row bindings. Because it declares no
 * variable, callers fill the views directly.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ItemLessonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPlayDay;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView ivDay;

  @NonNull
  public final MaterialTextView tvDayDuration;

  @NonNull
  public final MaterialTextView tvDayTitle;

  /**
   * Each field is final and set once from the views found in the inflated layout.
   */
  protected ItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnPlayDay, CardView cardImg, AppCompatImageView imgPlay,
      AppCompatImageView ivDay, MaterialTextView tvDayDuration, MaterialTextView tvDayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayDay = btnPlayDay;
    this.cardImg = cardImg;
    this.imgPlay = imgPlay;
    this.ivDay = ivDay;
    this.tvDayDuration = tvDayDuration;
    this.tvDayTitle = tvDayTitle;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, null, false, component);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_lesson tree for the cast to hold.
    return (ItemLessonBinding)bind(component, view, R.layout.item_lesson);
  }
}
