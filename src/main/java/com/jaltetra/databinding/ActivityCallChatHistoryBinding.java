/*
 * Declares the view fields and factory methods for the activity_call_chat_history layout. A
 * subclass fills the fields through the constructor and implements setViewModel. Every inflate and
 * bind overload ends in ViewDataBinding with this layout id, and the overloads without a component
 * use DataBindingUtil's default component. getViewModel returns whatever the subclass last stored
 * in mViewModel, or null before any call.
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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.call_chat_history.CallChatViewModel;

/**
 * Binding for activity_call_chat_history: all/audio/chat/video tabs over the user's call and chat
 * history list, with the included user header and empty state.
 */
public abstract class ActivityCallChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnAll;

  @NonNull
  public final MaterialTextView btnFailed;

  @NonNull
  public final MaterialTextView btnPending;

  @NonNull
  public final MaterialTextView btnSuccess;

  @NonNull
  public final ConstraintLayout clNoData;

  /**
   * Unlike the other views this one is nullable: the subclass binds it only when the emptyLayout
   * view is present in the inflated layout, and otherwise leaves it null.
   */
  @Nullable
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ConstraintLayout mainProgress;

  @NonNull
  public final RecyclerView recCallList;

  /**
   * The binding object of the included user header rather than a view; the subclass passes the
   * view model to it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewFailed;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewSuccess;

  @Bindable
  protected CallChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored as
   * given, with no null checks.
   */
  protected ActivityCallChatHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnAll, MaterialTextView btnFailed,
      MaterialTextView btnPending, MaterialTextView btnSuccess, ConstraintLayout clNoData,
      ItemEmptyLayoutBinding emptyLayout, ConstraintLayout mainProgress, RecyclerView recCallList,
      UserHeaderBinding toolbarLayout, View viewAll, View viewFailed, View viewPending,
      View viewSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnFailed = btnFailed;
    this.btnPending = btnPending;
    this.btnSuccess = btnSuccess;
    this.clNoData = clNoData;
    this.emptyLayout = emptyLayout;
    this.mainProgress = mainProgress;
    this.recCallList = recCallList;
    this.toolbarLayout = toolbarLayout;
    this.viewAll = viewAll;
    this.viewFailed = viewFailed;
    this.viewPending = viewPending;
    this.viewSuccess = viewSuccess;
  }

  public abstract void setViewModel(@Nullable CallChatViewModel viewModel);

  @Nullable
  public CallChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCallChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated layout takes its layout params from root, and with
    // attachToRoot true it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallChatHistoryBinding>inflateInternal(inflater, R.layout.activity_call_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new hierarchy is neither attached to a parent nor given
    // layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallChatHistoryBinding>inflateInternal(inflater, R.layout.activity_call_chat_history, null, false, component);
  }

  @NonNull
  public static ActivityCallChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_call_chat_history hierarchy, and casts
    // the result to this type.
    return (ActivityCallChatHistoryBinding)bind(component, view, R.layout.activity_call_chat_history);
  }
}
