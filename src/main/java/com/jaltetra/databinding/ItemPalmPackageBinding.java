/*
 * Holds references to the views of the item_palm_package layout, collected by id in bind, with no
 * data-binding variables. inflate always passes the new root to bind. bind requires all five
 * looked-up children and throws NullPointerException naming the first one that is missing.
 * rootLayout and the private rootView are the same object: the root cast to ConstraintLayout.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public final class ItemPalmPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView txtOldPrice;

  @NonNull
  public final MaterialTextView txtPrice;

  @NonNull
  public final MaterialTextView txtRecommended;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final android.view.View view;

  private ItemPalmPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView txtOldPrice,
      @NonNull MaterialTextView txtPrice, @NonNull MaterialTextView txtRecommended,
      @NonNull MaterialTextView txtTitle, @NonNull android.view.View view) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtRecommended = txtRecommended;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalmPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPalmPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so the returned root is the item itself. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_palm_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalmPackageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as rootLayout. If it is not a ConstraintLayout, the cast throws before
      // any id is checked and no missing-view message is produced.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // The field named view is the child whose id is view. It is typed as a plain View, so any
      // view class matches.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as rootLayout.
      return new ItemPalmPackageBinding((ConstraintLayout) rootView, rootLayout, txtOldPrice,
          txtPrice, txtRecommended, txtTitle, view);
    }
    // id holds the last id tried, which is the missing one, because every break follows a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
