/*
 * Declares the typed view holder for the activity_chat layout. It has a public final field for
 * each identified view, plus the nested header binding in toolbarLayout, and the protected
 * constructor sets all of them once from views a concrete subclass has already located. The static
 * inflate and bind factories are the entry points. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which then inflates or binds
 * R.layout.activity_chat. The view model sits in a bindable field: reads go through getViewModel,
 * and writes go through the subclass's setViewModel.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ChatAstrologerViewModel;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAdioSend;

  @NonNull
  public final AppCompatImageView btnCamera;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnMic;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnQuickReplies;

  @NonNull
  public final FloatingActionButton btnScrollBottom;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clAudioController;

  @NonNull
  public final ConstraintLayout clReplyMsg;

  @NonNull
  public final ConstraintLayout dateConst;

  @NonNull
  public final TextInputEditText editMessage;

  @NonNull
  public final LottieAnimationView icWave;

  @NonNull
  public final ConstraintLayout layoutChatInput;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final MaterialTextView layoutNoInternet;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final AppCompatImageView replyCancel;

  @NonNull
  public final AppCompatImageView replyImg;

  @NonNull
  public final MaterialTextView replyTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the binding of the included header layout, not a plain view; the subclass passes it
   * the view model each time the view model bit is dirty.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView txtNotReady;

  @NonNull
  public final MaterialTextView txtRecordTimer;

  @NonNull
  public final MaterialTextView txtToday;

  @NonNull
  public final View view1;

  /**
   * Only the subclass's setViewModel assigns this, so it is null until a view model is set.
   */
  @Bindable
  protected ChatAstrologerViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass casts its bindings array.
   * Several parameters share a type, such as the AppCompatImageView buttons, so swapping two of
   * them still compiles but wires fields to the wrong widgets. _localFieldCount is the number of
   * observed child fields the base class tracks.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAdioSend, AppCompatImageView btnCamera, AppCompatImageView btnDelete,
      AppCompatImageView btnMic, AppCompatImageView btnPlay, AppCompatImageView btnQuickReplies,
      FloatingActionButton btnScrollBottom, AppCompatImageView btnSend, Chronometer chronometer,
      ConstraintLayout clAudioController, ConstraintLayout clReplyMsg, ConstraintLayout dateConst,
      TextInputEditText editMessage, LottieAnimationView icWave, ConstraintLayout layoutChatInput,
      ConstraintLayout layoutInput, MaterialTextView layoutNoInternet, View lineEnd, View lineStart,
      RecyclerView recyclerViewChat, AppCompatImageView replyCancel, AppCompatImageView replyImg,
      MaterialTextView replyTxt, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      AppCompatTextView txtNotReady, MaterialTextView txtRecordTimer, MaterialTextView txtToday,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdioSend = btnAdioSend;
    this.btnCamera = btnCamera;
    this.btnDelete = btnDelete;
    this.btnMic = btnMic;
    this.btnPlay = btnPlay;
    this.btnQuickReplies = btnQuickReplies;
    this.btnScrollBottom = btnScrollBottom;
    this.btnSend = btnSend;
    this.chronometer = chronometer;
    this.clAudioController = clAudioController;
    this.clReplyMsg = clReplyMsg;
    this.dateConst = dateConst;
    this.editMessage = editMessage;
    this.icWave = icWave;
    this.layoutChatInput = layoutChatInput;
    this.layoutInput = layoutInput;
    this.layoutNoInternet = layoutNoInternet;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.recyclerViewChat = recyclerViewChat;
    this.replyCancel = replyCancel;
    this.replyImg = replyImg;
    this.replyTxt = replyTxt;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtNotReady = txtNotReady;
    this.txtRecordTimer = txtRecordTimer;
    this.txtToday = txtToday;
    this.view1 = view1;
  }

  /**
   * This is abstract so the concrete class can mark the value dirty and request a rebind, not only
   * store it.
   */
  public abstract void setViewModel(@Nullable ChatAstrologerViewModel viewModel);

  @Nullable
  public ChatAstrologerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root; with attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
