/*
 * Declares the binding for the astrologer chat-history row: final references to its nine views, a
 * bindable AstroChatHistoryModel, and static methods that inflate or wrap the
 * item_astrologer_chat_history layout. Callers get an instance from inflate or bind and then call
 * setData. The subclass ItemAstrologerChatHistoryBindingImpl stores the model in mData and pushes
 * its fields into the views on the next binding pass. Every inflate and bind overload ends in the
 * data-binding base class, which returns the concrete binding for that layout.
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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.AstroChatHistoryModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAstrologerChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialTextView txtAmount;

  @NonNull
  public final MaterialTextView txtDuration;

  @NonNull
  public final MaterialTextView txtMess;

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

  @NonNull
  public final View view1;

  @Bindable
  protected AstroChatHistoryModel mData;

  /**
   * Receives views the subclass has already located. Each is stored once here and never
   * reassigned, so the fields stay valid for the binding's lifetime.
   */
  protected ItemAstrologerChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, MaterialTextView txtAmount, MaterialTextView txtDuration,
      MaterialTextView txtMess, MaterialTextView txtStartDate, MaterialTextView txtStartTime,
      MaterialTextView txtUserName, MaterialTextView txtYou, CircleImageView userImage, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.txtAmount = txtAmount;
    this.txtDuration = txtDuration;
    this.txtMess = txtMess;
    this.txtStartDate = txtStartDate;
    this.txtStartTime = txtStartTime;
    this.txtUserName = txtUserName;
    this.txtYou = txtYou;
    this.userImage = userImage;
    this.view1 = view1;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind so the views pick up the new model.
   */
  public abstract void setData(@Nullable AstroChatHistoryModel data);

  @Nullable
  public AstroChatHistoryModel getData() {
    return mData;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root; the default binding component
   * is supplied.
   */
  @NonNull
  public static ItemAstrologerChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAstrologerChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAstrologerChatHistoryBinding>inflateInternal(inflater, R.layout.item_astrologer_chat_history, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached.
   */
  @NonNull
  public static ItemAstrologerChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads let a caller pass its own binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemAstrologerChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAstrologerChatHistoryBinding>inflateInternal(inflater, R.layout.item_astrologer_chat_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_astrologer_chat_history instead of inflating a new
   * one; the cast assumes the view came from that layout.
   */
  public static ItemAstrologerChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAstrologerChatHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAstrologerChatHistoryBinding)bind(component, view, R.layout.item_astrologer_chat_history);
  }
}
