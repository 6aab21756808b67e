/*
 * Exposes the six id-bearing views of item_category as public fields and supplies the inflate and
 * bind factories that yield the concrete binding for that layout. The layout defines no variables,
 * so callers set the title, duration, rating and background themselves through these fields.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_category, one meditation card in a category list.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final MaterialTextView txtDuration;

  @NonNull
  public final MaterialTextView txtRating;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Called by the concrete subclass once the views are located. The fields are final, so a binding
   * always refers to the same views.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStart, AppCompatImageView imgBackground, LinearLayout layoutRating,
      MaterialTextView txtDuration, MaterialTextView txtRating, MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.imgBackground = imgBackground;
    this.layoutRating = layoutRating;
    this.txtDuration = txtDuration;
    this.txtRating = txtRating;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is also added to root. Either way, getRoot on the
    // result returns the layout's root view.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the root element are not applied until the
    // caller adds the view to one.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. The view must have been inflated from item_category.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
