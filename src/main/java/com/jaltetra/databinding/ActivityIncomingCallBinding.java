/*
 * Gives typed access to the incoming-call layout. It holds final references to the layout's views,
 * three bindable values (image, name and data) with getters, and static factories that either
 * inflate R.layout.activity_incoming_call or attach to a view already inflated from it. The
 * setters are abstract, so the subclass decides which views react to each value. A caller gets an
 * instance through inflate or bind, assigns values, and the binding refreshes the views.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.UserInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final CircleImageView ivCallerAvatar;

  @NonNull
  public final ConstraintLayout llButtons;

  @NonNull
  public final LinearLayout llCallType;

  @NonNull
  public final AppCompatImageView tvCallStatus;

  @NonNull
  public final MaterialTextView tvCallType;

  @NonNull
  public final MaterialTextView tvCallerName;

  /**
   * Backing fields for the bindable values: the subclass setters write them and the getters below
   * only read them, so each getter returns null until its setter has run.
   */
  @Bindable
  protected String mImage;

  @Bindable
  protected String mName;

  @Bindable
  protected UserInfoModel mData;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy. Each is stored
   * once in a final field, so view references stay fixed for the binding's lifetime while only the
   * bindable values change.
   */
  protected ActivityIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAccept, MaterialButton btnReject, CircleImageView ivCallerAvatar,
      ConstraintLayout llButtons, LinearLayout llCallType, AppCompatImageView tvCallStatus,
      MaterialTextView tvCallType, MaterialTextView tvCallerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivCallerAvatar = ivCallerAvatar;
    this.llButtons = llButtons;
    this.llCallType = llCallType;
    this.tvCallStatus = tvCallStatus;
    this.tvCallType = tvCallType;
    this.tvCallerName = tvCallerName;
  }

  public abstract void setImage(@Nullable String Image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setData(@Nullable UserInfoModel Data);

  @Nullable
  public UserInfoModel getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app registered one;
   * attachToRoot true adds the inflated layout to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; all the other inflate overloads funnel into inflateInternal with
   * this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, null, false, component);
  }

  /**
   * Expects a view inflated from activity_incoming_call; the overload below casts the result to
   * this binding type.
   */
  public static ActivityIncomingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIncomingCallBinding)bind(component, view, R.layout.activity_incoming_call);
  }
}
