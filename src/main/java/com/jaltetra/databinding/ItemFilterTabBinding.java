/*
 * Looks up the two child views of a filter tab by id and exposes them together with the root. It
 * can either inflate the tab layout first or wrap a view that already exists. bind fails at once
 * with the resource name of the first id it cannot find, so a renamed id shows up at bind time
 * rather than as a later null field.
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

/**
 * View binding for item_filter_tab, one tab of the filter sheet, with no data variables. The root
 * view must be a ConstraintLayout.
 */
public final class ItemFilterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotIndicator;

  @NonNull
  public final MaterialTextView tvTab;

  private ItemFilterTabBinding(@NonNull ConstraintLayout rootView, @NonNull View dotIndicator, @NonNull MaterialTextView tvTab) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout parameters from a parent and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the tab root and not the parent. When
    // attachToParent is true, parent must be non-null because the root is added to it directly.
    View root = inflater.inflate(R.layout.item_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, in the order dotIndicator then tvTab. Breaking
    // out of this block therefore leaves id naming the view that was missing.
    missingId: {
      id = R.id.dotIndicator;
      View dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.tvTab;
      MaterialTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemFilterTabBinding((ConstraintLayout) rootView, dotIndicator, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
