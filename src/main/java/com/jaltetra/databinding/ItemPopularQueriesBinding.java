/*
 * Declares the typed binding for item_popular_queries: the query text view, and a bindable String
 * held in mData. The Impl subclass's setData stores the string and schedules a rebind that shows
 * it in queriesTxt. Static factories inflate or bind the layout, using DataBindingUtil's default
 * component or a given one, and return that subclass.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_popular_queries: one popular query of the astrologer profile.
 */
public abstract class ItemPopularQueriesBinding extends ViewDataBinding {
  /**
   * Public and also the target of the binding expression, so text set on it directly can be
   * overwritten when data is next bound.
   */
  @NonNull
  public final MaterialTextView queriesTxt;

  /**
   * Null until setData runs; getData returns the last value set.
   */
  @Bindable
  protected String mData;

  /**
   * The subclass passes 0 for _localFieldCount, since the string is not observed.
   */
  protected ItemPopularQueriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView queriesTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queriesTxt = queriesTxt;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, while false uses root
    // only for layout params.
    return ViewDataBinding.<ItemPopularQueriesBinding>inflateInternal(inflater, R.layout.item_popular_queries, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and its root layout params are not resolved
    // against one.
    return ViewDataBinding.<ItemPopularQueriesBinding>inflateInternal(inflater, R.layout.item_popular_queries, null, false, component);
  }

  public static ItemPopularQueriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularQueriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_popular_queries.
    return (ItemPopularQueriesBinding)bind(component, view, R.layout.item_popular_queries);
  }
}
