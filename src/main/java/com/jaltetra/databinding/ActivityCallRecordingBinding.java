/*
 * Declares the view fields and factory methods for the activity_call_recording layout: two lists,
 * a records label and the included user header. It also holds a view model slot that the subclass
 * fills through setViewModel. Every inflate and bind overload ends in ViewDataBinding with this
 * layout id, and the short forms use DataBindingUtil's default component.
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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.call_recording.CallRecordingViewModel;

/**
 * Binding for activity_call_recording: a past session's chat transcript and its call recordings,
 * under the included user header.
 */
public abstract class ActivityCallRecordingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recChat;

  @NonNull
  public final RecyclerView recHistory;

  /**
   * The binding object of the included user header rather than a view; the subclass passes the
   * view model to it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtCallRecords;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected CallRecordingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored as
   * given.
   */
  protected ActivityCallRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recChat, RecyclerView recHistory,
      UserHeaderBinding toolbarLayout, MaterialTextView txtCallRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recChat = recChat;
    this.recHistory = recHistory;
    this.toolbarLayout = toolbarLayout;
    this.txtCallRecords = txtCallRecords;
  }

  public abstract void setViewModel(@Nullable CallRecordingViewModel viewModel);

  @Nullable
  public CallRecordingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, layout params come from root, and with attachToRoot true the hierarchy
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallRecordingBinding>inflateInternal(inflater, R.layout.activity_call_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new hierarchy is not attached and gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallRecordingBinding>inflateInternal(inflater, R.layout.activity_call_recording, null, false, component);
  }

  @NonNull
  public static ActivityCallRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_call_recording hierarchy, and casts the
    // result to this type.
    return (ActivityCallRecordingBinding)bind(component, view, R.layout.activity_call_recording);
  }
}
