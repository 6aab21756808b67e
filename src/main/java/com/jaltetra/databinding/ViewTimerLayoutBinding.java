/*
 * Declares typed access to the view_timer_layout views and four data variables: a
 * VideoChatViewModel, a double offer price and two String prices. Three fields hold
 * ItemTimeLayoutBinding objects, so the views inside them are reached through time5, time10 and
 * time15 rather than through fields of this class. The setters are abstract and left to the
 * concrete binding, while each getter returns its stored field. The static inflate and bind
 * methods create that concrete binding through ViewDataBinding.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.video_chat.VideoChatViewModel;

public abstract class ViewTimerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddCash;

  @NonNull
  public final ConstraintLayout clTimerViewAudio;

  @NonNull
  public final ConstraintLayout rechargeView;

  @NonNull
  public final ItemTimeLayoutBinding time10;

  @NonNull
  public final ItemTimeLayoutBinding time15;

  @NonNull
  public final ItemTimeLayoutBinding time5;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final MaterialTextView txtTitle;

  @Bindable
  protected VideoChatViewModel mVModel;

  /**
   * A primitive, so it reads 0.0 until a setter assigns it, whereas the String prices read null.
   */
  @Bindable
  protected double mOfferPrice;

  @Bindable
  protected String mActualPrice;

  @Bindable
  protected String mPrice;

  /**
   * Receives the views and nested bindings already resolved and stores them by position. time10,
   * time15 and time5 share a type, so misordering them would compile yet bind each field to the
   * wrong item.
   */
  protected ViewTimerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddCash, ConstraintLayout clTimerViewAudio, ConstraintLayout rechargeView,
      ItemTimeLayoutBinding time10, ItemTimeLayoutBinding time15, ItemTimeLayoutBinding time5,
      MaterialTextView tvTimer, MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCash = btnAddCash;
    this.clTimerViewAudio = clTimerViewAudio;
    this.rechargeView = rechargeView;
    this.time10 = time10;
    this.time15 = time15;
    this.time5 = time5;
    this.tvTimer = tvTimer;
    this.txtTitle = txtTitle;
  }

  public abstract void setVModel(@Nullable VideoChatViewModel vModel);

  @Nullable
  public VideoChatViewModel getVModel() {
    return mVModel;
  }

  /**
   * Takes a double, while setActualPrice and setPrice take Strings, so the two String prices reach
   * the binding as text rather than numbers.
   */
  public abstract void setOfferPrice(double offerPrice);

  public double getOfferPrice() {
    return mOfferPrice;
  }

  public abstract void setActualPrice(@Nullable String actualPrice);

  @Nullable
  public String getActualPrice() {
    return mActualPrice;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  /**
   * Passes the default binding component on. With attachToRoot true, the inflated layout is added
   * to root, while the binding keeps the layout's own root view.
   */
  @NonNull
  public static ViewTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTimerLayoutBinding>inflateInternal(inflater, R.layout.view_timer_layout, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTimerLayoutBinding>inflateInternal(inflater, R.layout.view_timer_layout, null, false, component);
  }

  /**
   * view must be the root of a view_timer_layout that is already inflated; nothing is inflated
   * here.
   */
  public static ViewTimerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTimerLayoutBinding)bind(component, view, R.layout.view_timer_layout);
  }
}
