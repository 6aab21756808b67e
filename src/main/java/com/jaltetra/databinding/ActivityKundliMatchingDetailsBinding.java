/*
 * Declares the view fields and static factories for the activity_kundli_matching_details layout,
 * with two bindable variables: a KundliMatchingDetailsViewModel and an AshtkootItem total.
 * Subclasses implement both setters, and the getters here return whatever those setters stored.
 * Every inflate and bind overload ends in ViewDataBinding with this layout's id. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.AshtkootItem;
import com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsViewModel;
import com.jaltetra.utils.speedMeter.GaugeView;

public abstract class ActivityKundliMatchingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnFemaleKundali;

  @NonNull
  public final MaterialTextView btnMaleKundali;

  @NonNull
  public final ConstraintLayout clBoyKundliLayout;

  @NonNull
  public final ConstraintLayout clGirlKundliLayout;

  @NonNull
  public final ConstraintLayout clMatchingPointLayout;

  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final AppCompatImageView imgBoy;

  @NonNull
  public final AppCompatImageView imgGirl;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recViewKundli;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A binding of the included user header, not a view. Subclasses forward the lifecycle owner and
   * the view model to it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtBoyName;

  @NonNull
  public final MaterialTextView txtGirlName;

  @NonNull
  public final MaterialTextView txtMatchingDetails;

  @NonNull
  public final MaterialTextView txtMatchingPoints;

  @NonNull
  public final MaterialTextView txtPoints;

  /**
   * Written by the subclass setters and read back through getViewModel and getItemTotal. Both are
   * null until set.
   */
  @Bindable
  protected KundliMatchingDetailsViewModel mViewModel;

  @Bindable
  protected AshtkootItem mItemTotal;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The other
   * arguments are stored unchanged in the final fields of the same name.
   */
  protected ActivityKundliMatchingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnFemaleKundali, MaterialTextView btnMaleKundali,
      ConstraintLayout clBoyKundliLayout, ConstraintLayout clGirlKundliLayout,
      ConstraintLayout clMatchingPointLayout, GaugeView gaugeView, AppCompatImageView imgBoy,
      AppCompatImageView imgGirl, ConstraintLayout main, RecyclerView recViewKundli,
      SpeedView speedView, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView txtBoyName, MaterialTextView txtGirlName, MaterialTextView txtMatchingDetails,
      MaterialTextView txtMatchingPoints, MaterialTextView txtPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFemaleKundali = btnFemaleKundali;
    this.btnMaleKundali = btnMaleKundali;
    this.clBoyKundliLayout = clBoyKundliLayout;
    this.clGirlKundliLayout = clGirlKundliLayout;
    this.clMatchingPointLayout = clMatchingPointLayout;
    this.gaugeView = gaugeView;
    this.imgBoy = imgBoy;
    this.imgGirl = imgGirl;
    this.main = main;
    this.recViewKundli = recViewKundli;
    this.speedView = speedView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtBoyName = txtBoyName;
    this.txtGirlName = txtGirlName;
    this.txtMatchingDetails = txtMatchingDetails;
    this.txtMatchingPoints = txtMatchingPoints;
    this.txtPoints = txtPoints;
  }

  public abstract void setViewModel(@Nullable KundliMatchingDetailsViewModel viewModel);

  @Nullable
  public KundliMatchingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemTotal(@Nullable AshtkootItem itemTotal);

  @Nullable
  public AshtkootItem getItemTotal() {
    return mItemTotal;
  }

  @NonNull
  public static ActivityKundliMatchingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload with the default component. When attachToParent is true,
    // the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundliMatchingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the details layout and returns its binding typed as this class.
    return ViewDataBinding.<ActivityKundliMatchingDetailsBinding>inflateInternal(inflater, R.layout.activity_kundli_matching_details, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityKundliMatchingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundliMatchingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKundliMatchingDetailsBinding>inflateInternal(inflater, R.layout.activity_kundli_matching_details, null, false, component);
  }

  public static ActivityKundliMatchingDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view of the details layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKundliMatchingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout's id, and the result is cast to this type.
    return (ActivityKundliMatchingDetailsBinding)bind(component, view, R.layout.activity_kundli_matching_details);
  }
}
