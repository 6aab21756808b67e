/*
 * Implements the user_header binding: it maps the inflated views into the typed fields, wires
 * click handling for txtBack and ivInfoTnC, and tracks pending work in mDirtyFlags. The
 * constructor runs mapBindings, clears the binding tags, marks a full rebind and requests one.
 * executeBindings later consumes the flags and attaches the two OnClickListener callbacks. Clicks
 * reach _internalCallbackOnClick, which forwards them to whatever view model is set at click time,
 * so replacing the view model never requires re-attaching the listeners. Apart from its
 * initializer, mDirtyFlags is read and written only inside synchronized(this) blocks.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.generated.callback.OnClickListener;

public class UserHeaderBindingImpl extends UserHeaderBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 (the root, txtBack and
    // ivInfoTnC) are not listed, so mapBindings finds those views by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constMenu, 3);
    sViewsWithIds.put(R.id.ivMenu, 4);
    sViewsWithIds.put(R.id.img_menu, 5);
    sViewsWithIds.put(R.id.imgAppName, 6);
    sViewsWithIds.put(R.id.clAstroLayout, 7);
    sViewsWithIds.put(R.id.imgAstro, 8);
    sViewsWithIds.put(R.id.tvAstrologerName, 9);
    sViewsWithIds.put(R.id.tvTimer, 10);
    sViewsWithIds.put(R.id.ivInfo, 11);
    sViewsWithIds.put(R.id.txtPing, 12);
    sViewsWithIds.put(R.id.ivSearch, 13);
    sViewsWithIds.put(R.id.ivFilter, 14);
    sViewsWithIds.put(R.id.imgFilter, 15);
    sViewsWithIds.put(R.id.tvFilterBadge, 16);
    sViewsWithIds.put(R.id.txtEndButton, 17);
    sViewsWithIds.put(R.id.shareDetail, 18);
    sViewsWithIds.put(R.id.imgBookMark, 19);
    sViewsWithIds.put(R.id.walletBadgeLayoutAstro, 20);
    sViewsWithIds.put(R.id.walletBadgeLayout, 21);
    sViewsWithIds.put(R.id.ivWalletIcon, 22);
    sViewsWithIds.put(R.id.tvWalletBadge, 23);
    sViewsWithIds.put(R.id.btnHistory, 24);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private OnClickListener mCallback54;
  /**
   * Both callbacks are created once in the constructor. The number passed to each is the sourceId
   * that _internalCallbackOnClick switches on: 1 for txtBack and 2 for ivInfoTnC.
   */
  private OnClickListener mCallback53;

  public UserHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the slot count: the root at index 0 plus slots up to 24, which is btnHistory. Adding
    // an id with a slot past 24 requires raising this number, or mapBindings would index past the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private UserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. For example,
    // slot 24 (R.id.btnHistory) goes first as btnHistory, and slot 7 goes second as clAstroLayout.
    // Zero local fields means nothing here is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        );
    // Removes the binding markers from the tagged views once mapping is done; setRootTag then
    // stores this binding on the root so it can be looked up from that view.
    this.ivInfoTnC.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtBack.setTag(null);
    setRootTag(root);
    // listeners
    mCallback54 = new OnClickListener(this, 2);
    mCallback53 = new OnClickListener(this, 1);
    // Sets the full-rebind flag and schedules executeBindings, which is what first attaches the
    // click listeners. Until that pass runs, txtBack and ivInfoTnC carry no listener from this
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: any earlier bit is overwritten by 0x4, which executeBindings
        // treats as covering everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending; after construction, 0x4 stays set until executeBindings
        // clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 1 and 22 are the activity and viewModel variables. Any other id returns false, telling
    // the caller this layout has no such variable.
    if (1 == variableId) {
      setActivity((android.app.Activity) variable);
    }
    else if (22 == variableId) {
      setViewModel((com.jaltetra.ui.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference: there is no dirty flag, no notification and no rebind, because
   * executeBindings never reads mActivity.
   */
  public void setActivity(@Nullable android.app.Activity Activity) {
    this.mActivity = Activity;
  }

  public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
    // Sets the viewModel bit, notifies observers of property 22 and requests a rebind. Because
    // executeBindings acts only on 0x4, this rebind leaves the listeners alone; the click handlers
    // pick up the new value by reading mViewModel when a click happens.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a flag set by another thread while the bind
        // runs survives for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
    // Only a full rebind attaches the listeners. Flags of 0x2 alone, as left by setViewModel, skip
    // this block, while 0x4 or 0x6 run it.
    if ((dirtyFlags & 0x4L) != 0) {
        this.ivInfoTnC.setOnClickListener(mCallback54);
        this.txtBack.setOnClickListener(mCallback53);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number each OnClickListener was built with; ids other than 1 and 2 match no
    // case and are ignored.
    switch(sourceId) {
      case 1: {
        // Read at click time, so a null view model turns the click into a no-op and a replaced
        // view model receives it.
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onBackPressed();
        }
        break;
      }
      // Comes from mCallback54 on ivInfoTnC, with the same null guard as case 1, forwarding to
      // onClickTandC.
      case 2: {
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickTandC();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x2L: viewModel
      0x4L: full rebind
    flag mapping end*/
}
