/*
 * Holds final references to the views of R.layout.fragment_learn, a binding for its included
 * empty-state layout, and a bindable LearnViewModel that a subclass fills through setViewModel.
 * The static inflate overloads build a new view tree from the layout, while the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.learn_fragment.LearnViewModel;

public abstract class FragmentLearnBinding extends ViewDataBinding {
  /**
   * This field is the binding of the included empty-state layout, not a plain View; the subclass
   * builds it from the include's root.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final MaterialTextView popularTxt;

  @NonNull
  public final RecyclerView recPopularCourse;

  @NonNull
  public final RecyclerView recWelcome;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialTextView welcomeTxt;

  @Bindable
  protected LearnViewModel mViewModel;

  /**
   * The subclass passes the views already cast, in this parameter order. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEmptyLayoutBinding emptyLayout, MaterialTextView popularTxt,
      RecyclerView recPopularCourse, RecyclerView recWelcome, SwipeRefreshLayout swipeToRefresh,
      MaterialTextView welcomeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.popularTxt = popularTxt;
    this.recPopularCourse = recPopularCourse;
    this.recWelcome = recWelcome;
    this.swipeToRefresh = swipeToRefresh;
    this.welcomeTxt = welcomeTxt;
  }

  public abstract void setViewModel(@Nullable LearnViewModel viewModel);

  @Nullable
  public LearnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
  }

  public static FragmentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding library pick the matching binding for this view.
    return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
  }
}
