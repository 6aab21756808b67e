/*
 * Declares the typed view fields and bindable values for the video chat screen, with the static
 * entry points that inflate or attach the activity_video_chat layout. The constructor takes every
 * view as an argument and stores it in a final field, so a concrete subclass must pass the views
 * in the order of the signature. Six bindable values (three strings, a double, a UserInfoModel and
 * a VideoChatViewModel) are read through plain getters. Their setters are abstract, so the
 * subclass decides how a new value marks dirty state and triggers a rebind. Two fields are nested
 * bindings of one timer layout type, not plain views.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.UserInfoModel;
import com.jaltetra.ui.screens.video_chat.VideoChatViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityVideoChatBinding extends ViewDataBinding {
  /**
   * Many views come in pairs whose names differ only by an Audio suffix, for example ivCallCut and
   * ivCallCutAudio. Each member of a pair is its own field, set from its own constructor argument,
   * so a change meant for both must be made on each.
   */
  @NonNull
  public final ConstraintLayout audioBackground;

  @NonNull
  public final ConstraintLayout bottomLowBalance;

  @NonNull
  public final AppCompatButton btnRecharge;

  @NonNull
  public final ConstraintLayout clAudioCallActionView;

  @NonNull
  public final ConstraintLayout clAudioInformation;

  @NonNull
  public final ConstraintLayout clInformation;

  @NonNull
  public final ConstraintLayout clSwipe;

  @NonNull
  public final ConstraintLayout clVideoActionView;

  @NonNull
  public final ConstraintLayout clVideoView;

  @NonNull
  public final MaterialTextView descLowBalance;

  @NonNull
  public final AppCompatImageView icSwipe;

  @NonNull
  public final AppCompatImageView icSwipeLeft;

  @NonNull
  public final CircleImageView icUserAvatar;

  @NonNull
  public final CircleImageView icUserAvatarAudio;

  @NonNull
  public final AppCompatImageView imgWarning;

  @NonNull
  public final AppCompatImageView ivCallCut;

  @NonNull
  public final AppCompatImageView ivCallCutAudio;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivGalleryAudio;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoAudio;

  @NonNull
  public final AppCompatImageView ivKundli;

  @NonNull
  public final AppCompatImageView ivKundliAudio;

  @NonNull
  public final AppCompatImageView ivMuteCall;

  @NonNull
  public final AppCompatImageView ivMuteCallAudio;

  @NonNull
  public final AppCompatImageView ivSpeakerAudio;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  /**
   * localView and remoteView are WebRTC SurfaceViewRenderer views; nothing in this class sets up
   * rendering into them.
   */
  @NonNull
  public final SurfaceViewRenderer localView;

  @NonNull
  public final AppCompatImageView micMuteText;

  @NonNull
  public final AppCompatImageView micMuteTextAudio;

  @NonNull
  public final RecyclerView recChat;

  @NonNull
  public final SurfaceViewRenderer remoteView;

  /**
   * Both timer fields hold bindings of the included timer layout, not plain views, so a caller
   * reaches their contents through each binding's own fields.
   */
  @NonNull
  public final ViewTimerLayoutBinding timerView;

  @NonNull
  public final ViewTimerLayoutBinding timerViewAudio;

  @NonNull
  public final MaterialTextView titleLowbalance;

  @NonNull
  public final AppCompatTextView txtNoInternet;

  @NonNull
  public final AppCompatTextView txtNoInternetAudio;

  @NonNull
  public final AppCompatTextView txtNotReady;

  @NonNull
  public final AppCompatTextView txtNotReadyAudio;

  @NonNull
  public final AppCompatTextView txtPing;

  @NonNull
  public final AppCompatTextView txtPingAudio;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final AppCompatTextView txtUserNameAudio;

  /**
   * Bindable values start as null, or 0.0 for mOfferPrice, until the matching setter runs; each
   * getter returns exactly what was last stored.
   */
  @Bindable
  protected String mType;

  @Bindable
  protected String mPrice;

  @Bindable
  protected double mOfferPrice;

  @Bindable
  protected String mActualPrice;

  @Bindable
  protected UserInfoModel mData;

  @Bindable
  protected VideoChatViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the forty-odd view
   * arguments are then stored one to one, in the same order as the parameter list.
   */
  protected ActivityVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audioBackground, ConstraintLayout bottomLowBalance,
      AppCompatButton btnRecharge, ConstraintLayout clAudioCallActionView,
      ConstraintLayout clAudioInformation, ConstraintLayout clInformation, ConstraintLayout clSwipe,
      ConstraintLayout clVideoActionView, ConstraintLayout clVideoView,
      MaterialTextView descLowBalance, AppCompatImageView icSwipe, AppCompatImageView icSwipeLeft,
      CircleImageView icUserAvatar, CircleImageView icUserAvatarAudio,
      AppCompatImageView imgWarning, AppCompatImageView ivCallCut, AppCompatImageView ivCallCutAudio,
      AppCompatImageView ivGallery, AppCompatImageView ivGalleryAudio, AppCompatImageView ivInfo,
      AppCompatImageView ivInfoAudio, AppCompatImageView ivKundli, AppCompatImageView ivKundliAudio,
      AppCompatImageView ivMuteCall, AppCompatImageView ivMuteCallAudio,
      AppCompatImageView ivSpeakerAudio, AppCompatImageView ivSwitchCamera,
      SurfaceViewRenderer localView, AppCompatImageView micMuteText,
      AppCompatImageView micMuteTextAudio, RecyclerView recChat, SurfaceViewRenderer remoteView,
      ViewTimerLayoutBinding timerView, ViewTimerLayoutBinding timerViewAudio,
      MaterialTextView titleLowbalance, AppCompatTextView txtNoInternet,
      AppCompatTextView txtNoInternetAudio, AppCompatTextView txtNotReady,
      AppCompatTextView txtNotReadyAudio, AppCompatTextView txtPing,
      AppCompatTextView txtPingAudio, AppCompatTextView txtUserName,
      AppCompatTextView txtUserNameAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBackground = audioBackground;
    this.bottomLowBalance = bottomLowBalance;
    this.btnRecharge = btnRecharge;
    this.clAudioCallActionView = clAudioCallActionView;
    this.clAudioInformation = clAudioInformation;
    this.clInformation = clInformation;
    this.clSwipe = clSwipe;
    this.clVideoActionView = clVideoActionView;
    this.clVideoView = clVideoView;
    this.descLowBalance = descLowBalance;
    this.icSwipe = icSwipe;
    this.icSwipeLeft = icSwipeLeft;
    this.icUserAvatar = icUserAvatar;
    this.icUserAvatarAudio = icUserAvatarAudio;
    this.imgWarning = imgWarning;
    this.ivCallCut = ivCallCut;
    this.ivCallCutAudio = ivCallCutAudio;
    this.ivGallery = ivGallery;
    this.ivGalleryAudio = ivGalleryAudio;
    this.ivInfo = ivInfo;
    this.ivInfoAudio = ivInfoAudio;
    this.ivKundli = ivKundli;
    this.ivKundliAudio = ivKundliAudio;
    this.ivMuteCall = ivMuteCall;
    this.ivMuteCallAudio = ivMuteCallAudio;
    this.ivSpeakerAudio = ivSpeakerAudio;
    this.ivSwitchCamera = ivSwitchCamera;
    this.localView = localView;
    this.micMuteText = micMuteText;
    this.micMuteTextAudio = micMuteTextAudio;
    this.recChat = recChat;
    this.remoteView = remoteView;
    this.timerView = timerView;
    this.timerViewAudio = timerViewAudio;
    this.titleLowbalance = titleLowbalance;
    this.txtNoInternet = txtNoInternet;
    this.txtNoInternetAudio = txtNoInternetAudio;
    this.txtNotReady = txtNotReady;
    this.txtNotReadyAudio = txtNotReadyAudio;
    this.txtPing = txtPing;
    this.txtPingAudio = txtPingAudio;
    this.txtUserName = txtUserName;
    this.txtUserNameAudio = txtUserNameAudio;
  }

  /**
   * Each setter is abstract and each getter only reads the protected field, so a value stays at
   * its default until an implementation's setter stores it.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  /**
   * Takes a primitive, so callers can't clear the offer price to null; 0.0 is also the value
   * before any call.
   */
  public abstract void setOfferPrice(double offerPrice);

  public double getOfferPrice() {
    return mOfferPrice;
  }

  public abstract void setActualPrice(@Nullable String actualPrice);

  @Nullable
  public String getActualPrice() {
    return mActualPrice;
  }

  /**
   * Takes the user info shown on the screen; null is allowed and is also the starting value.
   */
  public abstract void setData(@Nullable UserInfoModel data);

  @Nullable
  public UserInfoModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable VideoChatViewModel viewModel);

  @Nullable
  public VideoChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root is only the parent, and the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_video_chat and returns its typed binding; the deprecated
    // overloads take a specific component.
    return ViewDataBinding.<ActivityVideoChatBinding>inflateInternal(inflater, R.layout.activity_video_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoChatBinding>inflateInternal(inflater, R.layout.activity_video_chat, null, false, component);
  }

  public static ActivityVideoChatBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_video_chat, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivityVideoChatBinding)bind(component, view, R.layout.activity_video_chat);
  }
}
