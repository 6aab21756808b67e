/*
 * Declares the views and the single data variable of item_astrologer_call_history, plus the
 * factories that produce a binding for it. The layout's expressions read an AstroChatHistoryModel
 * kept in mData. setData is left abstract, so the concrete subclass decides how a new value
 * triggers a rebind, and getData hands back whatever was last stored. inflate creates the view
 * tree and bind wraps one already inflated; both return the subclass the library picks for this
 * layout.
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
import com.jaltetra.model.AstroChatHistoryModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_astrologer_call_history: one call of the astrologer's call history.
 */
public abstract class ItemAstrologerCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView txtAmount;

  @NonNull
  public final MaterialTextView txtCallType;

  @NonNull
  public final MaterialTextView txtDuration;

  @NonNull
  public final MaterialTextView txtStartDate;

  @NonNull
  public final MaterialTextView txtStartTime;

  @NonNull
  public final MaterialTextView txtUserName;

  @NonNull
  public final MaterialTextView txtYou;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Stays null until setData is called. The row's text and image URL are read from it during
   * binding.
   */
  @Bindable
  protected AstroChatHistoryModel mData;

  /**
   * The order of the view parameters fixes the order in which the subclass must pass the located
   * views. A mismatch would store a text view in the wrong field without any cast failing.
   */
  protected ItemAstrologerCallHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView txtAmount, MaterialTextView txtCallType,
      MaterialTextView txtDuration, MaterialTextView txtStartDate, MaterialTextView txtStartTime,
      MaterialTextView txtUserName, MaterialTextView txtYou, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmount = txtAmount;
    this.txtCallType = txtCallType;
    this.txtDuration = txtDuration;
    this.txtStartDate = txtStartDate;
    this.txtStartTime = txtStartTime;
    this.txtUserName = txtUserName;
    this.txtYou = txtYou;
    this.userImage = userImage;
  }

  /**
   * A null argument is allowed. The implementation then binds null strings to every view.
   */
  public abstract void setData(@Nullable AstroChatHistoryModel data);

  @Nullable
  public AstroChatHistoryModel getData() {
    return mData;
  }

  @NonNull
  public static ItemAstrologerCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAstrologerCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library, so the returned object is the layout's concrete binding with
    // its views already mapped.
    return ViewDataBinding.<ItemAstrologerCallHistoryBinding>inflateInternal(inflater, R.layout.item_astrologer_call_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAstrologerCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAstrologerCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters stay unresolved until the caller adds the
    // view somewhere.
    return ViewDataBinding.<ItemAstrologerCallHistoryBinding>inflateInternal(inflater, R.layout.item_astrologer_call_history, null, false, component);
  }

  public static ItemAstrologerCallHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAstrologerCallHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_astrologer_call_history.
    return (ItemAstrologerCallHistoryBinding)bind(component, view, R.layout.item_astrologer_call_history);
  }
}
