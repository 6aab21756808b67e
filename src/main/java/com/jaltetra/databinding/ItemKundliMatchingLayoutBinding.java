/*
 * Exposes the title, points and description text views of the kundli matching row and holds the
 * AshtkootItem the row displays. Instances come from the inflate methods or from bind on an
 * already inflated view. The data binding library supplies the concrete subclass, which copies the
 * item's values into the text views whenever setItemData is called.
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
import com.jaltetra.model.AshtkootItem;

public abstract class ItemKundliMatchingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtNumbers;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Item last given to setItemData; it is null until then, and getItemData returns it unchanged.
   */
  @Bindable
  protected AshtkootItem mItemData;

  /**
   * Only the three text views are stored here. The row's root view has no field in this class.
   */
  protected ItemKundliMatchingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView txtDescription, MaterialTextView txtNumbers,
      MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
    this.txtNumbers = txtNumbers;
    this.txtTitle = txtTitle;
  }

  public abstract void setItemData(@Nullable AshtkootItem ItemData);

  @Nullable
  public AshtkootItem getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemKundliMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKundliMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKundliMatchingLayoutBinding>inflateInternal(inflater, R.layout.item_kundli_matching_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKundliMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached, so layout parameters on its root element are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKundliMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKundliMatchingLayoutBinding>inflateInternal(inflater, R.layout.item_kundli_matching_layout, null, false, component);
  }

  @NonNull
  public static ItemKundliMatchingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKundliMatchingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of an item_kundli_matching_layout tree.
    return (ItemKundliMatchingLayoutBinding)bind(component, view, R.layout.item_kundli_matching_layout);
  }
}
