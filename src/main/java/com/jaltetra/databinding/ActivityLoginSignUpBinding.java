/*
 * Gives typed access to the views of the activity_login_sign_up layout and holds a slot for a
 * LoginSignUpViewModel. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The object returned is a concrete subclass that implements
 * setViewModel. Each view field is final and is assigned once in the constructor.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel;

/**
 * Abstract because setViewModel is left to the subclass, which stores the model and schedules a
 * rebind; callers get instances only from inflate or bind.
 */
public abstract class ActivityLoginSignUpBinding extends ViewDataBinding {
  /**
   * Every view field below is final, set once by the constructor, and marked NonNull as a promise
   * to callers that the reference exists for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout cardViewMobile;

  @NonNull
  public final ConstraintLayout cardViewRefferalCode;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clOtp;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final ConstraintLayout constPhoneLayout;

  @NonNull
  public final ConstraintLayout constReferCode;

  @NonNull
  public final ConstraintLayout constReferalCode;

  @NonNull
  public final ConstraintLayout constReferralRoot;

  @NonNull
  public final TextInputEditText edtTextRefferalCode;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgLogoVerify;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final LinearLayoutCompat resendOTPLayout;

  @NonNull
  public final MaterialTextView resendOTPTv;

  @NonNull
  public final MaterialTextView txtApply;

  @NonNull
  public final MaterialTextView txtBack;

  @NonNull
  public final MaterialTextView txtCode;

  @NonNull
  public final MaterialTextView txtContinueNumber;

  @NonNull
  public final MaterialTextView txtContinueNumberDes;

  @NonNull
  public final MaterialTextView txtHaveAlreadyHaveAccount;

  @NonNull
  public final MaterialTextView txtNineOne;

  @NonNull
  public final AppCompatTextView txtPhoneError;

  @NonNull
  public final MaterialTextView txtReferCode;

  @NonNull
  public final MaterialTextView txtRemove;

  @NonNull
  public final MaterialTextView txtResendContent;

  @NonNull
  public final MaterialTextView txtSkip;

  @NonNull
  public final MaterialTextView txtTerm;

  @NonNull
  public final MaterialTextView txtViewEnterCodeText;

  @NonNull
  public final MaterialTextView txtViewMobileNumber;

  @NonNull
  public final MaterialTextView txtViewPleaseEnterOtp;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final MaterialTextView wrongOtpTxt;

  /**
   * Null until setViewModel is called; written by the subclass and read back by getViewModel, and
   * Bindable so changes to it can be announced as property changes.
   */
  @Bindable
  protected LoginSignUpViewModel mViewModel;

  /**
   * The parameters arrive in the same order as the fields and are stored one to one;
   * _localFieldCount tells ViewDataBinding how many observable fields the binding watches, which
   * the subclass passes as 0.
   */
  protected ActivityLoginSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRegister, MaterialButton btnSubmit, ConstraintLayout cardViewMobile,
      ConstraintLayout cardViewRefferalCode, ConstraintLayout clMainLayout, ConstraintLayout clOtp,
      ConstraintLayout clPhoneNumber, ConstraintLayout constPhoneLayout,
      ConstraintLayout constReferCode, ConstraintLayout constReferalCode,
      ConstraintLayout constReferralRoot, TextInputEditText edtTextRefferalCode,
      TextInputEditText etMobile, AppCompatImageView imgLogo, AppCompatImageView imgLogoVerify,
      PinView pinView, LinearLayoutCompat resendOTPLayout, MaterialTextView resendOTPTv,
      MaterialTextView txtApply, MaterialTextView txtBack, MaterialTextView txtCode,
      MaterialTextView txtContinueNumber, MaterialTextView txtContinueNumberDes,
      MaterialTextView txtHaveAlreadyHaveAccount, MaterialTextView txtNineOne,
      AppCompatTextView txtPhoneError, MaterialTextView txtReferCode, MaterialTextView txtRemove,
      MaterialTextView txtResendContent, MaterialTextView txtSkip, MaterialTextView txtTerm,
      MaterialTextView txtViewEnterCodeText, MaterialTextView txtViewMobileNumber,
      MaterialTextView txtViewPleaseEnterOtp, View view, View view1,
      MaterialTextView wrongOtpTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnSubmit = btnSubmit;
    this.cardViewMobile = cardViewMobile;
    this.cardViewRefferalCode = cardViewRefferalCode;
    this.clMainLayout = clMainLayout;
    this.clOtp = clOtp;
    this.clPhoneNumber = clPhoneNumber;
    this.constPhoneLayout = constPhoneLayout;
    this.constReferCode = constReferCode;
    this.constReferalCode = constReferalCode;
    this.constReferralRoot = constReferralRoot;
    this.edtTextRefferalCode = edtTextRefferalCode;
    this.etMobile = etMobile;
    this.imgLogo = imgLogo;
    this.imgLogoVerify = imgLogoVerify;
    this.pinView = pinView;
    this.resendOTPLayout = resendOTPLayout;
    this.resendOTPTv = resendOTPTv;
    this.txtApply = txtApply;
    this.txtBack = txtBack;
    this.txtCode = txtCode;
    this.txtContinueNumber = txtContinueNumber;
    this.txtContinueNumberDes = txtContinueNumberDes;
    this.txtHaveAlreadyHaveAccount = txtHaveAlreadyHaveAccount;
    this.txtNineOne = txtNineOne;
    this.txtPhoneError = txtPhoneError;
    this.txtReferCode = txtReferCode;
    this.txtRemove = txtRemove;
    this.txtResendContent = txtResendContent;
    this.txtSkip = txtSkip;
    this.txtTerm = txtTerm;
    this.txtViewEnterCodeText = txtViewEnterCodeText;
    this.txtViewMobileNumber = txtViewMobileNumber;
    this.txtViewPleaseEnterOtp = txtViewPleaseEnterOtp;
    this.view = view;
    this.view1 = view1;
    this.wrongOtpTxt = wrongOtpTxt;
  }

  /**
   * In ActivityLoginSignUpBindingImpl this stores the model, marks it dirty and requests a rebind;
   * passing null clears the model, and clicks are then ignored.
   */
  public abstract void setViewModel(@Nullable LoginSignUpViewModel viewModel);

  /**
   * Returns null before any model is set or after null was set.
   */
  @Nullable
  public LoginSignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSignUpBinding>inflateInternal(inflater, R.layout.activity_login_sign_up, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the returned tree is detached and the caller must attach it,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters cannot be taken from a container at
    // inflate time.
    return ViewDataBinding.<ActivityLoginSignUpBinding>inflateInternal(inflater, R.layout.activity_login_sign_up, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login_sign_up layout; the default component
   * is used.
   */
  public static ActivityLoginSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id to choose the binding class and returns the
    // general type, so the cast narrows it to this class.
    return (ActivityLoginSignUpBinding)bind(component, view, R.layout.activity_login_sign_up);
  }
}
