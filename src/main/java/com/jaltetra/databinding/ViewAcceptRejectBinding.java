/*
 * Exposes the six views of the view_accept_reject layout as typed final fields and creates the
 * binding through the static inflate and bind methods. View lookup happens in ViewDataBinding,
 * which builds the concrete binding and hands the views to the protected constructor. No data
 * variables are declared, so callers set the buttons, texts and image directly through the fields.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ViewAcceptRejectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView imageViewProfile;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Views arrive already cast and are stored by position. Swapping btnNo and btnYes here, both
   * MaterialButton, would still compile but bind each field to the other button.
   */
  protected ViewAcceptRejectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNo, MaterialButton btnYes, AppCompatImageView imageViewProfile,
      MaterialTextView textViewSubtitle, MaterialTextView tvTimer, MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imageViewProfile = imageViewProfile;
    this.textViewSubtitle = textViewSubtitle;
    this.tvTimer = tvTimer;
    this.txtTitle = txtTitle;
  }

  /**
   * Passes the default binding component on. With attachToRoot true, the inflated layout is added
   * to root, and the returned binding still wraps the layout's own root view.
   */
  @NonNull
  public static ViewAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAcceptRejectBinding>inflateInternal(inflater, R.layout.view_accept_reject, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static ViewAcceptRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAcceptRejectBinding>inflateInternal(inflater, R.layout.view_accept_reject, null, false, component);
  }

  /**
   * view must be the root of a view_accept_reject layout that is already inflated; nothing is
   * inflated here.
   */
  public static ViewAcceptRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAcceptRejectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAcceptRejectBinding)bind(component, view, R.layout.view_accept_reject);
  }
}
