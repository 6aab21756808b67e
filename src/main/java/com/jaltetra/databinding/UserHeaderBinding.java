/*
 * Gives typed access to the views of the user_header layout and holds its two data variables, an
 * Activity and a BaseViewModel. The static inflate and bind methods hand the work to
 * ViewDataBinding, which creates the concrete binding and passes every view in through the
 * protected constructor. Each public view field is therefore set once and never reassigned. The
 * setters for the two variables are abstract, so the concrete binding decides whether a change
 * schedules a rebind, while the getters here just return the stored references.
 */
package com.jaltetra.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.base.BaseViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnHistory;

  @NonNull
  public final ConstraintLayout clAstroLayout;

  @NonNull
  public final ConstraintLayout constMenu;

  @NonNull
  public final ImageView imgAppName;

  @NonNull
  public final CircleImageView imgAstro;

  @NonNull
  public final AppCompatImageView imgBookMark;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final FrameLayout ivFilter;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoTnC;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivWalletIcon;

  @NonNull
  public final AppCompatImageView shareDetail;

  @NonNull
  public final MaterialTextView tvAstrologerName;

  @NonNull
  public final TextView tvFilterBadge;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvWalletBadge;

  @NonNull
  public final MaterialTextView txtBack;

  @NonNull
  public final MaterialTextView txtEndButton;

  @NonNull
  public final AppCompatTextView txtPing;

  @NonNull
  public final ConstraintLayout walletBadgeLayout;

  @NonNull
  public final AppCompatImageView walletBadgeLayoutAstro;

  /**
   * Null until setActivity assigns it, and getActivity returns it as is; UserHeaderBindingImpl's
   * executeBindings never reads it.
   */
  @Bindable
  protected Activity mActivity;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Receives views that the concrete binding has already looked up and cast, and stores them by
   * position. Swapping two parameters of the same type, for example two AppCompatImageView
   * arguments, would still compile but bind each field to the other view. _localFieldCount is
   * passed on unchanged to ViewDataBinding.
   */
  protected UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnHistory, ConstraintLayout clAstroLayout, ConstraintLayout constMenu,
      ImageView imgAppName, CircleImageView imgAstro, AppCompatImageView imgBookMark,
      AppCompatImageView imgFilter, ImageView imgMenu, FrameLayout ivFilter,
      AppCompatImageView ivInfo, AppCompatImageView ivInfoTnC, ImageView ivMenu,
      AppCompatImageView ivSearch, AppCompatImageView ivWalletIcon, AppCompatImageView shareDetail,
      MaterialTextView tvAstrologerName, TextView tvFilterBadge, MaterialTextView tvTimer,
      AppCompatTextView tvWalletBadge, MaterialTextView txtBack, MaterialTextView txtEndButton,
      AppCompatTextView txtPing, ConstraintLayout walletBadgeLayout,
      AppCompatImageView walletBadgeLayoutAstro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnHistory;
    this.clAstroLayout = clAstroLayout;
    this.constMenu = constMenu;
    this.imgAppName = imgAppName;
    this.imgAstro = imgAstro;
    this.imgBookMark = imgBookMark;
    this.imgFilter = imgFilter;
    this.imgMenu = imgMenu;
    this.ivFilter = ivFilter;
    this.ivInfo = ivInfo;
    this.ivInfoTnC = ivInfoTnC;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.ivWalletIcon = ivWalletIcon;
    this.shareDetail = shareDetail;
    this.tvAstrologerName = tvAstrologerName;
    this.tvFilterBadge = tvFilterBadge;
    this.tvTimer = tvTimer;
    this.tvWalletBadge = tvWalletBadge;
    this.txtBack = txtBack;
    this.txtEndButton = txtEndButton;
    this.txtPing = txtPing;
    this.walletBadgeLayout = walletBadgeLayout;
    this.walletBadgeLayoutAstro = walletBadgeLayoutAstro;
  }

  /**
   * Abstract so the concrete binding can add its own dirty-flag and rebind handling;
   * UserHeaderBindingImpl only stores the value here.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component on. With attachToRoot true, the inflated layout is added
   * to root, and the returned binding still wraps the layout's own root view rather than root.
   */
  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; when it is given but attachToRoot is false, root only supplies layout
   * parameters for the inflated view.
   */
  @NonNull
  @Deprecated
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHeaderBinding>inflateInternal(inflater, R.layout.user_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root-level layout_ attributes have no parent to
   * resolve against, and the caller must attach the returned root view itself.
   */
  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHeaderBinding>inflateInternal(inflater, R.layout.user_header, null, false, component);
  }

  /**
   * view must be the root of a user_header layout that is already inflated; nothing is inflated
   * here.
   */
  public static UserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserHeaderBinding)bind(component, view, R.layout.user_header);
  }
}
