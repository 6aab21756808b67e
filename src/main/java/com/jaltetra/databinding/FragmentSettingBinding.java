/*
 * Gives typed access to the rv_sidemenu RecyclerView of fragment_setting and carries a bindable
 * SettingViewModel in mViewModel. The binding is built by inflating that layout or by binding to
 * an already inflated view of it, always keyed by R.layout.fragment_setting. The overloads without
 * a component argument use DataBindingUtil's default component. Storing the view model is left to
 * the subclass, and getViewModel just reads the field back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.dashboard.setting.SettingViewModel;

/**
 * Binding for fragment_setting: the settings menu list.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSidemenu;

  /**
   * Set only through the subclass's setViewModel and null until then.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Takes the RecyclerView the subclass cast from mapped slot 1.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSidemenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSidemenu = rvSidemenu;
  }

  /**
   * Implementations store the value in mViewModel and mark the binding dirty so that a rebind
   * follows.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // May return null if no view model was set; it reflects the last value set, whether or not a
    // pass has run since.
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null parent only supplies the root's layout parameters; with
    // true, the root is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching; the caller adds the root view.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
