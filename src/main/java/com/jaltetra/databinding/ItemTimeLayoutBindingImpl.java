/*
 * Keeps the price row's views in step with five variables by using a bitmask of dirty flags. Each
 * setter stores its value, sets one bit, notifies property observers and asks for a rebind.
 * executeBindings later snapshots and clears the mask, then updates only the views whose inputs
 * changed. The view model formats both displayed prices through getAddCashPrice, while offerPrice
 * alone decides whether txtOffer and view are shown. A click on the root row calls
 * selectRechargeDuringCall with the current type, price and actual price.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.generated.callback.OnClickListener;

public class ItemTimeLayoutBindingImpl extends ItemTimeLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression; mapBindings puts them in array slots 5
        // and 6, so the constructor can cast them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMin, 5);
        sViewsWithIds.put(R.id.clOfferView, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public ItemTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a seven-slot array, one slot for each view
        // field of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, which becomes viewMinValue, and slots 1 to 4 hold the views that
        // expressions update; the zero means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags were needed only for mapBindings to find these views; clearing them leaves each
        // view's tag free for other use.
        this.txtMin5.setTag(null);
        this.txtOffer.setTag(null);
        this.txtPrice.setTag(null);
        this.view.setTag(null);
        this.viewMinValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // This must come after mCallback59 is assigned, because the first executeBindings attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the initial-binding bit remains, and every
                // branch of executeBindings runs because each mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These variable ids match those passed to notifyPropertyChanged. An unknown id returns
        // false, a value of the wrong type fails its cast, and a null for id 14 throws when it is
        // unboxed to double.
        if (14 == variableId) {
            setOfferPrice((double) variable);
        }
        else if (21 == variableId) {
            setVModel((com.jaltetra.ui.screens.video_chat.VideoChatViewModel) variable);
        }
        else if (2 == variableId) {
            setActualPrice((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps one order: store the value, set its bit under the lock so executeBindings
     * cannot miss it, notify observers of the property id, then schedule a rebind.
     */
    public void setOfferPrice(double OfferPrice) {
        this.mOfferPrice = OfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setVModel(@Nullable com.jaltetra.ui.screens.video_chat.VideoChatViewModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setActualPrice(@Nullable String ActualPrice) {
        this.mActualPrice = ActualPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during binding sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double offerPrice = mOfferPrice;
        int ViewVISIBLEViewGONE = 0;
        com.jaltetra.ui.screens.video_chat.VideoChatViewModel vModel = mVModel;
        java.lang.String actualPrice = mActualPrice;
        java.lang.String type = mType;
        java.lang.String price = mPrice;
        boolean ViewVISIBLEViewGONEViewVISIBLE = false;
        java.lang.String txt3 = null;
        java.lang.String txt2 = null;

        // Mask 0x21 means offerPrice changed or this is the initial pass. For example, 12.5 gives
        // VISIBLE, while 0.0, a negative value or NaN gives GONE, because NaN > 0.0 is false.
        if ((dirtyFlags & 0x21L) != 0) {



                ViewVISIBLEViewGONEViewVISIBLE = offerPrice > 0.0;
            if((dirtyFlags & 0x21L) != 0) {
                if(ViewVISIBLEViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewVISIBLEViewGONEViewVISIBLE ? View.VISIBLE : View.GONE
                ViewVISIBLEViewGONE = ((ViewVISIBLEViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x2e covers VModel, actualPrice, type and the initial pass, which are all the
        // inputs of this getAddCashPrice call.
        if ((dirtyFlags & 0x2eL) != 0) {



                // Without a view model, txt2 stays null, and txtOffer is then given null text,
                // which clears it instead of leaving an old price.
                if (vModel != null) {
                    // read vModel.getAddCashPrice(type, actualPrice)
                    txt2 = vModel.getAddCashPrice(type, actualPrice);
                }
        }
        // Mask 0x3a covers VModel, type, price and the initial pass; here price takes
        // actualPrice's place as the second argument.
        if ((dirtyFlags & 0x3aL) != 0) {



                if (vModel != null) {
                    // read vModel.getAddCashPrice(type, price)
                    txt3 = vModel.getAddCashPrice(type, price);
                }
        }
        // Mask 0x28 means type changed or this is the initial pass; the raw type string is shown
        // without formatting.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMin5, type);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOffer, txt2);
        }
        // Both views share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 0x21L) != 0) {

            this.txtOffer.setVisibility(ViewVISIBLEViewGONE);
            this.view.setVisibility(ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, txt3);
        }
        // The listener is attached only on the initial pass; it reads the variables when clicked,
        // so later changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.viewMinValue.setOnClickListener(mCallback59);
        }
    }
    /**
     * The variables are read at click time, not taken from the last executeBindings, so a setter
     * called before the pending rebind has run is already seen here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // price
        java.lang.String price = mPrice;
        // type
        java.lang.String type = mType;
        // vModel
        com.jaltetra.ui.screens.video_chat.VideoChatViewModel vModel = mVModel;
        // vModel != null
        boolean vModelJavaLangObjectNull = false;
        // actualPrice
        java.lang.String actualPrice = mActualPrice;



        // A click before any view model is set does nothing.
        vModelJavaLangObjectNull = (vModel) != (null);
        if (vModelJavaLangObjectNull) {




            vModel.selectRechargeDuringCall(type, price, actualPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerPrice
        flag 1 (0x2L): VModel
        flag 2 (0x4L): actualPrice
        flag 3 (0x8L): type
        flag 4 (0x10L): price
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): offerPrice > 0.0 is false, View.GONE
        flag 7 (0x80L): offerPrice > 0.0 is true, View.VISIBLE
    flag mapping end*/
}
