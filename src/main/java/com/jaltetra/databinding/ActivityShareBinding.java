/*
 * Builds a typed holder for the share screen layout, so callers get each named child view as a
 * field instead of looking views up one by one. The inflate methods inflate
 * R.layout.activity_share and then hand the root to bind, which is the only place that calls the
 * private constructor. bind looks up every required child by id and stops at the first one that is
 * absent, throwing with that id's resource name. The header inside the toolbar area is not kept as
 * a raw view but wrapped in its own UserHeaderBinding, so its children are reached through
 * toolbarLayout.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Each public field is final and set once in the constructor, so a binding stays tied to the
 * single view tree it was built from; build a new binding after inflating again.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final ConstraintLayout btnWhatsapp;

  @NonNull
  public final AppCompatImageView imgArrow1;

  @NonNull
  public final AppCompatImageView imgArrow2;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgMoney;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgStep1;

  @NonNull
  public final AppCompatImageView imgStep2;

  @NonNull
  public final AppCompatImageView imgStep3;

  @NonNull
  public final AppCompatImageView imgWhatsapp;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutCopy;

  @NonNull
  public final ConstraintLayout layoutEarning;

  @NonNull
  public final ConstraintLayout layoutReferral;

  @NonNull
  public final ConstraintLayout layoutReferralRow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the header layout, built by UserHeaderBinding.bind from the view found
   * under R.id.toolbarLayout.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtAmount;

  @NonNull
  public final MaterialTextView txtInviteTitle;

  @NonNull
  public final MaterialTextView txtReferralCode;

  @NonNull
  public final MaterialTextView txtReferralCodeValue;

  @NonNull
  public final MaterialTextView txtShare;

  @NonNull
  public final MaterialTextView txtStep1;

  @NonNull
  public final MaterialTextView txtStep2;

  @NonNull
  public final MaterialTextView txtStep3;

  @NonNull
  public final MaterialTextView txtSubTitle;

  @NonNull
  public final MaterialTextView txtWhatsapp;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the tree and is non-null.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnShare,
      @NonNull ConstraintLayout btnWhatsapp, @NonNull AppCompatImageView imgArrow1,
      @NonNull AppCompatImageView imgArrow2, @NonNull AppCompatImageView imgCopy,
      @NonNull AppCompatImageView imgMoney, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatImageView imgStep1, @NonNull AppCompatImageView imgStep2,
      @NonNull AppCompatImageView imgStep3, @NonNull AppCompatImageView imgWhatsapp,
      @NonNull ConstraintLayout layoutCode, @NonNull ConstraintLayout layoutCopy,
      @NonNull ConstraintLayout layoutEarning, @NonNull ConstraintLayout layoutReferral,
      @NonNull ConstraintLayout layoutReferralRow, @NonNull Toolbar toolbar,
      @NonNull UserHeaderBinding toolbarLayout, @NonNull MaterialTextView txtAmount,
      @NonNull MaterialTextView txtInviteTitle, @NonNull MaterialTextView txtReferralCode,
      @NonNull MaterialTextView txtReferralCodeValue, @NonNull MaterialTextView txtShare,
      @NonNull MaterialTextView txtStep1, @NonNull MaterialTextView txtStep2,
      @NonNull MaterialTextView txtStep3, @NonNull MaterialTextView txtSubTitle,
      @NonNull MaterialTextView txtWhatsapp) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnWhatsapp = btnWhatsapp;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.imgCopy = imgCopy;
    this.imgMoney = imgMoney;
    this.imgShare = imgShare;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.imgWhatsapp = imgWhatsapp;
    this.layoutCode = layoutCode;
    this.layoutCopy = layoutCopy;
    this.layoutEarning = layoutEarning;
    this.layoutReferral = layoutReferral;
    this.layoutReferralRow = layoutReferralRow;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtAmount = txtAmount;
    this.txtInviteTitle = txtInviteTitle;
    this.txtReferralCode = txtReferralCode;
    this.txtReferralCodeValue = txtReferralCodeValue;
    this.txtShare = txtShare;
    this.txtStep1 = txtStep1;
    this.txtStep2 = txtStep2;
    this.txtStep3 = txtStep3;
    this.txtSubTitle = txtSubTitle;
    this.txtWhatsapp = txtWhatsapp;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which is the view an activity would hand to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, because the parent
   * is dereferenced to add the view.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; attaching is
    // done by hand on the next lines so that the returned root is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message names
    // exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the success path returns
    // from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.btnShare;
      // findChildViewById searches the descendants of rootView; a null result means the layout
      // lacks this id or it has a different type.
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      ConstraintLayout btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgArrow1;
      AppCompatImageView imgArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1 == null) {
        break missingId;
      }

      id = R.id.imgArrow2;
      AppCompatImageView imgArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgMoney;
      AppCompatImageView imgMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgMoney == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      AppCompatImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      AppCompatImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      AppCompatImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.imgWhatsapp;
      AppCompatImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      ConstraintLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layoutEarning;
      ConstraintLayout layoutEarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarning == null) {
        break missingId;
      }

      id = R.id.layoutReferral;
      ConstraintLayout layoutReferral = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferral == null) {
        break missingId;
      }

      id = R.id.layoutReferralRow;
      ConstraintLayout layoutReferralRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Kept as a plain View because it is only used as the root handed to the nested header
      // binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the header view and can throw for ids missing
      // there, before any later view in this block is checked.
      UserHeaderBinding binding_toolbarLayout = UserHeaderBinding.bind(toolbarLayout);

      id = R.id.txtAmount;
      MaterialTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtInviteTitle;
      MaterialTextView txtInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteTitle == null) {
        break missingId;
      }

      id = R.id.txtReferralCode;
      MaterialTextView txtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCode == null) {
        break missingId;
      }

      id = R.id.txtReferralCodeValue;
      MaterialTextView txtReferralCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCodeValue == null) {
        break missingId;
      }

      id = R.id.txtShare;
      MaterialTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtStep1;
      MaterialTextView txtStep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1 == null) {
        break missingId;
      }

      id = R.id.txtStep2;
      MaterialTextView txtStep2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep2 == null) {
        break missingId;
      }

      id = R.id.txtStep3;
      MaterialTextView txtStep3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep3 == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      MaterialTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtWhatsapp;
      MaterialTextView txtWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsapp == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even when all children were found.
      return new ActivityShareBinding((ConstraintLayout) rootView, btnShare, btnWhatsapp, imgArrow1,
          imgArrow2, imgCopy, imgMoney, imgShare, imgStep1, imgStep2, imgStep3, imgWhatsapp,
          layoutCode, layoutCopy, layoutEarning, layoutReferral, layoutReferralRow, toolbar,
          binding_toolbarLayout, txtAmount, txtInviteTitle, txtReferralCode, txtReferralCodeValue,
          txtShare, txtStep1, txtStep2, txtStep3, txtSubTitle, txtWhatsapp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null field, so no
    // partially bound object ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
