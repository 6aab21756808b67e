/*
 * Holds the views of fragment_call_history as final fields, along with a bindable
 * CallHistoryViewModel, and creates the binding by inflating that layout or by binding to an
 * existing view of it. There are four MaterialTextViews, two ConstraintLayouts, a
 * SwipeRefreshLayout, a RecyclerView and two plain Views. The view model lives in mViewModel:
 * setting it is left to the subclass, while getViewModel only reads the field. All factories key
 * on R.layout.fragment_call_history and, without a component argument, use DataBindingUtil's
 * default component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryViewModel;

/**
 * Binding for fragment_call_history: history/missed tabs, video/audio type buttons and the list.
 */
public abstract class FragmentCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnCall;

  @NonNull
  public final MaterialTextView btnCallHistory;

  @NonNull
  public final MaterialTextView btnMissedCall;

  @NonNull
  public final MaterialTextView btnVideo;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout mainProgress;

  @NonNull
  public final RecyclerView recCallHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewCallHistory;

  @NonNull
  public final View viewMissedCall;

  /**
   * Written only through setViewModel; it is null until a view model is set, and while it is null
   * the subclass's click handlers do nothing.
   */
  @Bindable
  protected CallHistoryViewModel mViewModel;

  /**
   * Parameter order follows field names; the subclass passes btnCall from slot 4 and
   * btnCallHistory from slot 1, so a parameter's position says nothing about its slot.
   */
  protected FragmentCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnCall, MaterialTextView btnCallHistory, MaterialTextView btnMissedCall,
      MaterialTextView btnVideo, ConstraintLayout clNoData, ConstraintLayout mainProgress,
      RecyclerView recCallHistory, SwipeRefreshLayout swipeRefreshLayout, View viewCallHistory,
      View viewMissedCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnCallHistory = btnCallHistory;
    this.btnMissedCall = btnMissedCall;
    this.btnVideo = btnVideo;
    this.clNoData = clNoData;
    this.mainProgress = mainProgress;
    this.recCallHistory = recCallHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewCallHistory = viewCallHistory;
    this.viewMissedCall = viewMissedCall;
  }

  /**
   * Implementations store the value in mViewModel and are expected to schedule a rebind so that
   * layout expressions see it.
   */
  public abstract void setViewModel(@Nullable CallHistoryViewModel viewModel);

  @Nullable
  public CallHistoryViewModel getViewModel() {
    // Returns whatever was last set, possibly null; it does not wait for pending bindings to run.
    return mViewModel;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only shapes the root's layout parameters; with true, the
    // root is added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, R.layout.fragment_call_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller must place the root view itself.
    return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, R.layout.fragment_call_history, null, false, component);
  }

  public static FragmentCallHistoryBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_call_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallHistoryBinding)bind(component, view, R.layout.fragment_call_history);
  }
}
