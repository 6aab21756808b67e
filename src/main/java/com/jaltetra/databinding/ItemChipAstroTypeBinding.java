/*
 * Binds one Category to item_chip_astro_type, whose only id-bearing view is the tvName text view.
 * mItemData holds the Category that the layout's expressions read. setItemData is abstract and
 * implemented by the concrete subclass, and getItemData returns the stored value. inflate and bind
 * produce that subclass for this layout.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.Category;

/**
 * Binding for item_chip_astro_type: one selectable category chip.
 */
public abstract class ItemChipAstroTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvName;

  /**
   * Null until a value is stored.
   */
  @Bindable
  protected Category mItemData;

  protected ItemChipAstroTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItemData(@Nullable Category itemData);

  @Nullable
  public Category getItemData() {
    // Returns the last stored category, or null before any is set.
    return mItemData;
  }

  @NonNull
  public static ItemChipAstroTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipAstroTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chip_astro_type through the library, so the result is already mapped to its
    // views.
    return ViewDataBinding.<ItemChipAstroTypeBinding>inflateInternal(inflater, R.layout.item_chip_astro_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChipAstroTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipAstroTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the chip's XML layout parameters are not applied until it is added to
    // one.
    return ViewDataBinding.<ItemChipAstroTypeBinding>inflateInternal(inflater, R.layout.item_chip_astro_type, null, false, component);
  }

  public static ItemChipAstroTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChipAstroTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_chip_astro_type.
    return (ItemChipAstroTypeBinding)bind(component, view, R.layout.item_chip_astro_type);
  }
}
