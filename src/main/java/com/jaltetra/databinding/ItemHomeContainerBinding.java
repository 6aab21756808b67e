/*
 * Declares the root, icon and name views of one home-grid tile and a MoreItem variable that drives
 * them. Callers create the binding through inflate or bind and then hand it a MoreItem through
 * setItemData. The concrete subclass turns that item into the icon and name on the next binding
 * pass. The inflate overloads all end in inflateInternal with item_home_container and the default
 * binding component unless one is given.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.MoreItem;

/**
 * Binding for item_home_container: one tile (icon and name) of the astrologer home grid.
 */
public abstract class ItemHomeContainerBinding extends ViewDataBinding {
  /**
   * The tile's root view, exposed so callers can attach listeners or change its layout.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * Read by the subclass's executeBindings. A null value leaves the icon with resource id 0 and
   * the name empty.
   */
  @Bindable
  protected MoreItem mItemData;

  protected ItemHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainLayout, AppCompatImageView imgIcon, MaterialTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  /**
   * Implementations must mark the item as changed and request a rebind. Otherwise the views keep
   * showing the previous tile.
   */
  public abstract void setItemData(@Nullable MoreItem itemData);

  @Nullable
  public MoreItem getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through. With attachToRoot false, the tile is
    // returned detached but laid out for root.
    return ViewDataBinding.<ItemHomeContainerBinding>inflateInternal(inflater, R.layout.item_home_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned tile has no parent layout parameters and must be attached
    // by the caller.
    return ViewDataBinding.<ItemHomeContainerBinding>inflateInternal(inflater, R.layout.item_home_container, null, false, component);
  }

  public static ItemHomeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the cast holds only for views inflated from
    // item_home_container.
    return (ItemHomeContainerBinding)bind(component, view, R.layout.item_home_container);
  }
}
