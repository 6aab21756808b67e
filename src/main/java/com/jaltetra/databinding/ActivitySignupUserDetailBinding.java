/*
 * Declares the data-binding contract for the signup user detail screen: typed, non-null fields for
 * each view in R.layout.activity_signup_user_detail plus a bindable view model slot. The static
 * inflate and bind methods all end up in ViewDataBinding, which builds the concrete subclass that
 * fills these fields. The non-deprecated overloads just pick up DataBindingUtil's default
 * component and forward to the deprecated ones that take it explicitly.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.signupuserdetail.SignupUserDetailViewModel;

/**
 * Abstract so that the subclass created by the data-binding framework supplies setViewModel and
 * the binding logic; callers work with this type.
 */
public abstract class ActivitySignupUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnRegister;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ConstraintLayout clFemale;

  @NonNull
  public final ConstraintLayout clFullName;

  @NonNull
  public final ConstraintLayout clMale;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final EditText txtDay;

  @NonNull
  public final MaterialTextView txtDetail;

  @NonNull
  public final MaterialTextView txtDob;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final EditText txtMonth;

  @NonNull
  public final MaterialTextView txtName;

  @NonNull
  public final EditText txtYear;

  /**
   * Set only through the subclass's setViewModel; may be null until a view model is attached.
   */
  @Bindable
  protected SignupUserDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * arrive in the order the subclass pulls them from its bindings array.
   */
  protected ActivitySignupUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnRegister, ConstraintLayout clDay, ConstraintLayout clFemale,
      ConstraintLayout clFullName, ConstraintLayout clMale, ConstraintLayout clMonth,
      ConstraintLayout clYear, TextInputEditText edtFullName, ImageView ivFemale, ImageView ivMale,
      RadioButton rbFemale, RadioButton rbMale, TextView tvFemale, TextView tvMale, EditText txtDay,
      MaterialTextView txtDetail, MaterialTextView txtDob, TextView txtGender, EditText txtMonth,
      MaterialTextView txtName, EditText txtYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.clDay = clDay;
    this.clFemale = clFemale;
    this.clFullName = clFullName;
    this.clMale = clMale;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.edtFullName = edtFullName;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.txtDay = txtDay;
    this.txtDetail = txtDetail;
    this.txtDob = txtDob;
    this.txtGender = txtGender;
    this.txtMonth = txtMonth;
    this.txtName = txtName;
    this.txtYear = txtYear;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null detaches it.
   */
  public abstract void setViewModel(@Nullable SignupUserDetailViewModel viewModel);

  @Nullable
  public SignupUserDetailViewModel getViewModel() {
    // Returns whatever setViewModel last stored, without triggering a binding pass.
    return mViewModel;
  }

  /**
   * Passing true for attachToRoot adds the inflated view to root, while false only uses root for
   * layout params.
   */
  @NonNull
  public static ActivitySignupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding type the framework maps to
    // it, cast to this class.
    return ViewDataBinding.<ActivitySignupUserDetailBinding>inflateInternal(inflater, R.layout.activity_signup_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupUserDetailBinding>inflateInternal(inflater, R.layout.activity_signup_user_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one.
   */
  @NonNull
  public static ActivitySignupUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks that the view was inflated from this layout id before creating the binding, then
    // the result is cast to this type.
    return (ActivitySignupUserDetailBinding)bind(component, view, R.layout.activity_signup_user_detail);
  }
}
