/*
 * Holds direct references to the close icon and the chip text view of the recent-search item
 * layout, so callers skip repeated view lookups. An instance comes from inflate, which builds the
 * layout and then calls bind, or from bind on a view that is already inflated. bind looks up each
 * required child by id and throws if one is absent; it casts the root to ConstraintLayout, so the
 * layout's root must be of that type.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltetra.R;

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView tvChipText;

  private ItemRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView tvChipText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvChipText = tvChipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the item's own root instead of
    // the parent, so bind searches the right tree; the parent only supplies layout params here,
    // and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the exception names exactly that view. btnClose is checked before tvChipText, so
    // if both are missing, btnClose is the one reported.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvChipText;
      AppCompatTextView tvChipText = ViewBindings.findChildViewById(rootView, id);
      if (tvChipText == null) {
        break missingId;
      }

      return new ItemRecentSearchBinding((ConstraintLayout) rootView, btnClose, tvChipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
