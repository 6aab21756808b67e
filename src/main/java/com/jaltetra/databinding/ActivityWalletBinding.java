/*
 * Declares typed handles for the wallet screen layout, R.layout.activity_wallet, and the static
 * ways to obtain them. Each inflate overload builds the view tree through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a tree already inflated from that
 * layout. The short overloads pass DataBindingUtil.getDefaultComponent() on to the overloads that
 * take a component. A concrete subclass sets every final field once, in the constructor, so
 * callers read views straight from the fields instead of searching the tree. No binding variable
 * is declared here; the included header binding is the only nested binding.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeUpi;

  @NonNull
  public final MaterialTextView btnWithdraw;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clInnerUpi;

  /**
   * Root view of the layout; the concrete subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout clMainWallet;

  @NonNull
  public final ConstraintLayout clScrollableContent;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final ConstraintLayout clUpi;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final AppCompatImageView icSuccess;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final AppCompatImageView imgChat;

  @NonNull
  public final AppCompatImageView imgUpi;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final LinearLayout linraCont;

  @NonNull
  public final ScrollView scrollWallet;

  /**
   * Parent of the header include; the subclass maps it to slot 1, just before the header binding
   * in slot 2.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for the included user_header layout, not a View. Reach the header's views
   * through its fields. The subclass keeps its pending work in step with this binding.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvCallAmount;

  @NonNull
  public final MaterialTextView tvCallLabel;

  @NonNull
  public final MaterialTextView tvChatAmount;

  @NonNull
  public final MaterialTextView tvChatLabel;

  @NonNull
  public final MaterialTextView tvEnterAmount;

  @NonNull
  public final MaterialTextView tvMinAmount;

  @NonNull
  public final MaterialTextView tvToday;

  @NonNull
  public final MaterialTextView tvUpiId;

  @NonNull
  public final MaterialTextView tvUpiStatus;

  @NonNull
  public final MaterialTextView tvUpiTitle;

  @NonNull
  public final MaterialTextView tvVideoAmount;

  @NonNull
  public final MaterialTextView tvVideoLabel;

  @NonNull
  public final MaterialTextView tvWeekly;

  @NonNull
  public final MaterialTextView tvtotalAvilable;

  @NonNull
  public final MaterialTextView tvtotalAvilableAmount;

  @NonNull
  public final MaterialTextView tvtotalEarning;

  @NonNull
  public final MaterialTextView tvtotalEarningAmount;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, for toolbarLayout. Parameters follow field order, so a new view must take the same
   * position here, in the field list and in the subclass's super call.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangeUpi, MaterialTextView btnWithdraw, ConstraintLayout clAmount,
      ConstraintLayout clCall, ConstraintLayout clChat, ConstraintLayout clInnerUpi,
      ConstraintLayout clMainWallet, ConstraintLayout clScrollableContent,
      ConstraintLayout clStatus, ConstraintLayout clTabs, ConstraintLayout clUpi,
      ConstraintLayout clVideo, AppCompatImageView icSuccess, AppCompatImageView imgCall,
      AppCompatImageView imgChat, AppCompatImageView imgUpi, AppCompatImageView imgVideo,
      LinearLayout linraCont, ScrollView scrollWallet, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView tvCallAmount, MaterialTextView tvCallLabel,
      MaterialTextView tvChatAmount, MaterialTextView tvChatLabel, MaterialTextView tvEnterAmount,
      MaterialTextView tvMinAmount, MaterialTextView tvToday, MaterialTextView tvUpiId,
      MaterialTextView tvUpiStatus, MaterialTextView tvUpiTitle, MaterialTextView tvVideoAmount,
      MaterialTextView tvVideoLabel, MaterialTextView tvWeekly, MaterialTextView tvtotalAvilable,
      MaterialTextView tvtotalAvilableAmount, MaterialTextView tvtotalEarning,
      MaterialTextView tvtotalEarningAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeUpi = btnChangeUpi;
    this.btnWithdraw = btnWithdraw;
    this.clAmount = clAmount;
    this.clCall = clCall;
    this.clChat = clChat;
    this.clInnerUpi = clInnerUpi;
    this.clMainWallet = clMainWallet;
    this.clScrollableContent = clScrollableContent;
    this.clStatus = clStatus;
    this.clTabs = clTabs;
    this.clUpi = clUpi;
    this.clVideo = clVideo;
    this.icSuccess = icSuccess;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgUpi = imgUpi;
    this.imgVideo = imgVideo;
    this.linraCont = linraCont;
    this.scrollWallet = scrollWallet;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCallAmount = tvCallAmount;
    this.tvCallLabel = tvCallLabel;
    this.tvChatAmount = tvChatAmount;
    this.tvChatLabel = tvChatLabel;
    this.tvEnterAmount = tvEnterAmount;
    this.tvMinAmount = tvMinAmount;
    this.tvToday = tvToday;
    this.tvUpiId = tvUpiId;
    this.tvUpiStatus = tvUpiStatus;
    this.tvUpiTitle = tvUpiTitle;
    this.tvVideoAmount = tvVideoAmount;
    this.tvVideoLabel = tvVideoLabel;
    this.tvWeekly = tvWeekly;
    this.tvtotalAvilable = tvtotalAvilable;
    this.tvtotalAvilableAmount = tvtotalAvilableAmount;
    this.tvtotalEarning = tvtotalEarning;
    this.tvtotalEarningAmount = tvtotalEarningAmount;
  }

  /**
   * attachToRoot has its LayoutInflater meaning: when true the new tree is added to root, and when
   * false root only supplies layout params for the outer view; root may be null.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component for binding adapters instead of the default one; the layout id fixed
   * here is what ties the result to this class.
   */
  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the outer view's layout params have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view must be the root of an
   * activity_wallet tree.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
