/*
 * Holds direct references to the views of the connection-request dialog, built without data
 * binding: inflate creates the view tree and bind looks up each required child by id. bind checks
 * the twelve children in a fixed order inside a labelled block. The first one that is missing
 * breaks out, and its id becomes a resource name in a NullPointerException, so a layout that drops
 * or renames any of these ids fails at bind time instead of later. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public final class DialogConnectionRequestBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnJoinNow;

  @NonNull
  public final ConstraintLayout clUserData;

  @NonNull
  public final AppCompatImageView ivAstro;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final MaterialTextView tvAstroInitials;

  @NonNull
  public final MaterialTextView tvAstroName;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvSessionTime;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUserInitials;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DialogConnectionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnJoinNow, @NonNull ConstraintLayout clUserData,
      @NonNull AppCompatImageView ivAstro, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivUser, @NonNull MaterialTextView tvAstroInitials,
      @NonNull MaterialTextView tvAstroName, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvSessionTime, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvUserInitials, @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.clUserData = clUserData;
    this.ivAstro = ivAstro;
    this.ivClose = ivClose;
    this.ivUser = ivUser;
    this.tvAstroInitials = tvAstroInitials;
    this.tvAstroName = tvAstroName;
    this.tvDescription = tvDescription;
    this.tvSessionTime = tvSessionTime;
    this.tvTitle = tvTitle;
    this.tvUserInitials = tvUserInitials;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards. This way the
    // root used by bind is the layout's own root and not the parent, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_connection_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionRequestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A break out of this block skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.btnJoinNow;
      // Searches below rootView. A null result means no descendant has this id, which ends the
      // checks at once.
      MaterialButton btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.clUserData;
      ConstraintLayout clUserData = ViewBindings.findChildViewById(rootView, id);
      if (clUserData == null) {
        break missingId;
      }

      id = R.id.ivAstro;
      AppCompatImageView ivAstro = ViewBindings.findChildViewById(rootView, id);
      if (ivAstro == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvAstroInitials;
      MaterialTextView tvAstroInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroInitials == null) {
        break missingId;
      }

      id = R.id.tvAstroName;
      MaterialTextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      MaterialTextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserInitials;
      MaterialTextView tvUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInitials == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to the type stored in
      // rootView.
      return new DialogConnectionRequestBinding((ConstraintLayout) rootView, btnJoinNow, clUserData,
          ivAstro, ivClose, ivUser, tvAstroInitials, tvAstroName, tvDescription, tvSessionTime,
          tvTitle, tvUserInitials, tvUserName);
    }
    // getResourceName gives the package-qualified name of the id. For example, a missing close
    // icon reports a name ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
