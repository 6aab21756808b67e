/*
 * Holds typed, final references to the views of the activity_report_detail layout, along with a
 * nullable ReportDetailViewModel slot. The views include text inputs named for full name, phone,
 * email and other details, separate day, month and year fields, a package list and a
 * complete-order button. Static inflate and bind overloads reach the layout by id. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one,
 * which calls ViewDataBinding.inflateInternal or bind and casts the result. setViewModel stays
 * abstract for a subclass such as ActivityReportDetailBindingImpl, which also keeps the header
 * binding in step.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.ui.screens.numerology.ReportDetailViewModel;

/**
 * Shared surface for callers; only the subclass decides when and how the view model reaches the
 * views.
 */
public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and filled once by the constructor, so each reference stays fixed
   * for the binding's life.
   */
  @NonNull
  public final MaterialButton btnCompleteOrder;

  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ConstraintLayout clEmailAddress;

  @NonNull
  public final ConstraintLayout clFullName;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clOtherDetail;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final TextInputEditText edtEmailAddress;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final TextInputEditText edtOtherDetail;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerPackage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding object of the included user_header layout rather than a View; the subclass passes the
   * view model and lifecycle owner into it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvChoosePackage;

  @NonNull
  public final MaterialTextView tvEmailAddress;

  @NonNull
  public final EditText txtDay;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtDob;

  @NonNull
  public final EditText txtMonth;

  @NonNull
  public final MaterialTextView txtNineOne;

  @NonNull
  public final MaterialTextView txtOtherDetail;

  @NonNull
  public final MaterialTextView txtUploadTitle;

  @NonNull
  public final MaterialTextView txtViewFullName;

  @NonNull
  public final MaterialTextView txtViewPhone;

  @NonNull
  public final EditText txtYear;

  /**
   * Typed only as View, so nothing beyond View methods is reachable without a cast.
   */
  @NonNull
  public final View view1;

  @Bindable
  protected ReportDetailViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount for its one observed object, the header binding. It
   * must supply the views in exactly this parameter order.
   */
  protected ActivityReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCompleteOrder, ConstraintLayout clDay,
      ConstraintLayout clEmailAddress, ConstraintLayout clFullName, ConstraintLayout clMonth,
      ConstraintLayout clOtherDetail, ConstraintLayout clPhone, ConstraintLayout clYear,
      TextInputEditText edtEmailAddress, TextInputEditText edtFullName,
      TextInputEditText edtOtherDetail, TextInputEditText edtPhone, ConstraintLayout main,
      RecyclerView recyclerPackage, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView tvChoosePackage, MaterialTextView tvEmailAddress, EditText txtDay,
      MaterialTextView txtDesc, MaterialTextView txtDob, EditText txtMonth,
      MaterialTextView txtNineOne, MaterialTextView txtOtherDetail,
      MaterialTextView txtUploadTitle, MaterialTextView txtViewFullName,
      MaterialTextView txtViewPhone, EditText txtYear, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompleteOrder = btnCompleteOrder;
    this.clDay = clDay;
    this.clEmailAddress = clEmailAddress;
    this.clFullName = clFullName;
    this.clMonth = clMonth;
    this.clOtherDetail = clOtherDetail;
    this.clPhone = clPhone;
    this.clYear = clYear;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFullName = edtFullName;
    this.edtOtherDetail = edtOtherDetail;
    this.edtPhone = edtPhone;
    this.main = main;
    this.recyclerPackage = recyclerPackage;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvChoosePackage = tvChoosePackage;
    this.tvEmailAddress = tvEmailAddress;
    this.txtDay = txtDay;
    this.txtDesc = txtDesc;
    this.txtDob = txtDob;
    this.txtMonth = txtMonth;
    this.txtNineOne = txtNineOne;
    this.txtOtherDetail = txtOtherDetail;
    this.txtUploadTitle = txtUploadTitle;
    this.txtViewFullName = txtViewFullName;
    this.txtViewPhone = txtViewPhone;
    this.txtYear = txtYear;
    this.view1 = view1;
  }

  public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

  /**
   * Null until setViewModel is first called with a value.
   */
  @Nullable
  public ReportDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; when attachToRoot is true, the inflated hierarchy is added to it.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout activity_report_detail and returns its binding typed as this class.
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, com.jaltetra.R.layout.activity_report_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller decides where the root view goes.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, com.jaltetra.R.layout.activity_report_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_report_detail, using the default component.
   */
  public static ActivityReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is of this type.
    return (ActivityReportDetailBinding)bind(component, view, com.jaltetra.R.layout.activity_report_detail);
  }
}
