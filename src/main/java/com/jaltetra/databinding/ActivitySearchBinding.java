/*
 * Declares the view fields and view model slot of the search screen's binding, along with the
 * static entry points that create it. The inflate overloads without a component delegate to the
 * ones taking DataBindingUtil's default component, which inflate R.layout.activity_search through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout.
 * setViewModel is abstract, and a subclass supplies the views through the protected constructor.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens.search.SearchViewModel;

/**
 * Binding for activity_search: the search field with its clear cross, the recent searches, the
 * explore topics and the shared result list, under the user_header toolbar.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * An AppCompatEditText, so the query text is read and listened to on this field directly.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgCross;

  /**
   * Named apart from the recent and explore lists; it is the shared result list from the class
   * comment.
   */
  @NonNull
  public final RecyclerView recCommon;

  @NonNull
  public final RecyclerView rvExploreTopic;

  @NonNull
  public final RecyclerView rvRecentSearch;

  /**
   * A nested binding rather than a view, so the header's own variables are set through it.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvExplore;

  @NonNull
  public final MaterialTextView tvRecentSearch;

  @NonNull
  public final MaterialTextView tvViewAll;

  @Bindable
  protected SearchViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, AppCompatImageView imgCross, RecyclerView recCommon,
      RecyclerView rvExploreTopic, RecyclerView rvRecentSearch, UserHeaderBinding toolbarLayout,
      MaterialTextView tvExplore, MaterialTextView tvRecentSearch, MaterialTextView tvViewAll) {
    // _localFieldCount sets how many observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgCross = imgCross;
    this.recCommon = recCommon;
    this.rvExploreTopic = rvExploreTopic;
    this.rvRecentSearch = rvRecentSearch;
    this.toolbarLayout = toolbarLayout;
    this.tvExplore = tvExplore;
    this.tvRecentSearch = tvRecentSearch;
    this.tvViewAll = tvViewAll;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, which then must not be null.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching leaves the caller to add the returned root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_search, since the binding is found by
    // that layout id.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
