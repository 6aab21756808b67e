/*
 * Declares the binding for a daily horoscope section layout and holds its one bindable variable, a
 * HoroscopeType item. setItemData is left abstract so the implementing class can record the change
 * in its dirty flags and request a rebind. getItemData simply returns the stored field. The static
 * inflate and bind overloads resolve the layout id and default component and return the concrete
 * binding through ViewDataBinding.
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
import com.jaltetra.model.HoroscopeType;

/**
 * Binding for item_daily_horoscope_detail, one titled section of the daily horoscope.
 */
public abstract class ItemDailyHoroscopeDetailBinding extends ViewDataBinding {
  /**
   * Set only through setItemData and null until the first call; a null item clears the title and
   * value texts on the next rebind.
   */
  @Bindable
  protected HoroscopeType mItemData;

  protected ItemDailyHoroscopeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable HoroscopeType ItemData);

  @Nullable
  public HoroscopeType getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemDailyHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot leaves adding the view to the caller.
    return ViewDataBinding.<ItemDailyHoroscopeDetailBinding>inflateInternal(inflater, R.layout.item_daily_horoscope_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDailyHoroscopeDetailBinding>inflateInternal(inflater, R.layout.item_daily_horoscope_detail, null, false, component);
  }

  @NonNull
  public static ItemDailyHoroscopeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyHoroscopeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view came from item_daily_horoscope_detail.
    return (ItemDailyHoroscopeDetailBinding)bind(component, view, R.layout.item_daily_horoscope_detail);
  }
}
