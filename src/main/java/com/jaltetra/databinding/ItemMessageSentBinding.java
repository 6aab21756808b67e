/*
 * Declares the sent-message row binding: public references to the row's views, three bindable
 * inputs (a ChatMessage, a KundaliListModel and a BaseViewModel) with getters, and abstract
 * setters. Static factories inflate layout item_message_sent or bind an existing view of it.
 * ItemMessageSentBindingImpl supplies the setters and the code that writes the inputs into the
 * views.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.ChatMessage;
import com.jaltetra.model.KundaliListModel;
import com.jaltetra.ui.base.BaseViewModel;

/**
 * Abstract, so instances come from the inflate and bind factories below rather than from a direct
 * constructor call.
 */
public abstract class ItemMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView btnNoteDownload;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clKundliLayoutAudio;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout constLayout;

  @NonNull
  public final AppCompatImageView icKundliAudio;

  @NonNull
  public final LottieAnimationView icWave;

  @NonNull
  public final AppCompatImageView imageMessage;

  @NonNull
  public final MaterialTextView popMessageReceived;

  @NonNull
  public final MaterialTextView textMessage;

  @NonNull
  public final MaterialTextView textMessageTime;

  @NonNull
  public final MaterialTextView txtKundliDobAudio;

  @NonNull
  public final MaterialTextView txtKundliGenderAudio;

  @NonNull
  public final MaterialTextView txtKundliNameAudio;

  @NonNull
  public final MaterialTextView txtKundliPobAudio;

  @NonNull
  public final MaterialTextView txtKundliTobeAudio;

  @NonNull
  public final MaterialTextView viewKundliAudio;

  /**
   * Backing fields for the three inputs. Getters return them as stored; the subclass setters write
   * them before requesting a rebind.
   */
  @Bindable
  protected ChatMessage mItem;

  @Bindable
  protected KundaliListModel mKundliData;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * ItemMessageSentBindingImpl passes its bindings array slots in exactly this parameter order.
   * _localFieldCount is the number of observable fields the base class tracks, 0 in that subclass.
   */
  protected ItemMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView btnNoteDownload, AppCompatImageView btnPlay, Chronometer chronometer,
      ConstraintLayout clAudio, ConstraintLayout clImage, ConstraintLayout clKundliLayoutAudio,
      ConstraintLayout clLayout, ConstraintLayout constLayout, AppCompatImageView icKundliAudio,
      LottieAnimationView icWave, AppCompatImageView imageMessage,
      MaterialTextView popMessageReceived, MaterialTextView textMessage,
      MaterialTextView textMessageTime, MaterialTextView txtKundliDobAudio,
      MaterialTextView txtKundliGenderAudio, MaterialTextView txtKundliNameAudio,
      MaterialTextView txtKundliPobAudio, MaterialTextView txtKundliTobeAudio,
      MaterialTextView viewKundliAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoteDownload = btnNoteDownload;
    this.btnPlay = btnPlay;
    this.chronometer = chronometer;
    this.clAudio = clAudio;
    this.clImage = clImage;
    this.clKundliLayoutAudio = clKundliLayoutAudio;
    this.clLayout = clLayout;
    this.constLayout = constLayout;
    this.icKundliAudio = icKundliAudio;
    this.icWave = icWave;
    this.imageMessage = imageMessage;
    this.popMessageReceived = popMessageReceived;
    this.textMessage = textMessage;
    this.textMessageTime = textMessageTime;
    this.txtKundliDobAudio = txtKundliDobAudio;
    this.txtKundliGenderAudio = txtKundliGenderAudio;
    this.txtKundliNameAudio = txtKundliNameAudio;
    this.txtKundliPobAudio = txtKundliPobAudio;
    this.txtKundliTobeAudio = txtKundliTobeAudio;
    this.viewKundliAudio = viewKundliAudio;
  }

  /**
   * The subclass stores the message, marks it dirty and schedules a refresh of the views that
   * depend on it.
   */
  public abstract void setItem(@Nullable ChatMessage item);

  public ChatMessage getItem() {
    return mItem;
  }

  /**
   * Same contract as setItem, for the kundli data shown in the card labels.
   */
  public abstract void setKundliData(@Nullable KundaliListModel kundliData);

  public KundaliListModel getKundliData() {
    return mKundliData;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_message_sent, and the component is handed to the created binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemMessageSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view came from. The cast assumes it
    // is item_message_sent.
    return (ItemMessageSentBinding)bind(component, view, R.layout.item_message_sent);
  }
}
