/*
 * Wraps the item_category_astro layout as a view binding that holds its ConstraintLayout root, the
 * category image and the category text. inflate builds the view tree and hands it to bind. bind
 * looks up both children by id and throws if either is absent, so any instance it returns holds
 * all three views. There are no data variables; callers set the image and the text themselves.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltetra.R;

public final class ItemCategoryAstroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView txtCategory;

  private ItemCategoryAstroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCategory, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout parameters. The row
    // is added to the parent afterwards if requested, and bind still receives the row's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_category_astro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryAstroBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that fails breaks out with id holding the missing view's id, so
    // one error path serves both checks.
    missingId: {
      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemCategoryAstroBinding((ConstraintLayout) rootView, imgCategory, txtCategory);
    }
    // Gives the full resource name, such as "com.jaltetra:id/txtCategory".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that names the missing id, instead of
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
