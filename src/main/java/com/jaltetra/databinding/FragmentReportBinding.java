/*
 * Binds the fragment_report layout to a FragmentReportViewModel. The class keeps final references
 * to a recycler view, a tab layout, a swipe-to-refresh container, a nested scroll view, two
 * constraint layouts and two included LayoutNumerologyBinding children. Subclasses set the view
 * model and, in the implementation shown here, pass it on to both children. The static inflate and
 * bind methods resolve R.layout.fragment_report through ViewDataBinding, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel;

public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerCard;

  @NonNull
  public final ConstraintLayout constNumerology;

  @NonNull
  public final ConstraintLayout constPlamistry;

  /**
   * layoutPalmistry and layoutPlam are two separate bindings of the same included layout type.
   * Each has its own views and its own pending state.
   */
  @NonNull
  public final LayoutNumerologyBinding layoutPalmistry;

  @NonNull
  public final LayoutNumerologyBinding layoutPlam;

  @NonNull
  public final NestedScrollView palmistryScroll;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TabLayout tabLayoutReport;

  /**
   * Null until setViewModel runs. getViewModel returns it unchanged.
   */
  @Bindable
  protected FragmentReportViewModel mViewModel;

  /**
   * The argument order must match the subclass's super call, which casts each value from a slot of
   * the mapped bindings array.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerCard, ConstraintLayout constNumerology, ConstraintLayout constPlamistry,
      LayoutNumerologyBinding layoutPalmistry, LayoutNumerologyBinding layoutPlam,
      NestedScrollView palmistryScroll, SwipeRefreshLayout swipeToRefresh,
      TabLayout tabLayoutReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.constNumerology = constNumerology;
    this.constPlamistry = constPlamistry;
    this.layoutPalmistry = layoutPalmistry;
    this.layoutPlam = layoutPlam;
    this.palmistryScroll = palmistryScroll;
    this.swipeToRefresh = swipeToRefresh;
    this.tabLayoutReport = tabLayoutReport;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind that reaches both
   * included bindings.
   */
  public abstract void setViewModel(@Nullable FragmentReportViewModel viewModel);

  @Nullable
  public FragmentReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the fragment_report layout id.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_report.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
