/*
 * Holds typed references to the views of fragment_chat_history and to a ChatHistoryViewModel,
 * together with static inflate and bind entry points for that layout. Each overload passes
 * R.layout.fragment_chat_history to ViewDataBinding, which returns a concrete subclass. That
 * subclass sets the final view fields through the protected constructor and keeps the model
 * through setViewModel, and getViewModel reads it back.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryViewModel;

public abstract class FragmentChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnChatHistory;

  @NonNull
  public final MaterialTextView btnMissedChat;

  @NonNull
  public final ConstraintLayout clBtnLayout;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout mainProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recChatHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; viewMissedChat
   * is the same.
   */
  @NonNull
  public final View viewChatHistory;

  @NonNull
  public final View viewMissedChat;

  @Bindable
  protected ChatHistoryViewModel mViewModel;

  /**
   * Runs once with views the subclass already looked up; the fields are final, and the subclass
   * passes 0 for _localFieldCount.
   */
  protected FragmentChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnChatHistory, MaterialTextView btnMissedChat,
      ConstraintLayout clBtnLayout, ConstraintLayout clNoData, ConstraintLayout mainProgress,
      ProgressBar progress, RecyclerView recChatHistory, SwipeRefreshLayout swipeRefreshLayout,
      View viewChatHistory, View viewMissedChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatHistory = btnChatHistory;
    this.btnMissedChat = btnMissedChat;
    this.clBtnLayout = clBtnLayout;
    this.clNoData = clNoData;
    this.mainProgress = mainProgress;
    this.progress = progress;
    this.recChatHistory = recChatHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewChatHistory = viewChatHistory;
    this.viewMissedChat = viewMissedChat;
  }

  /**
   * The subclass stores the model and requests a rebind; while the model is null, taps on
   * btnChatHistory and btnMissedChat do nothing.
   */
  public abstract void setViewModel(@Nullable ChatHistoryViewModel viewModel);

  @Nullable
  public ChatHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatHistoryBinding>inflateInternal(inflater, R.layout.fragment_chat_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view receives no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatHistoryBinding>inflateInternal(inflater, R.layout.fragment_chat_history, null, false, component);
  }

  /**
   * Wraps an already inflated view; since the layout id is fixed, the view is expected to come
   * from fragment_chat_history.
   */
  public static FragmentChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind result is typed as the base class, hence the cast.
    return (FragmentChatHistoryBinding)bind(component, view, R.layout.fragment_chat_history);
  }
}
