/*
 * Gives typed access to the six id-mapped views of bottom_sheet_filter, which the concrete binding
 * fills once through the protected constructor. The static factories inflate the layout or bind an
 * existing view. All of them go through ViewDataBinding with R.layout.bottom_sheet_filter and,
 * unless a component is supplied, DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for bottom_sheet_filter (FilterBottomSheet): the tab list, the option list and the
 * apply, clear and close controls. No variables.
 */
public abstract class BottomSheetFilterBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Both lists are only exposed here; their adapters and layout managers are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvFilterOptions;

  @NonNull
  public final RecyclerView rvFilterTabs;

  @NonNull
  public final MaterialTextView tvClear;

  @NonNull
  public final MaterialTextView tvClearAll;

  /**
   * Parameters come in alphabetical order by field name. Two RecyclerViews and two
   * MaterialTextViews share types, so a swapped argument would compile and silently mix them.
   */
  protected BottomSheetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnApply, AppCompatImageView ivClose, RecyclerView rvFilterOptions,
      RecyclerView rvFilterTabs, MaterialTextView tvClear, MaterialTextView tvClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.rvFilterOptions = rvFilterOptions;
    this.rvFilterTabs = rvFilterTabs;
    this.tvClear = tvClear;
    this.tvClearAll = tvClearAll;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component; the variant that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter, null, false, component);
  }

  public static BottomSheetFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for view under bottom_sheet_filter, so the view must come from that
    // layout.
    return (BottomSheetFilterBinding)bind(component, view, R.layout.bottom_sheet_filter);
  }
}
