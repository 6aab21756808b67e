/*
 * Wraps the empty-state layout, whose root ConstraintLayout and a text view are looked up once and
 * kept as final fields. inflate always inflates without attaching and then attaches by hand. bind
 * resolves the child by id and throws if it is absent.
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

public final class ItemEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLayoutEmpty;

  @NonNull
  public final MaterialTextView tvEmpty;

  private ItemEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayoutEmpty, @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.constLayoutEmpty = constLayoutEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout parameters here, even though the view is attached below.
    View root = inflater.inflate(R.layout.item_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutBinding bind(@NonNull View rootView) {

    int id;
    // Leaving this block through break falls through to the throw, which names the missing id in
    // the message.
    missingId: {
      // The root itself carries the id constLayoutEmpty, so it is both the root and that field.
      ConstraintLayout constLayoutEmpty = (ConstraintLayout) rootView;

      id = R.id.tvEmpty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView is passed twice because the root is also constLayoutEmpty.
      return new ItemEmptyLayoutBinding((ConstraintLayout) rootView, constLayoutEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
