/*
 * Exposes the close image and five emoji images of feedback_dialog as final, non-null fields. It
 * creates them either by inflating that layout or by binding to an existing view inflated from it.
 * The four inflate overloads and two bind overloads all end in ViewDataBinding helpers keyed by
 * R.layout.feedback_dialog, and those without a component argument pass DataBindingUtil's default
 * component. The fields are plain view references; this binding declares no variables or
 * listeners.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Binding for feedback_dialog: a close button and five emoji that rate a session from 1 to 5.
 */
public abstract class FeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView emoji1;

  @NonNull
  public final AppCompatImageView emoji2;

  @NonNull
  public final AppCompatImageView emoji3;

  @NonNull
  public final AppCompatImageView emoji4;

  @NonNull
  public final AppCompatImageView emoji5;

  /**
   * Takes the views in the order btnClose, emoji1 to emoji5, which the subclass fills from mapped
   * slots 1 through 6.
   */
  protected FeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatImageView emoji1, AppCompatImageView emoji2,
      AppCompatImageView emoji3, AppCompatImageView emoji4, AppCompatImageView emoji5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.emoji4 = emoji4;
    this.emoji5 = emoji5;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null parent only supplies the root's layout parameters; with
    // true, the root is added to the parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDialogBinding>inflateInternal(inflater, R.layout.feedback_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return ViewDataBinding.<FeedbackDialogBinding>inflateInternal(inflater, R.layout.feedback_dialog, null, false, component);
  }

  public static FeedbackDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from feedback_dialog instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackDialogBinding)bind(component, view, R.layout.feedback_dialog);
  }
}
