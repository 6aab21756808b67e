/*
 * Declares the single image view and the string variable for a large gallery item, leaving setData
 * to the concrete subclass. Each inflate overload funnels into inflateInternal with the
 * item_gallery_large layout, using the default binding component when none is given. bind wraps an
 * existing view of that layout instead of inflating a new one. Unlike the thumbnail binding, the
 * root is not exposed as a field.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Binding for item_gallery_large: one large gallery image. The adapter loads the image itself.
 */
public abstract class ItemGalleryLargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGallery;

  /**
   * Set only through setData in the subclass and returned unchanged by getData; it may be null.
   */
  @Bindable
  protected String mData;

  protected ItemGalleryLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGallery = ivGallery;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemGalleryLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemGalleryLargeBinding>inflateInternal(inflater, R.layout.item_gallery_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<ItemGalleryLargeBinding>inflateInternal(inflater, R.layout.item_gallery_large, null, false, component);
  }

  public static ItemGalleryLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses item_gallery_large to choose the binding class; the cast holds only for views inflated
    // from that layout.
    return (ItemGalleryLargeBinding)bind(component, view, R.layout.item_gallery_large);
  }
}
