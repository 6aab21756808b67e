/*
 * Declares the typed holder for the profile layout: final view references, one of them the nested
 * binding of the included user header, plus a bindable ProfileViewModel slot. Callers obtain it
 * through the static inflate or bind factories, which resolve to a concrete subclass via the
 * ViewDataBinding helpers. They then supply a view model through setViewModel, which the subclass
 * implements to store it and schedule a rebind. The view references never change after
 * construction; only mViewModel varies.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.profile_screen.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final MaterialTextView btnEditProfile;

  @NonNull
  public final AppCompatTextView btnLogout;

  @NonNull
  public final MaterialTextView btnUpdate;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final ConstraintLayout clEducation;

  @NonNull
  public final ConstraintLayout clFullName;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clOccupation;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clRelation;

  @NonNull
  public final ConstraintLayout clUpdateLayout;

  /**
   * A text view, not an editable field; the subclass attaches a click listener to it and writes
   * the user data's getDob() value into it.
   */
  @NonNull
  public final MaterialTextView edtDob;

  /**
   * A Spinner; nothing in this binding fills its choices or reads its selection, so that is left
   * to whoever holds the binding.
   */
  @NonNull
  public final Spinner edtEducation;

  @NonNull
  public final AppCompatImageView edtEducationdrop;

  /**
   * The one editable text input; the subclass writes the stored name into it but never reads it
   * back.
   */
  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final Spinner edtGender;

  @NonNull
  public final AppCompatImageView edtGenderdrop;

  @NonNull
  public final Spinner edtOccupation;

  @NonNull
  public final AppCompatImageView edtOccupationdrop;

  /**
   * Display-only like edtDob; the subclass fills it from the stored mobile number.
   */
  @NonNull
  public final MaterialTextView edtPhone;

  @NonNull
  public final Spinner edtRelation;

  @NonNull
  public final AppCompatImageView edtRelationDrop;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The nested header binding; the subclass passes it the same view model and runs its bindings
   * inside its own pass.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtNineOne;

  @NonNull
  public final MaterialTextView txtOccupation;

  @NonNull
  public final MaterialTextView txtViewDob;

  @NonNull
  public final MaterialTextView txtViewEducation;

  @NonNull
  public final MaterialTextView txtViewFullName;

  @NonNull
  public final MaterialTextView txtViewGender;

  @NonNull
  public final MaterialTextView txtViewPhone;

  @NonNull
  public final MaterialTextView txtViewRelation;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view1;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Fills every reference once; _localFieldCount is the number of observed slots the subclass
   * tracks, passed to ViewDataBinding unchanged.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDelete, MaterialTextView btnEditProfile, AppCompatTextView btnLogout,
      MaterialTextView btnUpdate, ConstraintLayout clDob, ConstraintLayout clEducation,
      ConstraintLayout clFullName, ConstraintLayout clGender, ConstraintLayout clOccupation,
      ConstraintLayout clPhone, ConstraintLayout clRelation, ConstraintLayout clUpdateLayout,
      MaterialTextView edtDob, Spinner edtEducation, AppCompatImageView edtEducationdrop,
      TextInputEditText edtFullName, Spinner edtGender, AppCompatImageView edtGenderdrop,
      Spinner edtOccupation, AppCompatImageView edtOccupationdrop, MaterialTextView edtPhone,
      Spinner edtRelation, AppCompatImageView edtRelationDrop, CircleImageView ivProfile,
      ConstraintLayout main, ScrollView scrollView, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView txtNineOne, MaterialTextView txtOccupation, MaterialTextView txtViewDob,
      MaterialTextView txtViewEducation, MaterialTextView txtViewFullName,
      MaterialTextView txtViewGender, MaterialTextView txtViewPhone,
      MaterialTextView txtViewRelation, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnUpdate = btnUpdate;
    this.clDob = clDob;
    this.clEducation = clEducation;
    this.clFullName = clFullName;
    this.clGender = clGender;
    this.clOccupation = clOccupation;
    this.clPhone = clPhone;
    this.clRelation = clRelation;
    this.clUpdateLayout = clUpdateLayout;
    this.edtDob = edtDob;
    this.edtEducation = edtEducation;
    this.edtEducationdrop = edtEducationdrop;
    this.edtFullName = edtFullName;
    this.edtGender = edtGender;
    this.edtGenderdrop = edtGenderdrop;
    this.edtOccupation = edtOccupation;
    this.edtOccupationdrop = edtOccupationdrop;
    this.edtPhone = edtPhone;
    this.edtRelation = edtRelation;
    this.edtRelationDrop = edtRelationDrop;
    this.ivProfile = ivProfile;
    this.main = main;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtNineOne = txtNineOne;
    this.txtOccupation = txtOccupation;
    this.txtViewDob = txtViewDob;
    this.txtViewEducation = txtViewEducation;
    this.txtViewFullName = txtViewFullName;
    this.txtViewGender = txtViewGender;
    this.txtViewPhone = txtViewPhone;
    this.txtViewRelation = txtViewRelation;
    this.view1 = view1;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted
   * and leaves the bound texts empty on the next pass.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_profile; the layout id lets
    // DataBindingUtil choose the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
