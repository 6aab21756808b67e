/*
 * Exposes typed references to the recording item layout: a container, a play button, a
 * chronometer, two Lottie animation views and two text views. Every static inflate and bind
 * overload ends in the data binding library's inflateInternal or bind, keyed by this layout id,
 * and the library creates the concrete subclass that fills the fields through the protected
 * constructor. Overloads without a component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ItemRecordingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView btnNoteDownload;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final LottieAnimationView icWave;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * A subclass must pass the views in exactly this parameter order. The two LottieAnimationView
   * parameters share a type, and so do the two MaterialTextView parameters, so swapping either
   * pair still compiles but binds the wrong view to a field.
   */
  protected ItemRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView btnNoteDownload, AppCompatImageView btnPlay, Chronometer chronometer,
      ConstraintLayout clAudio, LottieAnimationView icWave, MaterialTextView tvInfo,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoteDownload = btnNoteDownload;
    this.btnPlay = btnPlay;
    this.chronometer = chronometer;
    this.clAudio = clAudio;
    this.icWave = icWave;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingBinding>inflateInternal(inflater, R.layout.item_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the item is created detached, and its root layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ItemRecordingBinding>inflateInternal(inflater, R.layout.item_recording, null, false, component);
  }

  public static ItemRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_recording layout.
    return (ItemRecordingBinding)bind(component, view, R.layout.item_recording);
  }
}
