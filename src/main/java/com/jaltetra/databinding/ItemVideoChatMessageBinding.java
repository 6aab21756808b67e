/*
 * Holds typed references to the views of the chat message row and the four variables that feed
 * them, and creates instances by inflating that layout or wrapping a view already inflated from
 * it. Most views come in pairs, a plain one and an Audio twin, so the same message can appear in
 * either of two sections. Callers get an instance from inflate or bind, then pass the message,
 * kundli details, view model and avatar through the abstract setters. The concrete subclass
 * records each change and later copies the values into the views, while the getters return
 * whatever was last set.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.ChatMessage;
import com.jaltetra.model.KundaliListModel;
import com.jaltetra.ui.base.BaseViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemVideoChatMessageBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. The subclass gives each bound
   * view and its Audio twin the same visibility, text or image. Views such as mainViewVideo,
   * mainViewAudio, clAudioviews, textMessage and clSystemGenerateMsg get no bound values here and
   * are only held for direct access.
   */
  @NonNull
  public final ConstraintLayout clAudioviews;

  @NonNull
  public final AppCompatImageView clImageLayout;

  @NonNull
  public final AppCompatImageView clImageLayoutAudio;

  @NonNull
  public final ConstraintLayout clKundliLayout;

  @NonNull
  public final ConstraintLayout clKundliLayoutAudio;

  @NonNull
  public final CircleImageView clReceiverAvatar;

  @NonNull
  public final CircleImageView clReceiverAvatarAudio;

  @NonNull
  public final ConstraintLayout clSystemGenerateMsg;

  @NonNull
  public final ConstraintLayout clTimeLayout;

  @NonNull
  public final ConstraintLayout clTimeLayoutAudio;

  @NonNull
  public final AppCompatImageView icKundli;

  @NonNull
  public final AppCompatImageView icKundliAudio;

  @NonNull
  public final ConstraintLayout mainViewAudio;

  @NonNull
  public final ConstraintLayout mainViewVideo;

  @NonNull
  public final MaterialTextView textMessage;

  @NonNull
  public final MaterialTextView textMessageAudio;

  @NonNull
  public final MaterialTextView txtKundliDob;

  @NonNull
  public final MaterialTextView txtKundliDobAudio;

  @NonNull
  public final MaterialTextView txtKundliGender;

  @NonNull
  public final MaterialTextView txtKundliGenderAudio;

  @NonNull
  public final MaterialTextView txtKundliName;

  @NonNull
  public final MaterialTextView txtKundliNameAudio;

  @NonNull
  public final MaterialTextView txtKundliPob;

  @NonNull
  public final MaterialTextView txtKundliPobAudio;

  @NonNull
  public final MaterialTextView txtKundliTobe;

  @NonNull
  public final MaterialTextView txtKundliTobeAudio;

  @NonNull
  public final MaterialTextView txtMessageTime;

  @NonNull
  public final MaterialTextView txtMessageTimeAudio;

  @NonNull
  public final MaterialTextView viewKundli;

  @NonNull
  public final MaterialTextView viewKundliAudio;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * These four variables stay null until their setters run. The subclass checks each one for null
   * before reading a property from it, so any of them may be left unset without a crash in the
   * binding code.
   */
  @Bindable
  protected ChatMessage mData;

  @Bindable
  protected KundaliListModel mKundliData;

  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected String mAvatar;

  /**
   * Receives views already located in the inflated tree. Several parameters share a type, so
   * swapping two would still compile but bind the wrong view; the order must match what the
   * subclass passes. _localFieldCount goes to the base class as the number of observed fields.
   */
  protected ItemVideoChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAudioviews, AppCompatImageView clImageLayout,
      AppCompatImageView clImageLayoutAudio, ConstraintLayout clKundliLayout,
      ConstraintLayout clKundliLayoutAudio, CircleImageView clReceiverAvatar,
      CircleImageView clReceiverAvatarAudio, ConstraintLayout clSystemGenerateMsg,
      ConstraintLayout clTimeLayout, ConstraintLayout clTimeLayoutAudio,
      AppCompatImageView icKundli, AppCompatImageView icKundliAudio,
      ConstraintLayout mainViewAudio, ConstraintLayout mainViewVideo,
      MaterialTextView textMessage, MaterialTextView textMessageAudio,
      MaterialTextView txtKundliDob, MaterialTextView txtKundliDobAudio,
      MaterialTextView txtKundliGender, MaterialTextView txtKundliGenderAudio,
      MaterialTextView txtKundliName, MaterialTextView txtKundliNameAudio,
      MaterialTextView txtKundliPob, MaterialTextView txtKundliPobAudio,
      MaterialTextView txtKundliTobe, MaterialTextView txtKundliTobeAudio,
      MaterialTextView txtMessageTime, MaterialTextView txtMessageTimeAudio,
      MaterialTextView viewKundli, MaterialTextView viewKundliAudio, View viewLeft, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAudioviews = clAudioviews;
    this.clImageLayout = clImageLayout;
    this.clImageLayoutAudio = clImageLayoutAudio;
    this.clKundliLayout = clKundliLayout;
    this.clKundliLayoutAudio = clKundliLayoutAudio;
    this.clReceiverAvatar = clReceiverAvatar;
    this.clReceiverAvatarAudio = clReceiverAvatarAudio;
    this.clSystemGenerateMsg = clSystemGenerateMsg;
    this.clTimeLayout = clTimeLayout;
    this.clTimeLayoutAudio = clTimeLayoutAudio;
    this.icKundli = icKundli;
    this.icKundliAudio = icKundliAudio;
    this.mainViewAudio = mainViewAudio;
    this.mainViewVideo = mainViewVideo;
    this.textMessage = textMessage;
    this.textMessageAudio = textMessageAudio;
    this.txtKundliDob = txtKundliDob;
    this.txtKundliDobAudio = txtKundliDobAudio;
    this.txtKundliGender = txtKundliGender;
    this.txtKundliGenderAudio = txtKundliGenderAudio;
    this.txtKundliName = txtKundliName;
    this.txtKundliNameAudio = txtKundliNameAudio;
    this.txtKundliPob = txtKundliPob;
    this.txtKundliPobAudio = txtKundliPobAudio;
    this.txtKundliTobe = txtKundliTobe;
    this.txtKundliTobeAudio = txtKundliTobeAudio;
    this.txtMessageTime = txtMessageTime;
    this.txtMessageTimeAudio = txtMessageTimeAudio;
    this.viewKundli = viewKundli;
    this.viewKundliAudio = viewKundliAudio;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  /**
   * Abstract so the subclass can mark the data part dirty and schedule a rebind. The views change
   * on the next binding pass, not during this call.
   */
  public abstract void setData(@Nullable ChatMessage data);

  @Nullable
  public ChatMessage getData() {
    // Returns the last value passed to setData, or null if it was never called.
    return mData;
  }

  public abstract void setKundliData(@Nullable KundaliListModel kundliData);

  @Nullable
  public KundaliListModel getKundliData() {
    return mKundliData;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAvatar(@Nullable String avatar);

  @Nullable
  public String getAvatar() {
    return mAvatar;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, attachToRoot false uses root only
   * to build layout parameters for the row.
   */
  @NonNull
  public static ItemVideoChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_video_chat_message and wraps the new tree in this
    // binding type, so no cast is needed.
    return ViewDataBinding.<ItemVideoChatMessageBinding>inflateInternal(inflater, R.layout.item_video_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row is neither attached nor given layout parameters from a
    // parent; the caller must add it to a container.
    return ViewDataBinding.<ItemVideoChatMessageBinding>inflateInternal(inflater, R.layout.item_video_chat_message, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new tree.
   */
  public static ItemVideoChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type for this layout id, hence the
    // narrowing cast.
    return (ItemVideoChatMessageBinding)bind(component, view, R.layout.item_video_chat_message);
  }
}
