/*
 * Holds typed references to the views of fragment_home_astro and to the HomeAstroViewModel it is
 * bound to, and offers static inflate and bind entry points for that layout. Every overload
 * reaches ViewDataBinding with R.layout.fragment_home_astro, which returns a concrete subclass.
 * That subclass fills the final fields through the protected constructor and implements
 * setViewModel, while getViewModel returns the last model stored. Because the fields are public
 * and final, callers read and change the switches, text views and lists directly through this
 * object.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.ui.screens_astrologer.dashboard.home.HomeAstroViewModel;

public abstract class FragmentHomeAstroBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerCard;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clCheckBoxLayout;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final ConstraintLayout clTodayEarning;

  @NonNull
  public final ConstraintLayout clTotalEarning;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout clWaiting;

  /**
   * Only a ConstraintLayout inside this layout; it is not the ViewGroup passed to inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * SwitchCompat, like the other three switch fields, so its checked state is read and set on the
   * view itself.
   */
  @NonNull
  public final SwitchCompat switchAudio;

  @NonNull
  public final SwitchCompat switchChat;

  @NonNull
  public final SwitchCompat switchVideo;

  @NonNull
  public final SwitchCompat switchWaiting;

  @NonNull
  public final MaterialTextView txtRating;

  @NonNull
  public final MaterialTextView txtTodayEaring;

  @NonNull
  public final MaterialTextView txtTotalEaring;

  @Bindable
  protected HomeAstroViewModel mViewModel;

  /**
   * Called once by the concrete subclass with views it already located; each reference is final
   * and stays fixed for the life of the binding.
   */
  protected FragmentHomeAstroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerCard, ConstraintLayout clAudio, ConstraintLayout clChat,
      ConstraintLayout clCheckBoxLayout, ConstraintLayout clRating, ConstraintLayout clTodayEarning,
      ConstraintLayout clTotalEarning, ConstraintLayout clVideo, ConstraintLayout clWaiting,
      ConstraintLayout parent, RecyclerView recViewContainer, SwipeRefreshLayout swipeRefreshLayout,
      SwitchCompat switchAudio, SwitchCompat switchChat, SwitchCompat switchVideo,
      SwitchCompat switchWaiting, MaterialTextView txtRating, MaterialTextView txtTodayEaring,
      MaterialTextView txtTotalEaring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.clAudio = clAudio;
    this.clChat = clChat;
    this.clCheckBoxLayout = clCheckBoxLayout;
    this.clRating = clRating;
    this.clTodayEarning = clTodayEarning;
    this.clTotalEarning = clTotalEarning;
    this.clVideo = clVideo;
    this.clWaiting = clWaiting;
    this.parent = parent;
    this.recViewContainer = recViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchAudio = switchAudio;
    this.switchChat = switchChat;
    this.switchVideo = switchVideo;
    this.switchWaiting = switchWaiting;
    this.txtRating = txtRating;
    this.txtTodayEaring = txtTodayEaring;
    this.txtTotalEaring = txtTotalEaring;
  }

  /**
   * Implemented by the concrete subclass; passing null is allowed by the annotation, and
   * getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable HomeAstroViewModel viewModel);

  @Nullable
  public HomeAstroViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is returned without being
   * added to root.
   */
  @NonNull
  public static FragmentHomeAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; it and the parent-less variant pass the same fixed layout
   * id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeAstroBinding>inflateInternal(inflater, R.layout.fragment_home_astro, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, equal to root null and attachToRoot false, so the root view gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentHomeAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeAstroBinding>inflateInternal(inflater, R.layout.fragment_home_astro, null, false, component);
  }

  /**
   * Wraps an existing view; the layout id passed on is fixed, so the view is expected to come from
   * fragment_home_astro.
   */
  public static FragmentHomeAstroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAstroBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the parent's bind returns the base binding type.
    return (FragmentHomeAstroBinding)bind(component, view, R.layout.fragment_home_astro);
  }
}
