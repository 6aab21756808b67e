/*
 * Holds typed handles to the history screen's two tabs, list, empty-state view and progress view,
 * the nested header binding and a slot for HistoryViewModel. The static inflate and bind overloads
 * all resolve to ViewDataBinding calls carrying R.layout.activity_history.
 * ActivityHistoryBindingImpl extends this class, assigns the fields from its mapped array and
 * implements setViewModel.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.history.HistoryViewModel;

/**
 * Binding for activity_history: today/weekly tabs over the astrologer's transaction list.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  /**
   * clNoData and mainProgress are plain layouts; this binding never sets their visibility or
   * content.
   */
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout mainProgress;

  /**
   * The binding sets no adapter or data here; the list is only exposed through this field.
   */
  @NonNull
  public final RecyclerView recHistory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested header binding, and the only view that receives the view model.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * The two tab labels are found by id and get no listeners from this binding.
   */
  @NonNull
  public final MaterialTextView tvToday;

  @NonNull
  public final MaterialTextView tvWeekly;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoData, ConstraintLayout mainProgress, RecyclerView recHistory,
      Toolbar toolbar, UserHeaderBinding toolbarLayout, MaterialTextView tvToday,
      MaterialTextView tvWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.mainProgress = mainProgress;
    this.recHistory = recHistory;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvToday = tvToday;
    this.tvWeekly = tvWeekly;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root, so the tree is never attached and gets no layout parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_history.
   */
  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
