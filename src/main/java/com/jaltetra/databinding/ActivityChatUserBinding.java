/*
 * Declares the typed view holder for the activity_chat_user layout. It has public final fields for
 * each identified view, including the nested timer binding in timerView, and the protected
 * constructor sets them once from views a concrete subclass has already located. Four bindable
 * variables (price, offerPrice, actualPrice and the view model) sit in protected fields. The
 * getters read those fields directly, while the setters are abstract, so storing a value and
 * refreshing views is up to the implementing class. The static inflate and bind factories fill in
 * DataBindingUtil's default component and route to R.layout.activity_chat_user.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityChatUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLowBalance;

  @NonNull
  public final AppCompatImageView btnAdioSend;

  @NonNull
  public final AppCompatImageView btnCamera;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnKundli;

  @NonNull
  public final AppCompatImageView btnMic;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatButton btnRecharge;

  @NonNull
  public final FloatingActionButton btnScrollBottom;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clAudioController;

  @NonNull
  public final ConstraintLayout clInformation;

  @NonNull
  public final ConstraintLayout clReplyMsg;

  @NonNull
  public final ConstraintLayout dateConst;

  @NonNull
  public final MaterialTextView descLowBalance;

  @NonNull
  public final TextInputEditText editMessage;

  @NonNull
  public final CircleImageView icUserAvatar;

  @NonNull
  public final LottieAnimationView icWave;

  @NonNull
  public final AppCompatImageView imgWarning;

  @NonNull
  public final AppCompatImageView ivInfo;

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
  public final ConstraintLayout mainView;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final AppCompatImageView replyCancel;

  @NonNull
  public final AppCompatImageView replyImg;

  @NonNull
  public final MaterialTextView replyTxt;

  /**
   * This is the binding of an included layout, not a view; the timer's own widgets are reached
   * through its fields.
   */
  @NonNull
  public final ViewTimerLayoutChatBinding timerView;

  @NonNull
  public final MaterialTextView titleLowbalance;

  @NonNull
  public final MaterialTextView txtBack;

  @NonNull
  public final MaterialTextView txtEndButton;

  @NonNull
  public final AppCompatTextView txtNotReady;

  @NonNull
  public final AppCompatTextView txtPing;

  @NonNull
  public final MaterialTextView txtRecordTimer;

  @NonNull
  public final MaterialTextView txtToday;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final View view1;

  /**
   * Null until setPrice runs, so any layout expression reading it sees null before then.
   */
  @Bindable
  protected String mPrice;

  /**
   * This is a primitive, so it reads 0.0 until setOfferPrice runs, and an unset value cannot be
   * told apart from a real zero.
   */
  @Bindable
  protected double mOfferPrice;

  /**
   * Kept as a String like mPrice, unlike the numeric mOfferPrice, so any formatting happens before
   * it is set.
   */
  @Bindable
  protected String mActualPrice;

  /**
   * Only the subclass's setViewModel assigns this; getViewModel returns null until then.
   */
  @Bindable
  protected ChatUserAstrologerViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts exactly. Many parameters share a type, such
   * as AppCompatImageView, MaterialTextView and ConstraintLayout, so a swap still compiles but
   * attaches fields to the wrong widgets. _localFieldCount is how many observed child fields the
   * base class tracks.
   */
  protected ActivityChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLowBalance, AppCompatImageView btnAdioSend,
      AppCompatImageView btnCamera, AppCompatImageView btnDelete, AppCompatImageView btnKundli,
      AppCompatImageView btnMic, AppCompatImageView btnPlay, AppCompatButton btnRecharge,
      FloatingActionButton btnScrollBottom, AppCompatImageView btnSend, Chronometer chronometer,
      ConstraintLayout clAudioController, ConstraintLayout clInformation,
      ConstraintLayout clReplyMsg, ConstraintLayout dateConst, MaterialTextView descLowBalance,
      TextInputEditText editMessage, CircleImageView icUserAvatar, LottieAnimationView icWave,
      AppCompatImageView imgWarning, AppCompatImageView ivInfo, ConstraintLayout layoutChatInput,
      ConstraintLayout layoutInput, MaterialTextView layoutNoInternet, View lineEnd, View lineStart,
      ConstraintLayout mainView, RecyclerView recyclerViewChat, AppCompatImageView replyCancel,
      AppCompatImageView replyImg, MaterialTextView replyTxt, ViewTimerLayoutChatBinding timerView,
      MaterialTextView titleLowbalance, MaterialTextView txtBack, MaterialTextView txtEndButton,
      AppCompatTextView txtNotReady, AppCompatTextView txtPing, MaterialTextView txtRecordTimer,
      MaterialTextView txtToday, AppCompatTextView txtUserName, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLowBalance = bottomLowBalance;
    this.btnAdioSend = btnAdioSend;
    this.btnCamera = btnCamera;
    this.btnDelete = btnDelete;
    this.btnKundli = btnKundli;
    this.btnMic = btnMic;
    this.btnPlay = btnPlay;
    this.btnRecharge = btnRecharge;
    this.btnScrollBottom = btnScrollBottom;
    this.btnSend = btnSend;
    this.chronometer = chronometer;
    this.clAudioController = clAudioController;
    this.clInformation = clInformation;
    this.clReplyMsg = clReplyMsg;
    this.dateConst = dateConst;
    this.descLowBalance = descLowBalance;
    this.editMessage = editMessage;
    this.icUserAvatar = icUserAvatar;
    this.icWave = icWave;
    this.imgWarning = imgWarning;
    this.ivInfo = ivInfo;
    this.layoutChatInput = layoutChatInput;
    this.layoutInput = layoutInput;
    this.layoutNoInternet = layoutNoInternet;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.mainView = mainView;
    this.recyclerViewChat = recyclerViewChat;
    this.replyCancel = replyCancel;
    this.replyImg = replyImg;
    this.replyTxt = replyTxt;
    this.timerView = timerView;
    this.titleLowbalance = titleLowbalance;
    this.txtBack = txtBack;
    this.txtEndButton = txtEndButton;
    this.txtNotReady = txtNotReady;
    this.txtPing = txtPing;
    this.txtRecordTimer = txtRecordTimer;
    this.txtToday = txtToday;
    this.txtUserName = txtUserName;
    this.view1 = view1;
  }

  /**
   * Like the other setters, this is abstract: the implementing class stores the value that
   * getPrice later returns and decides when the views refresh.
   */
  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  /**
   * Takes a primitive, so the value can never be cleared back to an unset state, only overwritten.
   */
  public abstract void setOfferPrice(double offerPrice);

  public double getOfferPrice() {
    return mOfferPrice;
  }

  /**
   * Accepts null, which getActualPrice then returns as is.
   */
  public abstract void setActualPrice(@Nullable String actualPrice);

  @Nullable
  public String getActualPrice() {
    return mActualPrice;
  }

  public abstract void setViewModel(@Nullable ChatUserAstrologerViewModel viewModel);

  @Nullable
  public ChatUserAstrologerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root; with attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component to inflateInternal unchanged; the non-deprecated overloads supply
   * DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ActivityChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatUserBinding>inflateInternal(inflater, R.layout.activity_chat_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatUserBinding>inflateInternal(inflater, R.layout.activity_chat_user, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_chat_user instead of creating a new one.
   */
  public static ActivityChatUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_chat_user.
    return (ActivityChatUserBinding)bind(component, view, R.layout.activity_chat_user);
  }
}
