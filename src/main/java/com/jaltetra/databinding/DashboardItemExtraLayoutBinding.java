/*
 * Declares the typed view references for the dashboard extra-section layout and the static
 * factories that build them; the concrete subclass fills the fields from the inflated tree. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.dashboard_item_extra_layout, and both bind overloads go through the base bind with the
 * same id, so this type and that layout resource must stay paired. Overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

/**
 * Binding for dashboard_item_extra_layout, the section row (regional guides, hidden gems, global
 * guides) of the dashboard list. No variables.
 */
public abstract class DashboardItemExtraLayoutBinding extends ViewDataBinding {
  /**
   * Each container, title, subtitle and view-all field is final and set once in the constructor,
   * so the reference stays valid for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clLayoutGlobal;

  @NonNull
  public final ConstraintLayout clLayoutHiddenGems;

  @NonNull
  public final ConstraintLayout clLayoutRegional;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The only list view in the layout. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvGuides;

  @NonNull
  public final MaterialTextView tvSubtitleGlobal;

  @NonNull
  public final MaterialTextView tvSubtitleHiddenGems;

  @NonNull
  public final MaterialTextView tvSubtitleRegional;

  @NonNull
  public final MaterialTextView tvTitleGlobal;

  @NonNull
  public final MaterialTextView tvTitleHiddenGems;

  @NonNull
  public final MaterialTextView tvTitleRegional;

  @NonNull
  public final MaterialTextView tvViewAllGlobal;

  @NonNull
  public final MaterialTextView tvViewAllHiddenGems;

  @NonNull
  public final MaterialTextView tvViewAllRegional;

  /**
   * Takes the views in the order the subclass passes slots 1 to 14. _localFieldCount is the number
   * of observed local fields the base class must track.
   */
  protected DashboardItemExtraLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLayoutGlobal, ConstraintLayout clLayoutHiddenGems,
      ConstraintLayout clLayoutRegional, ConstraintLayout mainLayout, RecyclerView rvGuides,
      MaterialTextView tvSubtitleGlobal, MaterialTextView tvSubtitleHiddenGems,
      MaterialTextView tvSubtitleRegional, MaterialTextView tvTitleGlobal,
      MaterialTextView tvTitleHiddenGems, MaterialTextView tvTitleRegional,
      MaterialTextView tvViewAllGlobal, MaterialTextView tvViewAllHiddenGems,
      MaterialTextView tvViewAllRegional) {
    // Must run first, because the base class sets up the root and the component before the fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutGlobal = clLayoutGlobal;
    this.clLayoutHiddenGems = clLayoutHiddenGems;
    this.clLayoutRegional = clLayoutRegional;
    this.mainLayout = mainLayout;
    this.rvGuides = rvGuides;
    this.tvSubtitleGlobal = tvSubtitleGlobal;
    this.tvSubtitleHiddenGems = tvSubtitleHiddenGems;
    this.tvSubtitleRegional = tvSubtitleRegional;
    this.tvTitleGlobal = tvTitleGlobal;
    this.tvTitleHiddenGems = tvTitleHiddenGems;
    this.tvTitleRegional = tvTitleRegional;
    this.tvViewAllGlobal = tvViewAllGlobal;
    this.tvViewAllHiddenGems = tvViewAllHiddenGems;
    this.tvViewAllRegional = tvViewAllRegional;
  }

  @NonNull
  public static DashboardItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot is passed through unchanged, so with true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single point where the layout id is tied to this type for inflation with a parent.
    return ViewDataBinding.<DashboardItemExtraLayoutBinding>inflateInternal(inflater, R.layout.dashboard_item_extra_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardItemExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardItemExtraLayoutBinding>inflateInternal(inflater, R.layout.dashboard_item_extra_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DashboardItemExtraLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardItemExtraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type.
    return (DashboardItemExtraLayoutBinding)bind(component, view, R.layout.dashboard_item_extra_layout);
  }
}
