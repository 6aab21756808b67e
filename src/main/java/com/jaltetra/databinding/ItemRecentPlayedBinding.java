/*
 * Holds the five typed views of the recently played item layout and offers the usual ways to
 * obtain them. inflate creates a new view tree from item_recent_played, and bind wraps a view
 * already inflated from it. The overloads without a component fill in the default binding
 * component and hand off to the overloads that take one, which call the base class helpers. No
 * bindable variables are declared, so callers set the views' contents directly through the public
 * fields.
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

public abstract class ItemRecentPlayedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Views arrive already located; _localFieldCount tells the base class how many observable fields
   * exist.
   */
  protected ItemRecentPlayedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, CardView cardImg, AppCompatImageView imgThumb,
      MaterialTextView tvDuration, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.cardImg = cardImg;
    this.imgThumb = imgThumb;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemRecentPlayedBinding>inflateInternal(inflater, R.layout.item_recent_played, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ItemRecentPlayedBinding>inflateInternal(inflater, R.layout.item_recent_played, null, false, component);
  }

  public static ItemRecentPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentPlayedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an item_recent_played layout, because bind looks up
    // the binding by layout id.
    return (ItemRecentPlayedBinding)bind(component, view, R.layout.item_recent_played);
  }
}
