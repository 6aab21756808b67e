/*
 * Wraps the feedback sheet's root ConstraintLayout and its seven named views as plain references.
 * inflate always inflates R.layout.bottomsheet_feedback detached, optionally adds it to the
 * parent, and hands the root to bind. bind looks each view up by id and throws on the first one it
 * cannot find. Callers wire the rating, text and button themselves through the public fields.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaltetra.R;

/**
 * View binding for R.layout.bottomsheet_feedback: the astrologer's name and picture, a star
 * rating, a comment box and the submit button. It has no variables or rebinding.
 */
public final class BottomsheetFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final TextInputLayout etFeedbackLayout;

  @NonNull
  public final AppCompatImageView imgAstro;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSubtitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BottomsheetFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText etFeedback,
      @NonNull TextInputLayout etFeedbackLayout, @NonNull AppCompatImageView imgAstro,
      @NonNull SimpleRatingBar ratingBar, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.etFeedbackLayout = etFeedbackLayout;
    this.imgAstro = imgAstro;
    this.ratingBar = ratingBar;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards makes root always the inflated
    // view, since LayoutInflater returns the parent when it attaches. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottomsheet_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind looks up all seven children of the new root.
    return bind(root);
  }

  @NonNull
  public static BottomsheetFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and landing
    // on the throw below.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etFeedbackLayout;
      TextInputLayout etFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.imgAstro;
      AppCompatImageView imgAstro = ViewBindings.findChildViewById(rootView, id);
      if (imgAstro == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BottomsheetFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etFeedback,
          etFeedbackLayout, imgAstro, ratingBar, tvName, tvSubtitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so if several views are missing only the first in that order
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
