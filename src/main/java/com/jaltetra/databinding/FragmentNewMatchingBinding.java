/*
 * Binds the fragment_new_matching layout to a NewMatchingViewModel for a two-person profile form,
 * one side for a boy and one for a girl. The class keeps a final reference to each view, taken
 * once in the constructor, and a nullable view model that subclasses set through setViewModel. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_new_matching. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those two.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.kundali_matching.new_matching.NewMatchingViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses pass every view into the constructor and implement setViewModel. Callers get
 * instances from the static factories, not by calling the constructor.
 */
public abstract class FragmentNewMatchingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMatchProfile;

  @NonNull
  public final ConstraintLayout clBoyProfileLayout;

  @NonNull
  public final ConstraintLayout clGirlProfileLayout;

  /**
   * The boy and girl sides mirror each other: an edit text for the name, and three text views each
   * for date, time and place of birth (txtBoyDOB, txtViewBoyDOB, txtBoyDOBError, and so on).
   */
  @NonNull
  public final TextInputEditText edtBoyName;

  @NonNull
  public final TextInputEditText edtGirlName;

  @NonNull
  public final CircleImageView imgBoyProfile;

  @NonNull
  public final CircleImageView imgGirlProfile;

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

  /**
   * Null until setViewModel runs. Only the subclass writes it, and getViewModel returns it as it
   * stands.
   */
  @Bindable
  protected NewMatchingViewModel mViewModel;

  /**
   * The parameter order must match the subclass's super call exactly, because every argument is a
   * cast from a slot of the mapped bindings array. _localFieldCount tells ViewDataBinding how many
   * observable fields this binding tracks.
   */
  protected FragmentNewMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMatchProfile, ConstraintLayout clBoyProfileLayout,
      ConstraintLayout clGirlProfileLayout, TextInputEditText edtBoyName,
      TextInputEditText edtGirlName, CircleImageView imgBoyProfile, CircleImageView imgGirlProfile,
      MaterialTextView txtBoyDOB, MaterialTextView txtBoyDOBError, MaterialTextView txtBoyName,
      MaterialTextView txtBoyNameError, MaterialTextView txtBoyPOB,
      MaterialTextView txtBoyPOBError, MaterialTextView txtBoyProfile, MaterialTextView txtBoyTOB,
      MaterialTextView txtBoyTOBError, MaterialTextView txtGirlDOB,
      MaterialTextView txtGirlDOBError, MaterialTextView txtGirlName,
      MaterialTextView txtGirlNameError, MaterialTextView txtGirlPOB,
      MaterialTextView txtGirlPOBError, MaterialTextView txtGirlProfile,
      MaterialTextView txtGirlTOB, MaterialTextView txtGirlTOBError, MaterialTextView txtViewBoyDOB,
      MaterialTextView txtViewBoyPOB, MaterialTextView txtViewBoyTOB,
      MaterialTextView txtViewGirlDOB, MaterialTextView txtViewGirlPOB,
      MaterialTextView txtViewGirlTOB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMatchProfile = btnMatchProfile;
    this.clBoyProfileLayout = clBoyProfileLayout;
    this.clGirlProfileLayout = clGirlProfileLayout;
    this.edtBoyName = edtBoyName;
    this.edtGirlName = edtGirlName;
    this.imgBoyProfile = imgBoyProfile;
    this.imgGirlProfile = imgGirlProfile;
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
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NewMatchingViewModel viewModel);

  @Nullable
  public NewMatchingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes no parent, so the inflated root is not attached to any ViewGroup.
   */
  @NonNull
  public static FragmentNewMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflater adds the new root to root. With root null, attachToRoot
   * has no effect.
   */
  @NonNull
  public static FragmentNewMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps its root in this layout's binding class.
    return ViewDataBinding.<FragmentNewMatchingBinding>inflateInternal(inflater, R.layout.fragment_new_matching, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<FragmentNewMatchingBinding>inflateInternal(inflater, R.layout.fragment_new_matching, null, false, component);
  }

  /**
   * For a view tree that has already been inflated from fragment_new_matching.
   */
  @NonNull
  public static FragmentNewMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_new_matching. A different layout yields a
    // different binding type, or none.
    return (FragmentNewMatchingBinding)bind(component, view, R.layout.fragment_new_matching);
  }
}
