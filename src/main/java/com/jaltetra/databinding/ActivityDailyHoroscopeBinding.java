/*
 * Holds the views of the daily horoscope layout, the bindable view-model slot and static factories
 * that inflate that layout or bind an already inflated view of it. This class only stores the
 * views handed to its constructor; the subclass for this layout implements setViewModel and the
 * binding work. Factories without a component argument use DataBindingUtil's default component.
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
import com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeViewModel;

public abstract class ActivityDailyHoroscopeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToday;

  @NonNull
  public final ConstraintLayout clTodayHoroscopeDetail;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RecyclerView recHoroscopeDetail;

  @NonNull
  public final RecyclerView recSign;

  @NonNull
  public final ConstraintLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A binding of the included header layout rather than a plain view.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvLuckyColor;

  @NonNull
  public final MaterialTextView tvLuckyNo;

  @NonNull
  public final MaterialTextView tvLuckyTime;

  @NonNull
  public final MaterialTextView tvMoodOfDay;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtLuckyColor;

  @NonNull
  public final MaterialTextView txtLuckyNo;

  @NonNull
  public final MaterialTextView txtLuckyTime;

  @NonNull
  public final MaterialTextView txtMoodOfDay;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final View view;

  /**
   * Bindable view-model slot returned by getViewModel and written through the subclass's
   * setViewModel.
   */
  @Bindable
  protected DailyHoroscopeViewModel mViewModel;

  /**
   * Views are matched by position only: most parameters share the MaterialTextView type, so
   * swapping two arguments still compiles but stores the wrong view in each field.
   */
  protected ActivityDailyHoroscopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clToday, ConstraintLayout clTodayHoroscopeDetail,
      AppCompatImageView img, RecyclerView recHoroscopeDetail, RecyclerView recSign,
      ConstraintLayout swipeToRefresh, Toolbar toolbar, UserHeaderBinding toolbarLayout,
      MaterialTextView tvDate, MaterialTextView tvLuckyColor, MaterialTextView tvLuckyNo,
      MaterialTextView tvLuckyTime, MaterialTextView tvMoodOfDay, MaterialTextView txtDate,
      MaterialTextView txtLuckyColor, MaterialTextView txtLuckyNo, MaterialTextView txtLuckyTime,
      MaterialTextView txtMoodOfDay, MaterialTextView txtTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToday = clToday;
    this.clTodayHoroscopeDetail = clTodayHoroscopeDetail;
    this.img = img;
    this.recHoroscopeDetail = recHoroscopeDetail;
    this.recSign = recSign;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDate = tvDate;
    this.tvLuckyColor = tvLuckyColor;
    this.tvLuckyNo = tvLuckyNo;
    this.tvLuckyTime = tvLuckyTime;
    this.tvMoodOfDay = tvMoodOfDay;
    this.txtDate = txtDate;
    this.txtLuckyColor = txtLuckyColor;
    this.txtLuckyNo = txtLuckyNo;
    this.txtLuckyTime = txtLuckyTime;
    this.txtMoodOfDay = txtMoodOfDay;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  /**
   * Implemented by the layout-specific subclass.
   */
  public abstract void setViewModel(@Nullable DailyHoroscopeViewModel viewModel);

  @Nullable
  public DailyHoroscopeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is added to root; with a null root and false it is returned
   * detached.
   */
  @NonNull
  public static ActivityDailyHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyHoroscopeBinding>inflateInternal(inflater, R.layout.activity_daily_horoscope, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityDailyHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDailyHoroscopeBinding>inflateInternal(inflater, R.layout.activity_daily_horoscope, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of an inflated daily horoscope
   * layout.
   */
  public static ActivityDailyHoroscopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given component and casts the result to this binding type.
   */
  @Deprecated
  public static ActivityDailyHoroscopeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDailyHoroscopeBinding)bind(component, view, R.layout.activity_daily_horoscope);
  }
}
