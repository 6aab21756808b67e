/*
 * Gives typed access to the views of the activity_looking_for layout and holds a slot for a
 * LookingForViewModel. inflate builds the view tree through ViewDataBinding.inflateInternal, and
 * bind wraps a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass returned by these methods implements setViewModel.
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

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.looking_for.LookingForViewModel;

public abstract class ActivityLookingForBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clExtra;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLookingFor;

  /**
   * A nested binding rather than a view: the views of this part of the layout are reached through
   * its own fields.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final ConstraintLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Also a nested binding, separate from the toolbar view field above.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView txtLookingFor;

  @NonNull
  public final MaterialTextView txtLookingForDes;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set.
   */
  @Bindable
  protected LookingForViewModel mViewModel;

  /**
   * Fields are stored one to one in parameter order; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected ActivityLookingForBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clExtra, ConstraintLayout clLayout, ConstraintLayout clLookingFor,
      ItemEmptyLayoutBinding emptyLayout, AppCompatImageView icon, RecyclerView recView,
      ConstraintLayout swipeToRefresh, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      ConstraintLayout topView, MaterialTextView tvSubtitle, MaterialTextView tvTitle,
      MaterialTextView txtLookingFor, MaterialTextView txtLookingForDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExtra = clExtra;
    this.clLayout = clLayout;
    this.clLookingFor = clLookingFor;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
    this.recView = recView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topView = topView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.txtLookingFor = txtLookingFor;
    this.txtLookingForDes = txtLookingForDes;
  }

  /**
   * Implemented by the subclass, which decides how a new model is applied to the views.
   */
  public abstract void setViewModel(@Nullable LookingForViewModel viewModel);

  @Nullable
  public LookingForViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLookingForBinding>inflateInternal(inflater, R.layout.activity_looking_for, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree that the caller must attach, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityLookingForBinding>inflateInternal(inflater, R.layout.activity_looking_for, null, false, component);
  }

  public static ActivityLookingForBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLookingForBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_looking_for layout; the layout id selects
    // the binding class, and the cast narrows the general result.
    return (ActivityLookingForBinding)bind(component, view, R.layout.activity_looking_for);
  }
}
