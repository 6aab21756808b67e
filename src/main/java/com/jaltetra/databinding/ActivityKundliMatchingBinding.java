/*
 * Holds the view references and the view-model slot for the activity_kundli_matching layout, so
 * screen code can use its buttons, text fields, list, tabs and profile images without looking them
 * up by id. Instances come only from the static inflate and bind methods, which pass
 * R.layout.activity_kundli_matching to the data binding library so it can build the concrete
 * subclass that supplies the constructor arguments. Two members, emptyLayout and toolbarLayout,
 * are bindings of included layouts rather than views. The view fields are final, and only
 * mViewModel changes, through the abstract setViewModel.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityKundliMatchingBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor and never reassigned, so
   * a reference read from the binding stays valid as long as the binding does.
   */
  @NonNull
  public final AppCompatButton btnMatchProfile;

  @NonNull
  public final AppCompatButton btnNewMatching;

  @NonNull
  public final ConstraintLayout clBoyProfileLayout;

  @NonNull
  public final ConstraintLayout clGirlProfileLayout;

  @NonNull
  public final ConstraintLayout clNewMatch;

  @NonNull
  public final ConstraintLayout clSavedProfile;

  @NonNull
  public final TextInputEditText edtBoyName;

  @NonNull
  public final TextInputEditText edtGirlName;

  /**
   * A nested binding, not a View: the included layout's own views are reached through this object,
   * and it keeps its own pending-binding state.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final CircleImageView imgBoyProfile;

  @NonNull
  public final CircleImageView imgGirlProfile;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recViewKundali;

  @NonNull
  public final TabLayout tabLayoutMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Also a nested binding of an included layout; its root and children are accessed through it
   * rather than directly from this class.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView txtBoyDOB;

  @NonNull
  public final MaterialTextView txtBoyDOBError;

  @NonNull
  public final MaterialTextView txtBoyName;

  @NonNull
  public final MaterialTextView txtBoyNameError;

  @NonNull
  public final MaterialTextView txtBoyPOB;

  @NonNull
  public final MaterialTextView txtBoyPOBError;

  @NonNull
  public final MaterialTextView txtBoyProfile;

  @NonNull
  public final MaterialTextView txtBoyTOB;

  @NonNull
  public final MaterialTextView txtBoyTOBError;

  @NonNull
  public final MaterialTextView txtGirlDOB;

  @NonNull
  public final MaterialTextView txtGirlDOBError;

  @NonNull
  public final MaterialTextView txtGirlName;

  @NonNull
  public final MaterialTextView txtGirlNameError;

  @NonNull
  public final MaterialTextView txtGirlPOB;

  @NonNull
  public final MaterialTextView txtGirlPOBError;

  @NonNull
  public final MaterialTextView txtGirlProfile;

  @NonNull
  public final MaterialTextView txtGirlTOB;

  @NonNull
  public final MaterialTextView txtGirlTOBError;

  @NonNull
  public final MaterialTextView txtViewBoyDOB;

  @NonNull
  public final MaterialTextView txtViewBoyPOB;

  @NonNull
  public final MaterialTextView txtViewBoyTOB;

  @NonNull
  public final MaterialTextView txtViewGirlDOB;

  @NonNull
  public final MaterialTextView txtViewGirlPOB;

  @NonNull
  public final MaterialTextView txtViewGirlTOB;

  @Bindable
  protected KundliMatchingViewModel mViewModel;

  /**
   * The subclass passes the views in exactly this order, and each one is stored in the field of
   * the same name; _localFieldCount is forwarded so the base class knows how many observed fields
   * to track.
   */
  protected ActivityKundliMatchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnMatchProfile, AppCompatButton btnNewMatching,
      ConstraintLayout clBoyProfileLayout, ConstraintLayout clGirlProfileLayout,
      ConstraintLayout clNewMatch, ConstraintLayout clSavedProfile, TextInputEditText edtBoyName,
      TextInputEditText edtGirlName, ItemEmptyLayoutBinding emptyLayout,
      CircleImageView imgBoyProfile, CircleImageView imgGirlProfile, ConstraintLayout main,
      RecyclerView recViewKundali, TabLayout tabLayoutMenu, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView txtBoyDOB, MaterialTextView txtBoyDOBError,
      MaterialTextView txtBoyName, MaterialTextView txtBoyNameError, MaterialTextView txtBoyPOB,
      MaterialTextView txtBoyPOBError, MaterialTextView txtBoyProfile, MaterialTextView txtBoyTOB,
      MaterialTextView txtBoyTOBError, MaterialTextView txtGirlDOB, MaterialTextView txtGirlDOBError,
      MaterialTextView txtGirlName, MaterialTextView txtGirlNameError, MaterialTextView txtGirlPOB,
      MaterialTextView txtGirlPOBError, MaterialTextView txtGirlProfile, MaterialTextView txtGirlTOB,
      MaterialTextView txtGirlTOBError, MaterialTextView txtViewBoyDOB,
      MaterialTextView txtViewBoyPOB, MaterialTextView txtViewBoyTOB, MaterialTextView txtViewGirlDOB,
      MaterialTextView txtViewGirlPOB, MaterialTextView txtViewGirlTOB) {
    // The base constructor must run first, which Java requires; it records the root view before
    // any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMatchProfile = btnMatchProfile;
    this.btnNewMatching = btnNewMatching;
    this.clBoyProfileLayout = clBoyProfileLayout;
    this.clGirlProfileLayout = clGirlProfileLayout;
    this.clNewMatch = clNewMatch;
    this.clSavedProfile = clSavedProfile;
    this.edtBoyName = edtBoyName;
    this.edtGirlName = edtGirlName;
    this.emptyLayout = emptyLayout;
    this.imgBoyProfile = imgBoyProfile;
    this.imgGirlProfile = imgGirlProfile;
    this.main = main;
    this.recViewKundali = recViewKundali;
    this.tabLayoutMenu = tabLayoutMenu;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtBoyDOB = txtBoyDOB;
    this.txtBoyDOBError = txtBoyDOBError;
    this.txtBoyName = txtBoyName;
    this.txtBoyNameError = txtBoyNameError;
    this.txtBoyPOB = txtBoyPOB;
    this.txtBoyPOBError = txtBoyPOBError;
    this.txtBoyProfile = txtBoyProfile;
    this.txtBoyTOB = txtBoyTOB;
    this.txtBoyTOBError = txtBoyTOBError;
    this.txtGirlDOB = txtGirlDOB;
    this.txtGirlDOBError = txtGirlDOBError;
    this.txtGirlName = txtGirlName;
    this.txtGirlNameError = txtGirlNameError;
    this.txtGirlPOB = txtGirlPOB;
    this.txtGirlPOBError = txtGirlPOBError;
    this.txtGirlProfile = txtGirlProfile;
    this.txtGirlTOB = txtGirlTOB;
    this.txtGirlTOBError = txtGirlTOBError;
    this.txtViewBoyDOB = txtViewBoyDOB;
    this.txtViewBoyPOB = txtViewBoyPOB;
    this.txtViewBoyTOB = txtViewBoyTOB;
    this.txtViewGirlDOB = txtViewGirlDOB;
    this.txtViewGirlPOB = txtViewGirlPOB;
    this.txtViewGirlTOB = txtViewGirlTOB;
  }

  /**
   * Abstract, so what happens after a new view model is stored is up to the concrete subclass;
   * null is an accepted value.
   */
  public abstract void setViewModel(@Nullable KundliMatchingViewModel viewModel);

  /**
   * Returns the last stored view model, or null if none was set.
   */
  @Nullable
  public KundliMatchingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component, which is null unless the app registered one.
   */
  @NonNull
  public static ActivityKundliMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundliMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_kundli_matching; if attachToRoot is true, the inflated view is
    // also added to root as a child, per LayoutInflater's rules.
    return ViewDataBinding.<ActivityKundliMatchingBinding>inflateInternal(inflater, R.layout.activity_kundli_matching, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityKundliMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKundliMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so this overload never attaches the inflated view anywhere.
    return ViewDataBinding.<ActivityKundliMatchingBinding>inflateInternal(inflater, R.layout.activity_kundli_matching, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating again; the view should be the root of an
   * activity_kundli_matching layout.
   */
  public static ActivityKundliMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKundliMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type; the
    // layout id tells the library which binding class to build.
    return (ActivityKundliMatchingBinding)bind(component, view, R.layout.activity_kundli_matching);
  }
}
