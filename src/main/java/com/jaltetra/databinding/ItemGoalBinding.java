/*
 * Declares the image and text views of one goal item and the factories that create it. There is no
 * bound variable, so callers fill the two views themselves after inflating or binding. Every
 * inflate overload ends in inflateInternal with the item_goal layout, using the default binding
 * component unless the caller supplies one.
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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_goal, one meditation in the search results.
 */
public abstract class ItemGoalBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the view reference stays fixed for the life of the
   * binding.
   */
  @NonNull
  public final AppCompatImageView imgGoal;

  @NonNull
  public final MaterialTextView tvGoalText;

  protected ItemGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgGoal, MaterialTextView tvGoalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoal = imgGoal;
    this.tvGoalText = tvGoalText;
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged. With attachToRoot false, the view comes back
    // detached but sized for root.
    return ViewDataBinding.<ItemGoalBinding>inflateInternal(inflater, R.layout.item_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root carries no parent layout parameters and must be attached by
    // the caller.
    return ViewDataBinding.<ItemGoalBinding>inflateInternal(inflater, R.layout.item_goal, null, false, component);
  }

  public static ItemGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class. The cast holds only for a view inflated from
    // item_goal.
    return (ItemGoalBinding)bind(component, view, R.layout.item_goal);
  }
}
