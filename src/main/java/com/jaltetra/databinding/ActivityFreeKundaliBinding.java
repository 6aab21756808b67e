/*
 * Declares typed references to the free kundli layout: the create button, the empty-state binding,
 * the list, the refresh container, the toolbar and its user_header include, plus the bindable
 * FreeKundaliViewModel field. Static factories inflate or bind activity_free_kundali and return
 * the concrete subclass, which adds setViewModel, the click routing and rebinding.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetra.R;
import com.jaltetra.ui.screens.free_kundali.FreeKundaliViewModel;

/**
 * Binding for activity_free_kundali: the saved kundli list, its empty state and the create button.
 */
public abstract class ActivityFreeKundaliBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreateNewKundli;

  /**
   * Wraps the empty-state view, which is bound on its own rather than as an observed include.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView recViewKundali;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * Assigned by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected FreeKundaliViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed child objects. Each reference is stored as passed,
   * in declaration order.
   */
  protected ActivityFreeKundaliBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreateNewKundli, ItemEmptyLayoutBinding emptyLayout,
      RecyclerView recViewKundali, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      UserHeaderBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateNewKundli = btnCreateNewKundli;
    this.emptyLayout = emptyLayout;
    this.recViewKundali = recViewKundali;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable FreeKundaliViewModel viewModel);

  @Nullable
  public FreeKundaliViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeKundaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. When attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeKundaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_free_kundali and casts the resulting binding to
    // this type.
    return ViewDataBinding.<ActivityFreeKundaliBinding>inflateInternal(inflater, R.layout.activity_free_kundali, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeKundaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeKundaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ActivityFreeKundaliBinding>inflateInternal(inflater, R.layout.activity_free_kundali, null, false, component);
  }

  public static ActivityFreeKundaliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeKundaliBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes it came from activity_free_kundali.
    return (ActivityFreeKundaliBinding)bind(component, view, R.layout.activity_free_kundali);
  }
}
