/*
 * Gives typed access to the six id-bearing views of item_accept_reject: two buttons, a profile
 * image and three text views. Callers get an instance from inflate, which creates the view tree,
 * or from bind, which wraps a view already inflated from this layout. Both paths go through
 * ViewDataBinding with R.layout.item_accept_reject, and the library returns the concrete subclass
 * for that layout. The layout declares no variables, so the binding only holds view references.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;

public abstract class ItemAcceptRejectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonRejectChat;

  @NonNull
  public final MaterialButton buttonStartChat;

  @NonNull
  public final AppCompatImageView imageViewProfile;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView tvTimer;

  /**
   * Only subclasses call this, once the library has located each view. The fields are final, so a
   * binding always refers to the same views.
   */
  protected ItemAcceptRejectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonRejectChat, MaterialButton buttonStartChat,
      AppCompatImageView imageViewProfile, MaterialTextView textViewName,
      MaterialTextView textViewSubtitle, MaterialTextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRejectChat = buttonRejectChat;
    this.buttonStartChat = buttonStartChat;
    this.imageViewProfile = imageViewProfile;
    this.textViewName = textViewName;
    this.textViewSubtitle = textViewSubtitle;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static ItemAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using whatever component was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view to the parent itself.
    return ViewDataBinding.<ItemAcceptRejectBinding>inflateInternal(inflater, R.layout.item_accept_reject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAcceptRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's layout parameters from the XML cannot be resolved
    // until the view is added to a parent.
    return ViewDataBinding.<ItemAcceptRejectBinding>inflateInternal(inflater, R.layout.item_accept_reject, null, false, component);
  }

  public static ItemAcceptRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAcceptRejectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_accept_reject. The library's result is cast to
    // this type.
    return (ItemAcceptRejectBinding)bind(component, view, R.layout.item_accept_reject);
  }
}
