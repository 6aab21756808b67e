/*
 * Holds the location search sheet's text field and place list, built through inflate and bind
 * overloads that all resolve to R.layout.bottomsheet_location_serach_dilaog. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The data binding library picks the
 * concrete subclass, which fills the two fields through the protected constructor.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetra.R;

/**
 * Binding for bottomsheet_location_serach_dilaog: the place search field and its result list.
 */
public abstract class BottomsheetLocationSerachDilaogBinding extends ViewDataBinding {
  /**
   * Callers read the typed query from this field; the binding attaches nothing to it.
   */
  @NonNull
  public final AppCompatEditText edtLocation;

  /**
   * The binding sets no adapter, so callers must supply one before results show.
   */
  @NonNull
  public final RecyclerView rvPlaces;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected BottomsheetLocationSerachDilaogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtLocation, RecyclerView rvPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLocation = edtLocation;
    this.rvPlaces = rvPlaces;
  }

  @NonNull
  public static BottomsheetLocationSerachDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetLocationSerachDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetLocationSerachDilaogBinding>inflateInternal(inflater, R.layout.bottomsheet_location_serach_dilaog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetLocationSerachDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetLocationSerachDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetLocationSerachDilaogBinding>inflateInternal(inflater, R.layout.bottomsheet_location_serach_dilaog, null, false, component);
  }

  public static BottomsheetLocationSerachDilaogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetLocationSerachDilaogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (BottomsheetLocationSerachDilaogBinding)bind(component, view, R.layout.bottomsheet_location_serach_dilaog);
  }
}
