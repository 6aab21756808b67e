/*
 * Gives typed, non-null access to the seven named views of dialog_select_profile: two buttons, a
 * close image, a progress container, a RecyclerView and two text views. It produces them by
 * inflating that layout or by binding to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_select_profile, and the ones
 * without a component argument pass DataBindingUtil's default component. The fields are final and
 * are filled once by the constructor from views the subclass has already located.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Declares no layout variables, so it holds view references and nothing else.
 */
public abstract class DialogSelectProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddProfile;

  @NonNull
  public final MaterialButton btnStartChat;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RecyclerView rvProfiles;

  @NonNull
  public final MaterialTextView tvEmptyState;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Arguments come in field-name order, not layout order; the subclass casts each mapped slot to
   * the matching type before passing it here.
   */
  protected DialogSelectProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddProfile, MaterialButton btnStartChat, AppCompatImageView imgCancel,
      RelativeLayout rlProgressBar, RecyclerView rvProfiles, MaterialTextView tvEmptyState,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProfile = btnAddProfile;
    this.btnStartChat = btnStartChat;
    this.imgCancel = imgCancel;
    this.rlProgressBar = rlProgressBar;
    this.rvProfiles = rvProfiles;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent with attachToRoot false, the root's layout parameters are resolved against
    // that parent without adding the root to it; with true, the root is added to the parent
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectProfileBinding>inflateInternal(inflater, R.layout.dialog_select_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's XML layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<DialogSelectProfileBinding>inflateInternal(inflater, R.layout.dialog_select_profile, null, false, component);
  }

  public static DialogSelectProfileBinding bind(@NonNull View view) {
    // Reuses the binding for a view inflated from dialog_select_profile rather than inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectProfileBinding)bind(component, view, R.layout.dialog_select_profile);
  }
}
