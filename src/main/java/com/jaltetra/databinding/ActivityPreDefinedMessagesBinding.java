/*
 * Declares the typed view holder for the predefined-messages layout: final view references, one of
 * them the nested binding of the included user header, set once by the constructor, plus static
 * factories that either inflate that layout or attach to an already inflated view. Each overload
 * without a component argument fills one in with DataBindingUtil.getDefaultComponent() and
 * forwards to its component-taking twin. That twin hands the layout id to the ViewDataBinding
 * helpers, which build the concrete subclass.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ActivityPreDefinedMessagesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnAdd;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for the included header rather than a plain view, so the subclass runs its
   * pending bindings as part of this one.
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  @NonNull
  public final MaterialTextView tvBoxTitle;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed slots the subclass
   * tracks, passed to ViewDataBinding unchanged.
   */
  protected ActivityPreDefinedMessagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnAdd, MaterialTextView desc,
      ConstraintLayout emptyLayout, RecyclerView recyclerView, Toolbar toolbar,
      UserHeaderBinding toolbarLayout, MaterialTextView tvBoxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.desc = desc;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBoxTitle = tvBoxTitle;
  }

  @NonNull
  public static ActivityPreDefinedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreDefinedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreDefinedMessagesBinding>inflateInternal(inflater, R.layout.activity_pre_defined_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreDefinedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreDefinedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityPreDefinedMessagesBinding>inflateInternal(inflater, R.layout.activity_pre_defined_messages, null, false, component);
  }

  public static ActivityPreDefinedMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreDefinedMessagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_pre_defined_messages; the layout id lets DataBindingUtil
    // choose the binding class for it.
    return (ActivityPreDefinedMessagesBinding)bind(component, view, R.layout.activity_pre_defined_messages);
  }
}
