/*
 * Holds references to the six text views of a wallet transaction row and the transaction model
 * bound to them. Instances come from inflating R.layout.item_wallet_transaction or from wrapping a
 * view already inflated from it. The item is supplied through the abstract setItemData, which a
 * concrete subclass implements to push values into the views. getItemData returns the last value
 * set, or null.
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
import com.jaltetra.model.TransactionHistoryModel;

public abstract class ItemWalletTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvGst;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView viewChat;

  /**
   * Null until setItemData is called; readers must allow for that.
   */
  @Bindable
  protected TransactionHistoryModel mItemData;

  /**
   * All six views share one type, so argument order alone decides which view each field names.
   */
  protected ItemWalletTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView tvAmount, MaterialTextView tvDate,
      MaterialTextView tvGst, MaterialTextView tvStatus, MaterialTextView tvTitle,
      MaterialTextView viewChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvGst = tvGst;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewChat = viewChat;
  }

  /**
   * Abstract so the subclass can record the change and refresh the row's views.
   */
  public abstract void setItemData(@Nullable TransactionHistoryModel itemData);

  @Nullable
  public TransactionHistoryModel getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletTransactionBinding>inflateInternal(inflater, R.layout.item_wallet_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ItemWalletTransactionBinding>inflateInternal(inflater, R.layout.item_wallet_transaction, null, false, component);
  }

  public static ItemWalletTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general ViewDataBinding for this layout id, hence the cast.
    return (ItemWalletTransactionBinding)bind(component, view, R.layout.item_wallet_transaction);
  }
}
