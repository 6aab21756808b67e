/*
 * Exposes the views of a received chat message row as typed fields. It also holds three values for
 * the concrete subclass to bind: a BaseViewModel, the ChatMessage and a KundaliListModel. The
 * views form groups for message text and time, an image, audio playback with a chronometer and
 * animations, and a kundli summary with its own text fields. Callers create the binding through
 * inflate or bind, then pass the values through the three setters. The getters return the
 * protected fields that those setters fill in the subclass.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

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

public abstract class ItemMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView btnNoteDownload;

  @NonNull
  public final AppCompatImageView btnPlay;

  /**
   * Framework Chronometer: its displayed time only advances after it is started, so it is exposed
   * for callers to start, stop and set its base.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clKundliLayoutAudio;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView icKundliAudio;

  @NonNull
  public final ImageView icView;

  /**
   * Second LottieAnimationView besides btnNoteDownload; callers control each animation through its
   * own field.
   */
  @NonNull
  public final LottieAnimationView icWave;

  @NonNull
  public final AppCompatImageView imageMessage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialTextView popMessageReceived;

  @NonNull
  public final MaterialTextView textMessageReceived;

  @NonNull
  public final MaterialTextView textMessageTime;

  @NonNull
  public final MaterialTextView txtKundliDobAudio;

  @NonNull
  public final MaterialTextView txtKundliGenerAudio;

  @NonNull
  public final MaterialTextView txtKundliNameAudio;

  @NonNull
  public final MaterialTextView txtKundliPobAudio;

  @NonNull
  public final MaterialTextView txtKundliTobeAudio;

  @NonNull
  public final MaterialTextView viewKundliAudio;

  /**
   * Model the subclass binds into the views. Being an object field, it is null until assigned.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Chat message for this row; null until assigned.
   */
  @Bindable
  protected ChatMessage mItems;

  /**
   * Kundli record for the summary views in this row; null until assigned.
   */
  @Bindable
  protected KundaliListModel mKundliData;

  /**
   * Views arrive in the same alphabetical order as the fields. Many share a type, so a subclass
   * that swaps two of them would still compile but fill the wrong fields.
   */
  protected ItemMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView btnNoteDownload, AppCompatImageView btnPlay, Chronometer chronometer,
      ConstraintLayout clAudio, ConstraintLayout clImage, ConstraintLayout clKundliLayoutAudio,
      ConstraintLayout clMain, AppCompatImageView icKundliAudio, ImageView icView,
      LottieAnimationView icWave, AppCompatImageView imageMessage, ConstraintLayout mainLayout,
      MaterialTextView popMessageReceived, MaterialTextView textMessageReceived,
      MaterialTextView textMessageTime, MaterialTextView txtKundliDobAudio,
      MaterialTextView txtKundliGenerAudio, MaterialTextView txtKundliNameAudio,
      MaterialTextView txtKundliPobAudio, MaterialTextView txtKundliTobeAudio,
      MaterialTextView viewKundliAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoteDownload = btnNoteDownload;
    this.btnPlay = btnPlay;
    this.chronometer = chronometer;
    this.clAudio = clAudio;
    this.clImage = clImage;
    this.clKundliLayoutAudio = clKundliLayoutAudio;
    this.clMain = clMain;
    this.icKundliAudio = icKundliAudio;
    this.icView = icView;
    this.icWave = icWave;
    this.imageMessage = imageMessage;
    this.mainLayout = mainLayout;
    this.popMessageReceived = popMessageReceived;
    this.textMessageReceived = textMessageReceived;
    this.textMessageTime = textMessageTime;
    this.txtKundliDobAudio = txtKundliDobAudio;
    this.txtKundliGenerAudio = txtKundliGenerAudio;
    this.txtKundliNameAudio = txtKundliNameAudio;
    this.txtKundliPobAudio = txtKundliPobAudio;
    this.txtKundliTobeAudio = txtKundliTobeAudio;
    this.viewKundliAudio = viewKundliAudio;
  }

  /**
   * All three setters are abstract; the concrete subclass decides how each value is stored and
   * bound into the views.
   */
  public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

  public abstract void setItems(@Nullable ChatMessage Items);

  public abstract void setKundliData(@Nullable KundaliListModel KundliData);

  /**
   * The getters read the protected fields directly, so each returns null for any value not yet
   * assigned.
   */
  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ChatMessage getItems() {
    return mItems;
  }

  @Nullable
  public KundaliListModel getKundliData() {
    return mKundliData;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the row is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_message_received and returns the subclass instance that the data binding
    // library creates for it.
    return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so layout parameters on the layout's root element are not applied and the
    // caller must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, null, false, component);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View view) {
    // The view must be the root of an item_message_received tree, since the result of the library
    // lookup is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageReceivedBinding)bind(component, view, R.layout.item_message_received);
  }
}
