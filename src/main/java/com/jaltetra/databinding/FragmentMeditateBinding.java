/*
 * Exposes final references to the collapsing app bar, banner, tab and list views of
 * R.layout.fragment_meditate. It also holds two included bindings, the empty state and the user
 * header in the toolbar, plus two bindable variables: a String item value and a
 * FragmentMeditateViewModel. Subclasses store the variables through the abstract setters and push
 * them into views when bindings execute; the getters return the last stored values. Static inflate
 * overloads create the view tree from the layout, and bind overloads wrap a view already inflated
 * from it, using DataBindingUtil's default component unless one is given.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.dashboard.meditate_fragment.FragmentMeditateViewModel;

public abstract class FragmentMeditateBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bannerDesFour;

  @NonNull
  public final TextView bannerDesThree;

  @NonNull
  public final TextView bannerDesTwo;

  @NonNull
  public final TextView bannerDesc;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final MaterialTextView bannerTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The included empty-state layout, held as its own binding rather than as a View.
   */
  @NonNull
  public final ItemEmptyLayoutBinding emptyLayout;

  @NonNull
  public final AppCompatImageView ivAutoImageSlider;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final AppCompatImageView meditation;

  @NonNull
  public final RecyclerView recRecent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding of the included user_header layout. The subclass forwards the view model into it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvRecent;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Bindable String that the subclass loads as the banner image into ivAutoImageSlider.
   */
  @Bindable
  protected String mItemData;

  /**
   * Bindable view model. The subclass hands it to toolbarLayout instead of reading it itself.
   */
  @Bindable
  protected FragmentMeditateViewModel mViewModel;

  /**
   * Parameters come in field-name order, and the subclass must cast its slots in exactly this
   * order.
   */
  protected FragmentMeditateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView bannerDesFour, TextView bannerDesThree,
      TextView bannerDesTwo, TextView bannerDesc, ConstraintLayout bannerLayout,
      MaterialTextView bannerTitle, CollapsingToolbarLayout collapsingToolbar,
      ItemEmptyLayoutBinding emptyLayout, AppCompatImageView ivAutoImageSlider, CoordinatorLayout main,
      AppCompatImageView meditation, RecyclerView recRecent, RecyclerView recyclerView,
      SwipeRefreshLayout swipeToRefresh, TabLayout tabLayout, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView tvRecent, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerDesFour = bannerDesFour;
    this.bannerDesThree = bannerDesThree;
    this.bannerDesTwo = bannerDesTwo;
    this.bannerDesc = bannerDesc;
    this.bannerLayout = bannerLayout;
    this.bannerTitle = bannerTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyLayout = emptyLayout;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.main = main;
    this.meditation = meditation;
    this.recRecent = recRecent;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides how a new value marks the binding dirty and triggers a rebind.
   */
  public abstract void setItemData(@Nullable String itemData);

  @Nullable
  public String getItemData() {
    return mItemData;
  }

  public abstract void setViewModel(@Nullable FragmentMeditateViewModel viewModel);

  @Nullable
  public FragmentMeditateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeditateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeditateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeditateBinding>inflateInternal(inflater, R.layout.fragment_meditate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeditateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeditateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentMeditateBinding>inflateInternal(inflater, R.layout.fragment_meditate, null, false, component);
  }

  public static FragmentMeditateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeditateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding for the view.
    return (FragmentMeditateBinding)bind(component, view, R.layout.fragment_meditate);
  }
}
