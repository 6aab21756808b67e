/*
 * Declares the binding for a row naming one divisional chart, exposing the txtDivisional text view
 * and holding a DivisionalChart as its bindable variable. The implementing class writes the
 * chart's name into txtDivisional on each rebind. Text set directly on that view is therefore
 * overwritten once the item or the flags change. Static inflate and bind overloads supply the
 * layout id and default component and return the concrete binding.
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
import com.jaltetra.model.DivisionalChart;

/**
 * Binding for item_devisional_layout, the name of one divisional chart.
 */
public abstract class ItemDevisionalLayoutBinding extends ViewDataBinding {
  /**
   * Both public and bound: this is the view the item's name is written into.
   */
  @NonNull
  public final MaterialTextView txtDivisional;

  /**
   * Stays null until setItemData is called, and while it is null the bound text is null.
   */
  @Bindable
  protected DivisionalChart mItemData;

  protected ItemDevisionalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView txtDivisional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDivisional = txtDivisional;
  }

  public abstract void setItemData(@Nullable DivisionalChart ItemData);

  @Nullable
  public DivisionalChart getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemDevisionalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevisionalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater build layout parameters for the view; the view joins root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemDevisionalLayoutBinding>inflateInternal(inflater, R.layout.item_devisional_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevisionalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevisionalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevisionalLayoutBinding>inflateInternal(inflater, R.layout.item_devisional_layout, null, false, component);
  }

  @NonNull
  public static ItemDevisionalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevisionalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDevisionalLayoutBinding)bind(component, view, R.layout.item_devisional_layout);
  }
}
