/*
 * Exposes the gallery sheet's six views plus a bindable url string, and creates instances through
 * inflate and bind overloads that all resolve to R.layout.bottom_sheet_view_gallery. The subclass
 * implements setUrl, which stores into mUrl and schedules the rebind that loads the image; getUrl
 * returns that stored value. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;
import com.jsibbold.zoomage.ZoomageView;

/**
 * Binding for bottom_sheet_view_gallery: one gallery image shown zoomable, with previous/next,
 * close and delete buttons and the strip of all images.
 */
public abstract class BottomSheetViewGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrev;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Unlike the other views, this one is driven by the url variable rather than set only by
   * callers.
   */
  @NonNull
  public final ZoomageView ivGallery;

  @NonNull
  public final RecyclerView rvGalleryList;

  @Bindable
  protected String mUrl;

  protected BottomSheetViewGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgNext, AppCompatImageView imgPrev,
      AppCompatImageView ivCross, AppCompatImageView ivDelete, ZoomageView ivGallery,
      RecyclerView rvGalleryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.ivCross = ivCross;
    this.ivDelete = ivDelete;
    this.ivGallery = ivGallery;
    this.rvGalleryList = rvGalleryList;
  }

  /**
   * Implementations store the value in mUrl and request a rebind; null is accepted.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    // Returns the last value passed to setUrl, not anything read back from the image view.
    return mUrl;
  }

  @NonNull
  public static BottomSheetViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetViewGalleryBinding>inflateInternal(inflater, R.layout.bottom_sheet_view_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetViewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller attaches the returned root.
    return ViewDataBinding.<BottomSheetViewGalleryBinding>inflateInternal(inflater, R.layout.bottom_sheet_view_gallery, null, false, component);
  }

  public static BottomSheetViewGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetViewGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bottom_sheet_view_gallery; the result is cast to this type.
    return (BottomSheetViewGalleryBinding)bind(component, view, R.layout.bottom_sheet_view_gallery);
  }
}
