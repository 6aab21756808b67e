/*
 * Declares the typed binding for item_planets_layout: one public View named view, and a bindable
 * Planet held in mItemData. The Impl subclass implements setItemData, which stores the planet and
 * schedules the row's text to be filled from it. Static factories inflate or bind the layout and
 * return that subclass.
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

import com.jaltetra.R;
import com.jaltetra.model.Planet;

/**
 * Binding for item_planets_layout, one planet row of the kundli; view is the divider under the row.
 */
public abstract class ItemPlanetsLayoutBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the row's six text views are held privately by the subclass.
   */
  @NonNull
  public final View view;

  /**
   * Null until setItemData runs; getItemData returns it as it is.
   */
  @Bindable
  protected Planet mItemData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ItemPlanetsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setItemData(@Nullable Planet ItemData);

  @Nullable
  public Planet getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemPlanetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, while false uses root
    // only for layout params.
    return ViewDataBinding.<ItemPlanetsLayoutBinding>inflateInternal(inflater, R.layout.item_planets_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlanetsLayoutBinding>inflateInternal(inflater, R.layout.item_planets_layout, null, false, component);
  }

  @NonNull
  public static ItemPlanetsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanetsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_planets_layout.
    return (ItemPlanetsLayoutBinding)bind(component, view, R.layout.item_planets_layout);
  }
}
