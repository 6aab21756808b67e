/*
 * Exposes the four views of the zodiac-sign item layout plus one bindable Integer, mItem. Its
 * static factories inflate R.layout.item_zodiac_sign or bind an existing view to it. Writing the
 * value is left to the subclass through setItem, while getItem reads the stored field directly.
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

public abstract class ItemZodiacSignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImagelayout;

  @NonNull
  public final ConstraintLayout clImgZodiac;

  @NonNull
  public final AppCompatImageView imgViewAvatar;

  @NonNull
  public final MaterialTextView signTxt;

  @Bindable
  protected Integer mItem;

  protected ItemZodiacSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImagelayout, ConstraintLayout clImgZodiac,
      AppCompatImageView imgViewAvatar, MaterialTextView signTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImagelayout = clImagelayout;
    this.clImgZodiac = clImgZodiac;
    this.imgViewAvatar = imgViewAvatar;
    this.signTxt = signTxt;
  }

  /**
   * Implemented by the subclass; getItem returns whatever that implementation last stored.
   */
  public abstract void setItem(@Nullable Integer item);

  @Nullable
  public Integer getItem() {
    return mItem;
  }

  @NonNull
  public static ItemZodiacSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set for the app, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZodiacSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemZodiacSignBinding>inflateInternal(inflater, R.layout.item_zodiac_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZodiacSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZodiacSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ItemZodiacSignBinding>inflateInternal(inflater, R.layout.item_zodiac_sign, null, false, component);
  }

  public static ItemZodiacSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZodiacSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_zodiac_sign.
    return (ItemZodiacSignBinding)bind(component, view, R.layout.item_zodiac_sign);
  }
}
