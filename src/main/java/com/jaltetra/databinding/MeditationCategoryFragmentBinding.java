/*
 * Inflates or binds the meditation_category_fragment layout and exposes its one RecyclerView as a
 * final field. Every inflate overload ends in inflateInternal with the same layout id, and passes
 * the default binding component when the caller gives none. The bind overloads wrap a view that
 * was already inflated from that layout.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;

public abstract class MeditationCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recMeditationCategory;

  /**
   * The list view arrives already resolved, so the field is set once and never reassigned;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected MeditationCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recMeditationCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recMeditationCategory = recMeditationCategory;
  }

  @NonNull
  public static MeditationCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MeditationCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeditationCategoryFragmentBinding>inflateInternal(inflater, R.layout.meditation_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MeditationCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MeditationCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without a parent's
    // layout params, so the caller must add it to a container itself.
    return ViewDataBinding.<MeditationCategoryFragmentBinding>inflateInternal(inflater, R.layout.meditation_category_fragment, null, false, component);
  }

  public static MeditationCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static MeditationCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MeditationCategoryFragmentBinding)bind(component, view, R.layout.meditation_category_fragment);
  }
}
