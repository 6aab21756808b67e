/*
 * Binds the activity_astro_search_list layout. It keeps final references to the root
 * ConstraintLayout, two RecyclerViews, a Toolbar, a title text view, the binding of an included
 * header, and a bindable view model. setViewModel is abstract, so a subclass decides how the model
 * reaches the views. Every static inflate and bind overload ends in the data binding runtime,
 * using either the default component or a supplied one.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.astro_search_list.AstroSearchListViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityAstroSearchListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recAstroSearchList;

  @NonNull
  public final RecyclerView recCatAstro;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as a binding, not a View, so the included header's own variables and pending bindings can
   * be driven through this object.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Null until setViewModel runs; getViewModel only reads this field and falls back to nothing
   * else.
   */
  @Bindable
  protected AstroSearchListViewModel mViewModel;

  protected ActivityAstroSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, RecyclerView recAstroSearchList, RecyclerView recCatAstro,
      Toolbar toolbar, UserHeaderBinding toolbarLayout, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recAstroSearchList = recAstroSearchList;
    this.recCatAstro = recCatAstro;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AstroSearchListViewModel viewModel);

  @Nullable
  public AstroSearchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAstroSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstroSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters if it is given.
    return ViewDataBinding.<ActivityAstroSearchListBinding>inflateInternal(inflater, R.layout.activity_astro_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAstroSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstroSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityAstroSearchListBinding>inflateInternal(inflater, R.layout.activity_astro_search_list, null, false, component);
  }

  public static ActivityAstroSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAstroSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_astro_search_list; the cast narrows the
    // runtime's general binding result to this type.
    return (ActivityAstroSearchListBinding)bind(component, view, R.layout.activity_astro_search_list);
  }
}
