/*
 * Holds direct references to the views of the item_package layout, found by id once in bind, with
 * no data-binding variables. inflate creates the layout and always hands the root to bind. bind
 * checks each required child in turn and builds the object only if every one is present, otherwise
 * it throws NullPointerException naming the missing id. mainViewLayout is not looked up: it is the
 * root view itself, the same object that getRoot returns.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public final class ItemPackageBinding implements ViewBinding {
  /**
   * The inflated root, which is returned by getRoot and is the same object as mainViewLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnBuy;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ConstraintLayout mainViewLayout;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final MaterialTextView txtOldPrice;

  @NonNull
  public final MaterialTextView txtPrice;

  @NonNull
  public final MaterialTextView txtRecommended;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtViewAll;

  @NonNull
  public final android.view.View viewStrike;

  private ItemPackageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnBuy,
      @NonNull ConstraintLayout mainView, @NonNull ConstraintLayout mainViewLayout,
      @NonNull RecyclerView rvFeatures, @NonNull MaterialTextView txtOldPrice,
      @NonNull MaterialTextView txtPrice, @NonNull MaterialTextView txtRecommended,
      @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtViewAll,
      @NonNull android.view.View viewStrike) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.mainView = mainView;
    this.mainViewLayout = mainViewLayout;
    this.rvFeatures = rvFeatures;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtRecommended = txtRecommended;
    this.txtTitle = txtTitle;
    this.txtViewAll = txtViewAll;
    this.viewStrike = viewStrike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root itself comes back and attaching is
    // done by hand below. Passing parent still lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. Lookups run in the order shown, so if btnBuy and txtPrice are both
    // missing, only btnBuy is reported.
    missingId: {
      id = R.id.btnBuy;
      MaterialTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout mainViewLayout = (ConstraintLayout) rootView;

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      MaterialTextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MaterialTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRecommended;
      MaterialTextView txtRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommended == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtViewAll;
      MaterialTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      id = R.id.viewStrike;
      // Typed as a plain View, so any view class with this id is accepted.
      View viewStrike = ViewBindings.findChildViewById(rootView, id);
      if (viewStrike == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found a view.
      return new ItemPackageBinding((ConstraintLayout) rootView, btnBuy, mainView, mainViewLayout,
          rvFeatures, txtOldPrice, txtPrice, txtRecommended, txtTitle, txtViewAll, viewStrike);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
