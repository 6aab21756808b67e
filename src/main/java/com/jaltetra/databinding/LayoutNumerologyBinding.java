/*
 * Holds typed references to every view of layout_numerology, plus a bindable
 * FragmentReportViewModel. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel. The static inflate and bind methods create instances
 * through ViewDataBinding for that layout resource, using DataBindingUtil's default component
 * unless a component is passed.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel;

/**
 * Abstract because setViewModel and the binding logic live in LayoutNumerologyBindingImpl.
 */
public abstract class LayoutNumerologyBinding extends ViewDataBinding {
  /**
   * The only view in this layout whose clicks LayoutNumerologyBindingImpl wires, forwarding them
   * to the view model's onCLickCompleteOrder.
   */
  @NonNull
  public final MaterialButton btnCompleteOrder;

  @NonNull
  public final NestedScrollView childScroll;

  @NonNull
  public final ConstraintLayout clButtonView;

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
  public final ConstraintLayout constField;

  @NonNull
  public final ConstraintLayout constUpload;

  @NonNull
  public final ConstraintLayout constUploadFile;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextInputEditText edtEmailAddress;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final TextInputEditText edtOtherDetail;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final AppCompatImageView imgPalm;

  /**
   * Root of the layout; the subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerPackage;

  @NonNull
  public final MaterialTextView tvChoosePackage;

  @NonNull
  public final MaterialTextView tvEmailAddress;

  /**
   * Day, month and year inputs are plain EditText, unlike the TextInputEditText fields above.
   */
  @NonNull
  public final EditText txtDay;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtDob;

  @NonNull
  public final MaterialTextView txtFooter;

  @NonNull
  public final MaterialTextView txtInfo;

  @NonNull
  public final EditText txtMonth;

  @NonNull
  public final MaterialTextView txtNineOne;

  @NonNull
  public final MaterialTextView txtOtherDetail;

  @NonNull
  public final MaterialTextView txtUpload;

  @NonNull
  public final MaterialTextView txtUploadTitle;

  @NonNull
  public final MaterialTextView txtUploadTitles;

  @NonNull
  public final MaterialTextView txtViewFullName;

  @NonNull
  public final MaterialTextView txtViewPhone;

  @NonNull
  public final EditText txtYear;

  /**
   * Plain View references with no subtype. The subclass maps them to R.id.view and R.id.view1.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @Bindable
  protected FragmentReportViewModel mViewModel;

  /**
   * Each argument is stored into the field of the same name, so callers must pass views in exactly
   * this order. _localFieldCount is 0 in the subclass because no observable fields are tracked.
   */
  protected LayoutNumerologyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCompleteOrder, NestedScrollView childScroll,
      ConstraintLayout clButtonView, ConstraintLayout clDay, ConstraintLayout clEmailAddress,
      ConstraintLayout clFullName, ConstraintLayout clMonth, ConstraintLayout clOtherDetail,
      ConstraintLayout clPhone, ConstraintLayout clYear, ConstraintLayout constField,
      ConstraintLayout constUpload, ConstraintLayout constUploadFile,
      ConstraintLayout constraintLayout3, TextInputEditText edtEmailAddress,
      TextInputEditText edtFullName, TextInputEditText edtOtherDetail, TextInputEditText edtPhone,
      AppCompatImageView imgPalm, ConstraintLayout main, RecyclerView recyclerPackage,
      MaterialTextView tvChoosePackage, MaterialTextView tvEmailAddress, EditText txtDay,
      MaterialTextView txtDesc, MaterialTextView txtDescription, MaterialTextView txtDob,
      MaterialTextView txtFooter, MaterialTextView txtInfo, EditText txtMonth,
      MaterialTextView txtNineOne, MaterialTextView txtOtherDetail, MaterialTextView txtUpload,
      MaterialTextView txtUploadTitle, MaterialTextView txtUploadTitles,
      MaterialTextView txtViewFullName, MaterialTextView txtViewPhone, EditText txtYear,
      View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompleteOrder = btnCompleteOrder;
    this.childScroll = childScroll;
    this.clButtonView = clButtonView;
    this.clDay = clDay;
    this.clEmailAddress = clEmailAddress;
    this.clFullName = clFullName;
    this.clMonth = clMonth;
    this.clOtherDetail = clOtherDetail;
    this.clPhone = clPhone;
    this.clYear = clYear;
    this.constField = constField;
    this.constUpload = constUpload;
    this.constUploadFile = constUploadFile;
    this.constraintLayout3 = constraintLayout3;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFullName = edtFullName;
    this.edtOtherDetail = edtOtherDetail;
    this.edtPhone = edtPhone;
    this.imgPalm = imgPalm;
    this.main = main;
    this.recyclerPackage = recyclerPackage;
    this.tvChoosePackage = tvChoosePackage;
    this.tvEmailAddress = tvEmailAddress;
    this.txtDay = txtDay;
    this.txtDesc = txtDesc;
    this.txtDescription = txtDescription;
    this.txtDob = txtDob;
    this.txtFooter = txtFooter;
    this.txtInfo = txtInfo;
    this.txtMonth = txtMonth;
    this.txtNineOne = txtNineOne;
    this.txtOtherDetail = txtOtherDetail;
    this.txtUpload = txtUpload;
    this.txtUploadTitle = txtUploadTitle;
    this.txtUploadTitles = txtUploadTitles;
    this.txtViewFullName = txtViewFullName;
    this.txtViewPhone = txtViewPhone;
    this.txtYear = txtYear;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * The subclass stores the value, records a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FragmentReportViewModel viewModel);

  @Nullable
  public FragmentReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNumerologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNumerologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_numerology and returns its binding, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutNumerologyBinding>inflateInternal(inflater, R.layout.layout_numerology, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNumerologyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the views are inflated detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNumerologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so any layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<LayoutNumerologyBinding>inflateInternal(inflater, R.layout.layout_numerology, null, false, component);
  }

  public static LayoutNumerologyBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumerologyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from R.layout.layout_numerology; a view from another
    // layout yields a different binding type.
    return (LayoutNumerologyBinding)bind(component, view, R.layout.layout_numerology);
  }
}
