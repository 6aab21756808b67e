/*
 * Holds every view of the nav_side_menu_astrologer layout that code needs, plus two bindable
 * variables: a BaseViewModel and a DashboardAstroViewModel. All static inflate and bind overloads
 * resolve to the same layout id, so any of them yields the same set of fields. The variable
 * setters are abstract. In the concrete subclass only setViewModel marks the binding dirty and
 * schedules a rebind; the getters here return the protected fields.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.base.BaseViewModel;
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavSideMenuAstrologerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnUpdate;

  @NonNull
  public final MaterialTextView btnViewProfile;

  @NonNull
  public final CircleImageView cimgUser;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clGallery;

  @NonNull
  public final ConstraintLayout clProfileView;

  @NonNull
  public final ConstraintLayout clUpdateLayout;

  @NonNull
  public final ConstraintLayout constName;

  @NonNull
  public final AppCompatImageView imgNavFacebook;

  @NonNull
  public final AppCompatImageView imgNavInstagram;

  @NonNull
  public final AppCompatImageView imgNavTelegram;

  @NonNull
  public final AppCompatImageView imgNavTwitter;

  @NonNull
  public final AppCompatImageView imgNavWhatsapp;

  @NonNull
  public final AppCompatImageView imgNavYoutube;

  @NonNull
  public final AppCompatImageView imgRocket;

  @NonNull
  public final AppCompatImageView imgVerify;

  @NonNull
  public final RecyclerView rvGalleryList;

  @NonNull
  public final RecyclerView rvSidemenu;

  @NonNull
  public final MaterialTextView txtAppUpdate;

  @NonNull
  public final MaterialTextView txtAppVersion;

  @NonNull
  public final MaterialTextView txtAstroName;

  @NonNull
  public final MaterialTextView txtConnectWithUs;

  @NonNull
  public final MaterialTextView txtNewVersion;

  @NonNull
  public final MaterialTextView txtProfile;

  @NonNull
  public final ConstraintLayout userHeader;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Written only through setViewModelDashboard and read back through getViewModelDashboard; it is
   * null until that setter runs.
   */
  @Bindable
  protected DashboardAstroViewModel mViewModelDashboard;

  /**
   * The view arguments come in alphabetical order of field name, not in layout order, and the
   * subclass must pass its bindings slots in exactly this sequence. Swapping two arguments of the
   * same type, such as two ConstraintLayouts, still compiles but puts the wrong view in a field.
   */
  protected NavSideMenuAstrologerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnUpdate, MaterialTextView btnViewProfile,
      CircleImageView cimgUser, ConstraintLayout clBottom, ConstraintLayout clContactUs,
      ConstraintLayout clGallery, ConstraintLayout clProfileView, ConstraintLayout clUpdateLayout,
      ConstraintLayout constName, AppCompatImageView imgNavFacebook,
      AppCompatImageView imgNavInstagram, AppCompatImageView imgNavTelegram,
      AppCompatImageView imgNavTwitter, AppCompatImageView imgNavWhatsapp,
      AppCompatImageView imgNavYoutube, AppCompatImageView imgRocket, AppCompatImageView imgVerify,
      RecyclerView rvGalleryList, RecyclerView rvSidemenu, MaterialTextView txtAppUpdate,
      MaterialTextView txtAppVersion, MaterialTextView txtAstroName,
      MaterialTextView txtConnectWithUs, MaterialTextView txtNewVersion,
      MaterialTextView txtProfile, ConstraintLayout userHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.btnViewProfile = btnViewProfile;
    this.cimgUser = cimgUser;
    this.clBottom = clBottom;
    this.clContactUs = clContactUs;
    this.clGallery = clGallery;
    this.clProfileView = clProfileView;
    this.clUpdateLayout = clUpdateLayout;
    this.constName = constName;
    this.imgNavFacebook = imgNavFacebook;
    this.imgNavInstagram = imgNavInstagram;
    this.imgNavTelegram = imgNavTelegram;
    this.imgNavTwitter = imgNavTwitter;
    this.imgNavWhatsapp = imgNavWhatsapp;
    this.imgNavYoutube = imgNavYoutube;
    this.imgRocket = imgRocket;
    this.imgVerify = imgVerify;
    this.rvGalleryList = rvGalleryList;
    this.rvSidemenu = rvSidemenu;
    this.txtAppUpdate = txtAppUpdate;
    this.txtAppVersion = txtAppVersion;
    this.txtAstroName = txtAstroName;
    this.txtConnectWithUs = txtConnectWithUs;
    this.txtNewVersion = txtNewVersion;
    this.txtProfile = txtProfile;
    this.userHeader = userHeader;
  }

  /**
   * The subclass implements this by storing the model, setting its dirty flag and requesting a
   * rebind, which refreshes the user image, the name and the version text.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass only stores this value; setting it triggers no rebind.
   */
  public abstract void setViewModelDashboard(@Nullable DashboardAstroViewModel viewModelDashboard);

  @Nullable
  public DashboardAstroViewModel getViewModelDashboard() {
    return mViewModelDashboard;
  }

  @NonNull
  public static NavSideMenuAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static NavSideMenuAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here with the same layout id; the component may be null.
    return ViewDataBinding.<NavSideMenuAstrologerBinding>inflateInternal(inflater, R.layout.nav_side_menu_astrologer, root, attachToRoot, component);
  }

  @NonNull
  public static NavSideMenuAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static NavSideMenuAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<NavSideMenuAstrologerBinding>inflateInternal(inflater, R.layout.nav_side_menu_astrologer, null, false, component);
  }

  public static NavSideMenuAstrologerBinding bind(@NonNull View view) {
    // Delegates with the default component, as the parameterless inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static NavSideMenuAstrologerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NavSideMenuAstrologerBinding)bind(component, view, R.layout.nav_side_menu_astrologer);
  }
}
