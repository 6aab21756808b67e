/*
 * Declares the view fields and the view model slot of the package screen's binding, along with the
 * static entry points that create it. The inflate overloads without a component delegate to the
 * overloads that take DataBindingUtil's default component. Those inflate
 * R.layout.activity_palm_report_package through ViewDataBinding.inflateInternal, and bind does the
 * same for a view that is already inflated. setViewModel is abstract; the subclass implements it
 * and fills the final view fields through the protected constructor.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.palm_report.SelectPackageViewModel;

/**
 * Binding for activity_palm_report_package: package tabs and cards, the selected price and the
 * order button, used by PalmReportPackageActivity and SelectPackageViewModel.
 */
public abstract class ActivityPalmReportPackageBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so the references stay fixed
   * for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnOrderNow;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A binding rather than a view, so the header's own views and variables are reached through it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtSelectedPrice;

  @NonNull
  public final MaterialTextView txtSelectedPriceOld;

  @Bindable
  protected SelectPackageViewModel mViewModel;

  protected ActivityPalmReportPackageBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialButton btnOrderNow, RecyclerView rvPackages, TabLayout tabLayout,
      UserHeaderBinding toolbarLayout, MaterialTextView txtSelectedPrice, MaterialTextView
      txtSelectedPriceOld) {
    // _localFieldCount tells the base class how many observable slots to track, such as the slot
    // used for the header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderNow = btnOrderNow;
    this.rvPackages = rvPackages;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.txtSelectedPrice = txtSelectedPrice;
    this.txtSelectedPriceOld = txtSelectedPriceOld;
  }

  public abstract void setViewModel(@Nullable SelectPackageViewModel viewModel);

  @Nullable
  public SelectPackageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPalmReportPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the inflated view has no parent to attach to whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPalmReportPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; a layout whose binding class differs would fail
    // this cast.
    return ViewDataBinding.<ActivityPalmReportPackageBinding>inflateInternal(inflater, R.layout.activity_palm_report_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPalmReportPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPalmReportPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached and no parent layout params
    // are applied.
    return ViewDataBinding.<ActivityPalmReportPackageBinding>inflateInternal(inflater, R.layout.activity_palm_report_package, null, false, component);
  }

  public static ActivityPalmReportPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPalmReportPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from activity_palm_report_package, because the
    // binding class is looked up by that layout id.
    return (ActivityPalmReportPackageBinding)bind(component, view, R.layout.activity_palm_report_package);
  }
}
