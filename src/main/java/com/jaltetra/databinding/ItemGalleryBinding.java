/*
 * Declares the views and factory methods for a gallery thumbnail whose one bound value is a string
 * kept in mData; the concrete subclass supplies setData. Every inflate overload ends in
 * inflateInternal with the item_gallery layout, using the default binding component unless the
 * caller passes one. bind instead wraps a view that was already inflated from that layout. The two
 * view fields are final and set once in the constructor.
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

import com.jaltetra.R;

/**
 * Binding for item_gallery: one gallery thumbnail. The adapter loads the image itself.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivGallery;

  /**
   * Written only through the subclass's setData; getData returns it as stored, which may be null.
   */
  @Bindable
  protected String mData;

  protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivGallery = ivGallery;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through. With attachToRoot false, root only supplies
    // layout parameters and the returned view stays detached.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must add the returned root to a view group itself.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for the view. The
    // cast assumes the view came from item_gallery.
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
