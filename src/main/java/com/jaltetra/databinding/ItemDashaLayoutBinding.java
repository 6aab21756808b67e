/*
 * Declares the binding for one dasha period row: it exposes the plannet text view and holds a
 * Mhadasha item as its bindable variable. The implementing class turns that item into the start
 * and end date texts. plannet is exposed so callers can set it themselves. Static inflate and bind
 * overloads pick the layout id and default component and return the concrete binding.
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
import com.jaltetra.model.Mhadasha;

/**
 * Binding for item_dasha_layout, one dasha period with its planet and start and end dates.
 */
public abstract class ItemDashaLayoutBinding extends ViewDataBinding {
  /**
   * Found by its id, so the implementing class passes it in here rather than tracking it as a
   * private bound view.
   */
  @NonNull
  public final MaterialTextView plannet;

  /**
   * Null until setItemData runs, and read back unchanged by getItemData.
   */
  @Bindable
  protected Mhadasha mItemData;

  protected ItemDashaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView plannet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plannet = plannet;
  }

  public abstract void setItemData(@Nullable Mhadasha ItemData);

  @Nullable
  public Mhadasha getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemDashaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashaLayoutBinding>inflateInternal(inflater, R.layout.item_dasha_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDashaLayoutBinding>inflateInternal(inflater, R.layout.item_dasha_layout, null, false, component);
  }

  @NonNull
  public static ItemDashaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting means the view must come from item_dasha_layout.
    return (ItemDashaLayoutBinding)bind(component, view, R.layout.item_dasha_layout);
  }
}
