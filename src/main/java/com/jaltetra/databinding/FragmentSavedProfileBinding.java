/*
 * Binds the fragment_saved_profile layout, which holds a "new matching" button and a recycler
 * view, to a SavedProfileViewModel. The class keeps final references to both views and a nullable
 * view model that a subclass sets. The static inflate and bind methods resolve
 * R.layout.fragment_saved_profile through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;
import com.jaltetra.ui.screens.kundali_matching.saved_profile.SavedProfileViewModel;

public abstract class FragmentSavedProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNewMatching;

  @NonNull
  public final RecyclerView recViewKundali;

  /**
   * Null until a subclass's setViewModel assigns it. getViewModel returns it as it stands.
   */
  @Bindable
  protected SavedProfileViewModel mViewModel;

  /**
   * The subclass passes both views in this order, and _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected FragmentSavedProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNewMatching, RecyclerView recViewKundali) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewMatching = btnNewMatching;
    this.recViewKundali = recViewKundali;
  }

  public abstract void setViewModel(@Nullable SavedProfileViewModel viewModel);

  @Nullable
  public SavedProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSavedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_saved_profile layout id.
    return ViewDataBinding.<FragmentSavedProfileBinding>inflateInternal(inflater, R.layout.fragment_saved_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSavedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedProfileBinding>inflateInternal(inflater, R.layout.fragment_saved_profile, null, false, component);
  }

  @NonNull
  public static FragmentSavedProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_saved_profile. A view from another layout does
    // not produce this binding type.
    return (FragmentSavedProfileBinding)bind(component, view, R.layout.fragment_saved_profile);
  }
}
