/*
 * Holds typed references to the eleven id-mapped views of
 * bottom_sheet_course_insufficient_balance, so callers reach its buttons, texts and two constraint
 * sections without findViewById. It declares no bindable variables; the concrete binding supplies
 * the views through the protected constructor. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, defaulting to DataBindingUtil's
 * default component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for bottom_sheet_course_insufficient_balance: the course unlock sheet, with a wallet
 * part (balance, deduction, buy) and a recharge part for a balance below the price.
 */
public abstract class BottomSheetCourseInsufficientBalanceBinding extends ViewDataBinding {
  /**
   * Every view field is final, set once in the constructor and never reassigned.
   */
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnRecharge;

  /**
   * The two containers are exposed separately, and this class changes no visibility itself.
   */
  @NonNull
  public final ConstraintLayout clNonWallet;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final MaterialTextView courseName;

  @NonNull
  public final MaterialTextView coursePrice;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView txtBack;

  @NonNull
  public final MaterialTextView txtBalance;

  @NonNull
  public final MaterialTextView txtDeduction;

  /**
   * Parameters come in alphabetical field order, which the subclass must follow when casting its
   * slots. Several views share a type, so a swapped argument would compile and silently put a view
   * in the wrong field.
   */
  protected BottomSheetCourseInsufficientBalanceBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialButton btnBuy, MaterialButton btnRecharge, ConstraintLayout
      clNonWallet, ConstraintLayout clWallet, MaterialTextView courseName, MaterialTextView
      coursePrice, AppCompatImageView img, MaterialTextView tvBack, MaterialTextView txtBack,
      MaterialTextView txtBalance, MaterialTextView txtDeduction) {
    // The superclass takes the component, root and local field count; the view fields are assigned
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnRecharge = btnRecharge;
    this.clNonWallet = clNonWallet;
    this.clWallet = clWallet;
    this.courseName = courseName;
    this.coursePrice = coursePrice;
    this.img = img;
    this.tvBack = tvBack;
    this.txtBack = txtBack;
    this.txtBalance = txtBalance;
    this.txtDeduction = txtDeduction;
  }

  @NonNull
  public static BottomSheetCourseInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; passing a component directly goes through the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCourseInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters but the view is not added to
    // it; with true, it is added.
    return ViewDataBinding.<BottomSheetCourseInsufficientBalanceBinding>inflateInternal(inflater, R.layout.bottom_sheet_course_insufficient_balance, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCourseInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCourseInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the sheet's root gets no layout parameters from a container.
    return ViewDataBinding.<BottomSheetCourseInsufficientBalanceBinding>inflateInternal(inflater, R.layout.bottom_sheet_course_insufficient_balance, null, false, component);
  }

  public static BottomSheetCourseInsufficientBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCourseInsufficientBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id, so use it only on a view inflated
    // from bottom_sheet_course_insufficient_balance.
    return (BottomSheetCourseInsufficientBalanceBinding)bind(component, view, R.layout.bottom_sheet_course_insufficient_balance);
  }
}
