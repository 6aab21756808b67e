/*
 * Declares the bookmark row binding: final references to two image views, the root layout and two
 * text views, plus two bindable inputs, an AstrologerBookmark and an Integer type. Callers inflate
 * or bind it and then set both inputs. ItemBookmarkBindingImpl uses the type to choose which model
 * fields fill the title and the image, and whether the subtitle shows. The static methods all load
 * item_bookmark through the data-binding base class.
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
import com.jaltetra.model.AstrologerBookmark;

public abstract class ItemBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPlayDay;

  @NonNull
  public final AppCompatImageView ivDay;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Selects the display mode and is null until setType is called. The subclass unboxes null to 0
   * through safeUnbox.
   */
  @Bindable
  protected Integer mType;

  /**
   * Bookmark last passed to setData. When it is null, every field read from it yields null.
   */
  @Bindable
  protected AstrologerBookmark mData;

  /**
   * Stores the views the subclass found; none of them is reassigned later.
   */
  protected ItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnPlayDay, AppCompatImageView ivDay, ConstraintLayout mainLayout,
      MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayDay = btnPlayDay;
    this.ivDay = ivDay;
    this.mainLayout = mainLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which marks the change and schedules a rebind.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setData(@Nullable AstrologerBookmark data);

  @Nullable
  public AstrologerBookmark getData() {
    return mData;
  }

  /**
   * The three-argument and single-argument forms both fall through to the deprecated overloads,
   * passing the default component.
   */
  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, R.layout.item_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, R.layout.item_bookmark, null, false, component);
  }

  /**
   * Attaches to an existing item_bookmark view instead of inflating a new one; the cast assumes
   * the view came from that layout.
   */
  public static ItemBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookmarkBinding)bind(component, view, R.layout.item_bookmark);
  }
}
