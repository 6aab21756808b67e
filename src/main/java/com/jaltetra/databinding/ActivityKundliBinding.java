/*
 * Holds the view references and the view-model slot for the activity_kundli layout, so screen code
 * can reach its widgets without looking them up by id. A caller gets an instance only through the
 * static inflate or bind methods. Each of these hands R.layout.activity_kundli to the data binding
 * library, which builds the concrete subclass (ActivityKundliBindingImpl) that fills every field.
 * The view fields are fixed once construction ends. Only mViewModel changes afterwards, and it is
 * written through the abstract setViewModel so the subclass can mark itself dirty and schedule a
 * rebind.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.free_kundali.kundli.KundliViewModel;

public abstract class ActivityKundliBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnNext;

  @NonNull
  public final MaterialTextView btnPrevious;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clButtonLayout;

  @NonNull
  public final ConstraintLayout clDOBLayout;

  @NonNull
  public final ConstraintLayout clFemaleLayout;

  @NonNull
  public final ConstraintLayout clGenderLayout;

  @NonNull
  public final ConstraintLayout clGenderSelector;

  @NonNull
  public final ConstraintLayout clMaleLayout;

  @NonNull
  public final ConstraintLayout clNameEnterLayout;

  @NonNull
  public final ConstraintLayout clOtherLayout;

  @NonNull
  public final ConstraintLayout clPOBLayout;

  @NonNull
  public final ConstraintLayout clTOBLayout;

  @NonNull
  public final ConstraintLayout clTopTabLayout;

  @NonNull
  public final ConstraintLayout constKundli;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final AppCompatImageView imgFemaleIcon;

  @NonNull
  public final AppCompatImageView imgMaleIcon;

  @NonNull
  public final AppCompatImageView imgOtherIcon;

  @NonNull
  public final AppCompatImageView imgTabDOB;

  @NonNull
  public final AppCompatImageView imgTabGender;

  @NonNull
  public final AppCompatImageView imgTabName;

  @NonNull
  public final AppCompatImageView imgTabPOB;

  @NonNull
  public final AppCompatImageView imgTabTOB;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the other fields this is not a View but the nested binding of an included layout; its
   * own views and view model are reached through it, and the subclass pushes this binding's view
   * model into it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtDOBTitle;

  @NonNull
  public final MaterialTextView txtError;

  @NonNull
  public final MaterialTextView txtGenderError;

  @NonNull
  public final MaterialTextView txtLocation;

  @NonNull
  public final MaterialTextView txtNote;

  @NonNull
  public final MaterialTextView txtPOBTitle;

  @NonNull
  public final MaterialTextView txtPlaceError;

  @NonNull
  public final MaterialTextView txtTOBTitle;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTitleGender;

  @Bindable
  protected KundliViewModel mViewModel;

  /**
   * Arguments are matched by position, so their order must line up with the subclass's call, which
   * picks each view out of a mapped array by slot index; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityKundliBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnNext, MaterialTextView btnPrevious, CheckBox checkbox,
      ConstraintLayout clButtonLayout, ConstraintLayout clDOBLayout,
      ConstraintLayout clFemaleLayout, ConstraintLayout clGenderLayout,
      ConstraintLayout clGenderSelector, ConstraintLayout clMaleLayout,
      ConstraintLayout clNameEnterLayout, ConstraintLayout clOtherLayout,
      ConstraintLayout clPOBLayout, ConstraintLayout clTOBLayout,
      ConstraintLayout clTopTabLayout, ConstraintLayout constKundli, DatePicker datePicker,
      TextInputEditText edtFullName, AppCompatImageView imgFemaleIcon,
      AppCompatImageView imgMaleIcon, AppCompatImageView imgOtherIcon,
      AppCompatImageView imgTabDOB, AppCompatImageView imgTabGender, AppCompatImageView imgTabName,
      AppCompatImageView imgTabPOB, AppCompatImageView imgTabTOB, ConstraintLayout main,
      TimePicker timePicker, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView txtDOBTitle, MaterialTextView txtError, MaterialTextView txtGenderError,
      MaterialTextView txtLocation, MaterialTextView txtNote, MaterialTextView txtPOBTitle,
      MaterialTextView txtPlaceError, MaterialTextView txtTOBTitle, MaterialTextView txtTitle,
      MaterialTextView txtTitleGender) {
    // The base constructor runs first, as Java requires, and records the root view and how many
    // observed fields this binding tracks before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.checkbox = checkbox;
    this.clButtonLayout = clButtonLayout;
    this.clDOBLayout = clDOBLayout;
    this.clFemaleLayout = clFemaleLayout;
    this.clGenderLayout = clGenderLayout;
    this.clGenderSelector = clGenderSelector;
    this.clMaleLayout = clMaleLayout;
    this.clNameEnterLayout = clNameEnterLayout;
    this.clOtherLayout = clOtherLayout;
    this.clPOBLayout = clPOBLayout;
    this.clTOBLayout = clTOBLayout;
    this.clTopTabLayout = clTopTabLayout;
    this.constKundli = constKundli;
    this.datePicker = datePicker;
    this.edtFullName = edtFullName;
    this.imgFemaleIcon = imgFemaleIcon;
    this.imgMaleIcon = imgMaleIcon;
    this.imgOtherIcon = imgOtherIcon;
    this.imgTabDOB = imgTabDOB;
    this.imgTabGender = imgTabGender;
    this.imgTabName = imgTabName;
    this.imgTabPOB = imgTabPOB;
    this.imgTabTOB = imgTabTOB;
    this.main = main;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtDOBTitle = txtDOBTitle;
    this.txtError = txtError;
    this.txtGenderError = txtGenderError;
    this.txtLocation = txtLocation;
    this.txtNote = txtNote;
    this.txtPOBTitle = txtPOBTitle;
    this.txtPlaceError = txtPlaceError;
    this.txtTOBTitle = txtTOBTitle;
    this.txtTitle = txtTitle;
    this.txtTitleGender = txtTitleGender;
  }

  /**
   * Abstract, so the concrete subclass decides what a new view model triggers; passing null is
   * allowed and clears the slot.
   */
  public abstract void setViewModel(@Nullable KundliViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called or was last called
   * with null.
   */
  @Nullable
  public KundliViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form that supplies the library's default binding component, which is null unless
   * the app set one.
   */
  @NonNull
  public static ActivityKundliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_kundli and returns its binding; root supplies layout parameters
    // and, when attachToRoot is true, also receives the inflated view as a child, following
    // LayoutInflater's usual rules.
    return ViewDataBinding.<ActivityKundliBinding>inflateInternal(inflater, R.layout.activity_kundli, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no parent layout parameters until
   * someone adds it to a container.
   */
  @NonNull
  public static ActivityKundliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKundliBinding>inflateInternal(inflater, R.layout.activity_kundli, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one; the view is expected to be
   * the root of an inflated activity_kundli layout.
   */
  public static ActivityKundliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKundliBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type; the
    // layout id tells the library which binding class to build.
    return (ActivityKundliBinding)bind(component, view, R.layout.activity_kundli);
  }
}
