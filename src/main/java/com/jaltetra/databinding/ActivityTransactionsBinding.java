/*
 * Declares the typed view fields for the transactions screen and the static entry points that
 * inflate or attach that layout. A concrete subclass builds the instance from the mapped view
 * array, and the constructor sets each final field once. toolbarLayout is a nested binding for the
 * included header, not a plain view. The view model is held in mViewModel, and setViewModel is
 * left abstract so the subclass can flag dirty state and schedule a rebind. Every inflate and bind
 * overload ends in ViewDataBinding with the activity_transactions layout id.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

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
import com.jaltetra.ui.screens.transactions.TransactionsViewModel;

public abstract class ActivityTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnAll;

  @NonNull
  public final MaterialTextView btnFailed;

  @NonNull
  public final MaterialTextView btnPending;

  @NonNull
  public final MaterialTextView btnRefunded;

  @NonNull
  public final MaterialTextView btnSuccess;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final HorizontalScrollView hslTabLayout;

  @NonNull
  public final ConstraintLayout mainProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recWallet;

  @NonNull
  public final ConstraintLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewFailed;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewRefunded;

  @NonNull
  public final View viewSuccess;

  /**
   * Set by the subclass's setViewModel and read by getViewModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected TransactionsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass shown
   * passes 1, for the header binding. All other arguments are stored one to one in the matching
   * fields.
   */
  protected ActivityTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnAll, MaterialTextView btnFailed, MaterialTextView btnPending,
      MaterialTextView btnRefunded, MaterialTextView btnSuccess, ConstraintLayout clNoData,
      HorizontalScrollView hslTabLayout, ConstraintLayout mainProgress, ProgressBar progress,
      RecyclerView recWallet, ConstraintLayout swipeToRefresh, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, View viewAll, View viewFailed, View viewPending,
      View viewRefunded, View viewSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnFailed = btnFailed;
    this.btnPending = btnPending;
    this.btnRefunded = btnRefunded;
    this.btnSuccess = btnSuccess;
    this.clNoData = clNoData;
    this.hslTabLayout = hslTabLayout;
    this.mainProgress = mainProgress;
    this.progress = progress;
    this.recWallet = recWallet;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewAll = viewAll;
    this.viewFailed = viewFailed;
    this.viewPending = viewPending;
    this.viewRefunded = viewRefunded;
    this.viewSuccess = viewSuccess;
  }

  public abstract void setViewModel(@Nullable TransactionsViewModel viewModel);

  @Nullable
  public TransactionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root is only the parent, and the new view is added to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_transactions and returns its typed binding; the deprecated
    // overloads let a caller pass a specific component instead of the default one.
    return ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view group and
    // the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, R.layout.activity_transactions, null, false, component);
  }

  public static ActivityTransactionsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_transactions, returns its binding using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivityTransactionsBinding)bind(component, view, R.layout.activity_transactions);
  }
}
