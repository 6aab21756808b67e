/*
 * Wraps a tab layout whose root is a LinearLayout holding an icon ImageView and a title TextView,
 * giving typed references to the three views. The inflate overloads inflate the layout and pass
 * the root to bind, which finds each child by id and either builds the holder or throws, naming
 * the first id it could not find.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltetra.R;

public final class ItemTabIconTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabIcon;

  @NonNull
  public final LinearLayout llTabRoot;

  @NonNull
  public final TextView txtTabTitle;

  private ItemTabIconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTabIcon,
      @NonNull LinearLayout llTabRoot, @NonNull TextView txtTabTitle) {
    this.rootView = rootView;
    this.imgTabIcon = imgTabIcon;
    this.llTabRoot = llTabRoot;
    this.txtTabTitle = txtTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached just below by addView, so parent must be
    // non-null whenever attachToParent is true, or this path throws.
    View root = inflater.inflate(R.layout.item_tab_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabIconTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // seeking, so the code after the block can name that missing id.
    missingId: {
      id = R.id.imgTabIcon;
      ImageView imgTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabIcon == null) {
        break missingId;
      }

      // The root itself serves as llTabRoot, so this cast throws ClassCastException if bind is
      // given a view that is not a LinearLayout.
      LinearLayout llTabRoot = (LinearLayout) rootView;

      id = R.id.txtTabTitle;
      TextView txtTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabTitle == null) {
        break missingId;
      }

      return new ItemTabIconTextBinding((LinearLayout) rootView, imgTabIcon, llTabRoot,
          txtTabTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
