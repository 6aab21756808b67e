/*
 * Exposes the item_question layout's decorImage, question and txtTitle views, along with a
 * CardModel variable. Instances come from inflate, which builds new views from the layout, or from
 * bind, which wraps views already inflated from it. Overloads that lack a component fall back to
 * DataBindingUtil's default. setData is abstract, so the subclass decides how the CardModel
 * reaches the views, and getData simply returns mData.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.CardModel;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the card last stored through setData by a subclass. It starts as null.
   */
  @Bindable
  protected CardModel mData;

  /**
   * Keeps the three views passed in and does no lookup of its own.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decorImage, TextView question, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorImage = decorImage;
    this.question = question;
    this.txtTitle = txtTitle;
  }

  public abstract void setData(@Nullable CardModel data);

  @Nullable
  public CardModel getData() {
    return mData;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_question through inflateInternal and adds the result to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation, with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, so view must come from item_question.
   */
  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
