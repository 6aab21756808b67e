/*
 * Holds typed references to the six views of the welcome-course item layout. Its static methods
 * obtain a binding either by inflating R.layout.item_welcome_course or by wrapping a view that
 * already shows that layout. No bindable variables are declared, so the binding only exposes
 * views, and ItemWelcomeCourseBindingImpl does the view lookup.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ItemWelcomeCourseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MaterialTextView courseTxt;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final MaterialTextView txtPrice;

  /**
   * Called by the subclass with the views already found; the fields are final, so the references
   * never change after construction.
   */
  protected ItemWelcomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardImg, ConstraintLayout clMain, MaterialTextView courseTxt,
      AppCompatImageView icLock, AppCompatImageView img, MaterialTextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.clMain = clMain;
    this.courseTxt = courseTxt;
    this.icLock = icLock;
    this.img = img;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public static ItemWelcomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding instead of a bare view; with attachToRoot true, the inflated layout is
    // added to root.
    return ViewDataBinding.<ItemWelcomeCourseBinding>inflateInternal(inflater, R.layout.item_welcome_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemWelcomeCourseBinding>inflateInternal(inflater, R.layout.item_welcome_course, null, false, component);
  }

  public static ItemWelcomeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_welcome_course.
    return (ItemWelcomeCourseBinding)bind(component, view, R.layout.item_welcome_course);
  }
}
