/*
 * Provides typed access to the item_similar_astrologer layout's astroStaus and btnChat text views
 * and its mainLayout, along with an AstrologerprofileModel variable. A row is created with
 * inflate, which builds the views from the layout and may attach them to a parent, or with bind,
 * which wraps views that already exist. Overloads without a component use DataBindingUtil's
 * default. setData is implemented by the subclass, and getData returns the stored mData.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.AstrologerprofileModel;

/**
 * Binding for item_similar_astrologer: one similar-astrologer card with picture, name, status
 * badge and chat button.
 */
public abstract class ItemSimilarAstrologerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView astroStaus;

  @NonNull
  public final MaterialTextView btnChat;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Starts as null and is replaced only through the subclass's setData.
   */
  @Bindable
  protected AstrologerprofileModel mData;

  /**
   * Stores the three views in the order given. The image and name views are kept privately by the
   * subclass.
   */
  protected ItemSimilarAstrologerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView astroStaus, MaterialTextView btnChat, ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astroStaus = astroStaus;
    this.btnChat = btnChat;
    this.mainLayout = mainLayout;
  }

  public abstract void setData(@Nullable AstrologerprofileModel data);

  @Nullable
  public AstrologerprofileModel getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemSimilarAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through inflateInternal with item_similar_astrologer, and component may be null.
   */
  @NonNull
  @Deprecated
  public static ItemSimilarAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimilarAstrologerBinding>inflateInternal(inflater, R.layout.item_similar_astrologer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimilarAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a detached row, with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemSimilarAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSimilarAstrologerBinding>inflateInternal(inflater, R.layout.item_similar_astrologer, null, false, component);
  }

  public static ItemSimilarAstrologerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding exists or is created for view with this layout to this type.
   */
  @Deprecated
  public static ItemSimilarAstrologerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimilarAstrologerBinding)bind(component, view, R.layout.item_similar_astrologer);
  }
}
