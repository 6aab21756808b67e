/*
 * Declares the eight text views of one history row and the factories that create it. No variable
 * is bound, so the caller writes each text, such as amount, date, order id and TDS value, after
 * inflating or binding. The inflate overloads all reach inflateInternal with the item_history
 * layout and the default binding component unless one is passed. bind wraps a view already
 * inflated from that layout. The views are final, so a binding always refers to the same row views
 * it was built with.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for item_history: one transaction row of the astrologer's history.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvChatWith;

  /**
   * Label paired with tvChatWith. Both are separate views, so the caller can set or hide each one
   * independently.
   */
  @NonNull
  public final MaterialTextView tvChatWithLabel;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvOrderId;

  @NonNull
  public final MaterialTextView tvServiceType;

  /**
   * Label paired with tvTdsValue, which holds the figure.
   */
  @NonNull
  public final MaterialTextView tvTds;

  @NonNull
  public final MaterialTextView tvTdsValue;

  /**
   * Parameters follow the field order, not the order of the views on screen. The concrete subclass
   * must pass each view to the matching parameter, or texts land in the wrong place.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvAmount, MaterialTextView tvChatWith, MaterialTextView tvChatWithLabel,
      MaterialTextView tvDateTime, MaterialTextView tvOrderId, MaterialTextView tvServiceType,
      MaterialTextView tvTds, MaterialTextView tvTdsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvChatWith = tvChatWith;
    this.tvChatWithLabel = tvChatWithLabel;
    this.tvDateTime = tvDateTime;
    this.tvOrderId = tvOrderId;
    this.tvServiceType = tvServiceType;
    this.tvTds = tvTds;
    this.tvTdsValue = tvTdsValue;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot as given. With attachToRoot false, the row is returned
    // detached with root's layout parameters.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller must attach the returned row.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast holds only for views from
    // item_history.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
