/*
 * Gives typed access to the kundali-details layout. It holds final references to its views, lists
 * and charts, four bindable values (basic detail, panchang, astro detail and view model) with
 * getters, and static factories that inflate R.layout.activity_kundali_details or wrap a view
 * already inflated from it. The class only stores references and values: setters are abstract, so
 * a subclass decides which views react to each value. The owner must still wire click handlers,
 * list adapters and chart contents on the exposed fields, because nothing here does so.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.AstroDetails;
import com.jaltetra.model.BasicDetails;
import com.jaltetra.model.Panchang;
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel;
import com.jaltetra.utils.KundliChartView;

public abstract class ActivityKundaliDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final MaterialTextView btnBasic;

  @NonNull
  public final MaterialTextView btnCall;

  @NonNull
  public final MaterialTextView btnCharts;

  @NonNull
  public final MaterialTextView btnChat;

  @NonNull
  public final MaterialTextView btnDasha;

  @NonNull
  public final AppCompatButton btnDashaLevelUp;

  @NonNull
  public final MaterialTextView btnDivisional;

  @NonNull
  public final MaterialTextView btnLagna;

  @NonNull
  public final MaterialTextView btnNavamsa;

  @NonNull
  public final MaterialTextView btnReport;

  @NonNull
  public final MaterialTextView btnVarshphal;

  @NonNull
  public final ConstraintLayout clBottomBtnLayout;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clTopBtnLayout;

  @NonNull
  public final AppCompatImageView imgChart;

  /**
   * Two separate KundliChartView instances; this class only holds them and never draws into
   * either, so chart data must be pushed by the owner.
   */
  @NonNull
  public final KundliChartView kundliChart;

  @NonNull
  public final KundliChartView kundliChartVarshPhal;

  @NonNull
  public final LinearLayout llAvakhadaDetails;

  @NonNull
  public final LinearLayout llBasicDetails;

  @NonNull
  public final LinearLayout llPanchangDetails;

  @NonNull
  public final ConstraintLayout main;

  /**
   * RecyclerView references only. No adapter or layout manager is set here, so each list stays
   * empty until its owner supplies both.
   */
  @NonNull
  public final RecyclerView recDasha;

  @NonNull
  public final RecyclerView recDivisional;

  @NonNull
  public final RecyclerView recPlanets;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final ScrollView scBasicLayout;

  @NonNull
  public final ScrollView scChartLayout;

  @NonNull
  public final ScrollView scDashaLayout;

  /**
   * Unlike the other sc-prefixed fields, scReport is a ConstraintLayout rather than a ScrollView,
   * so scroll-specific calls cannot be made on it without changing its type.
   */
  @NonNull
  public final ConstraintLayout scReport;

  @NonNull
  public final ScrollView scVarshphal;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a UserHeaderBinding object rather than a View, so the header's inner views are reached
   * through this field's own members instead of directly from here.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvDateRange;

  @NonNull
  public final MaterialTextView tvGeneral;

  @NonNull
  public final MaterialTextView tvPlanetary;

  @NonNull
  public final MaterialTextView txtAvakhadaDetails;

  @NonNull
  public final MaterialTextView txtBasicDetails;

  @NonNull
  public final MaterialTextView txtChartHeader;

  @NonNull
  public final MaterialTextView txtDasha;

  @NonNull
  public final MaterialTextView txtKaran;

  @NonNull
  public final MaterialTextView txtNakPart;

  @NonNull
  public final MaterialTextView txtNakshtra;

  @NonNull
  public final MaterialTextView txtPanchangDetails;

  @NonNull
  public final MaterialTextView txtSunrise;

  @NonNull
  public final MaterialTextView txtSunset;

  @NonNull
  public final MaterialTextView txtTithi;

  @NonNull
  public final MaterialTextView txtVaarVedic;

  @NonNull
  public final MaterialTextView txtYog;

  /**
   * Typed only as View, so anything beyond View methods (visibility, background, click listeners)
   * needs a cast.
   */
  @NonNull
  public final View viewBasic;

  @NonNull
  public final View viewCharts;

  @NonNull
  public final View viewDasha;

  @NonNull
  public final View viewDivisional;

  @NonNull
  public final View viewLagna;

  @NonNull
  public final View viewNavamsa;

  @NonNull
  public final View viewVarshphal;

  /**
   * Backing fields for the four bindable values; the getters below return whatever the subclass
   * setters last stored, and null before any setter runs.
   */
  @Bindable
  protected BasicDetails mBasicDetail;

  @Bindable
  protected Panchang mPanchang;

  @Bindable
  protected AstroDetails mAstroDetail;

  @Bindable
  protected KundaliDetailsViewModel mViewModel;

  /**
   * Views arrive positionally, and many share a type, so a swapped argument in the subclass call
   * would still compile but point a field at the wrong view. The argument order here must match
   * the order in which the subclass passes them.
   */
  protected ActivityKundaliDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, MaterialTextView btnBasic,
      MaterialTextView btnCall, MaterialTextView btnCharts, MaterialTextView btnChat,
      MaterialTextView btnDasha, AppCompatButton btnDashaLevelUp, MaterialTextView btnDivisional,
      MaterialTextView btnLagna, MaterialTextView btnNavamsa, MaterialTextView btnReport,
      MaterialTextView btnVarshphal, ConstraintLayout clBottomBtnLayout,
      ConstraintLayout clMainLayout, ConstraintLayout clTopBtnLayout, AppCompatImageView imgChart,
      KundliChartView kundliChart, KundliChartView kundliChartVarshPhal,
      LinearLayout llAvakhadaDetails, LinearLayout llBasicDetails, LinearLayout llPanchangDetails,
      ConstraintLayout main, RecyclerView recDasha, RecyclerView recDivisional,
      RecyclerView recPlanets, RecyclerView rvReport, ScrollView scBasicLayout,
      ScrollView scChartLayout, ScrollView scDashaLayout, ConstraintLayout scReport,
      ScrollView scVarshphal, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView tvDateRange, MaterialTextView tvGeneral, MaterialTextView tvPlanetary,
      MaterialTextView txtAvakhadaDetails, MaterialTextView txtBasicDetails,
      MaterialTextView txtChartHeader, MaterialTextView txtDasha, MaterialTextView txtKaran,
      MaterialTextView txtNakPart, MaterialTextView txtNakshtra, MaterialTextView txtPanchangDetails,
      MaterialTextView txtSunrise, MaterialTextView txtSunset, MaterialTextView txtTithi,
      MaterialTextView txtVaarVedic, MaterialTextView txtYog, View viewBasic, View viewCharts,
      View viewDasha, View viewDivisional, View viewLagna, View viewNavamsa, View viewVarshphal) {
    // The superclass must be initialised before the fields are assigned; _localFieldCount tells it
    // how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnBasic = btnBasic;
    this.btnCall = btnCall;
    this.btnCharts = btnCharts;
    this.btnChat = btnChat;
    this.btnDasha = btnDasha;
    this.btnDashaLevelUp = btnDashaLevelUp;
    this.btnDivisional = btnDivisional;
    this.btnLagna = btnLagna;
    this.btnNavamsa = btnNavamsa;
    this.btnReport = btnReport;
    this.btnVarshphal = btnVarshphal;
    this.clBottomBtnLayout = clBottomBtnLayout;
    this.clMainLayout = clMainLayout;
    this.clTopBtnLayout = clTopBtnLayout;
    this.imgChart = imgChart;
    this.kundliChart = kundliChart;
    this.kundliChartVarshPhal = kundliChartVarshPhal;
    this.llAvakhadaDetails = llAvakhadaDetails;
    this.llBasicDetails = llBasicDetails;
    this.llPanchangDetails = llPanchangDetails;
    this.main = main;
    this.recDasha = recDasha;
    this.recDivisional = recDivisional;
    this.recPlanets = recPlanets;
    this.rvReport = rvReport;
    this.scBasicLayout = scBasicLayout;
    this.scChartLayout = scChartLayout;
    this.scDashaLayout = scDashaLayout;
    this.scReport = scReport;
    this.scVarshphal = scVarshphal;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDateRange = tvDateRange;
    this.tvGeneral = tvGeneral;
    this.tvPlanetary = tvPlanetary;
    this.txtAvakhadaDetails = txtAvakhadaDetails;
    this.txtBasicDetails = txtBasicDetails;
    this.txtChartHeader = txtChartHeader;
    this.txtDasha = txtDasha;
    this.txtKaran = txtKaran;
    this.txtNakPart = txtNakPart;
    this.txtNakshtra = txtNakshtra;
    this.txtPanchangDetails = txtPanchangDetails;
    this.txtSunrise = txtSunrise;
    this.txtSunset = txtSunset;
    this.txtTithi = txtTithi;
    this.txtVaarVedic = txtVaarVedic;
    this.txtYog = txtYog;
    this.viewBasic = viewBasic;
    this.viewCharts = viewCharts;
    this.viewDasha = viewDasha;
    this.viewDivisional = viewDivisional;
    this.viewLagna = viewLagna;
    this.viewNavamsa = viewNavamsa;
    this.viewVarshphal = viewVarshphal;
  }

  /**
   * Which views respond to a new BasicDetails value is left to the subclass; this base only
   * guarantees that getBasicDetail returns it.
   */
  public abstract void setBasicDetail(@Nullable BasicDetails BasicDetail);

  @Nullable
  public BasicDetails getBasicDetail() {
    return mBasicDetail;
  }

  /**
   * Same contract as setBasicDetail: the subclass stores the value in mPanchang and decides which
   * views refresh.
   */
  public abstract void setPanchang(@Nullable Panchang Panchang);

  @Nullable
  public Panchang getPanchang() {
    return mPanchang;
  }

  /**
   * Same contract as the other setters, for AstroDetails stored in mAstroDetail.
   */
  public abstract void setAstroDetail(@Nullable AstroDetails AstroDetail);

  @Nullable
  public AstroDetails getAstroDetail() {
    return mAstroDetail;
  }

  /**
   * Gives layout expressions access to the screen's view model; as with the other values, the base
   * class only stores and returns it.
   */
  public abstract void setViewModel(@Nullable KundaliDetailsViewModel ViewModel);

  @Nullable
  public KundaliDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one;
   * attachToRoot true adds the inflated layout to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityKundaliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundaliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout id, so changing the layout resource means
    // changing this line and the no-parent variant below.
    return ViewDataBinding.<ActivityKundaliDetailsBinding>inflateInternal(inflater, R.layout.activity_kundali_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static ActivityKundaliDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundaliDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKundaliDetailsBinding>inflateInternal(inflater, R.layout.activity_kundali_details, null, false, component);
  }

  /**
   * For a view already inflated from activity_kundali_details, such as one set with
   * setContentView; the result is cast to this binding type.
   */
  public static ActivityKundaliDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKundaliDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityKundaliDetailsBinding)bind(component, view, R.layout.activity_kundali_details);
  }
}
