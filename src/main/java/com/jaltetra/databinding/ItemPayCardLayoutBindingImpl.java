/*
 * Binds one payment option row: when itemData is set, executeBindings later draws its icon and a
 * name built by breakStringAtSpaces, and a click on the card calls startPaymentGateway on whatever
 * view model is set at that moment. Setters store a variable, mark a bit in mDirtyFlags and ask
 * for a rebind. executeBindings takes and clears those bits under the lock and updates only the
 * views they cover. The view model never enters mDirtyFlags, so it can be set before or after
 * itemData.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Binds one payment option card: the option's icon and wrapped name, and a click on the card that
 * hands the option to the payment view model.
 */
public class ItemPayCardLayoutBindingImpl extends ItemPayCardLayoutBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the tagged card, icon and name; the UPI badge has no expression and is
        // found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgUpiType, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root into four slots. The private constructor hands them to the base class
     * as the card, icon, badge and name views, in that order.
     */
    public ItemPayCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPayCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these three views, so they keep no binding
        // markers.
        this.clPhonePay.setTag(null);
        this.imgPayType.setTag(null);
        this.upiAppName.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so only the full-bind bit 0x4 remains; both the 0x5
                // and 0x4 tests in executeBindings pass on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id and leaves both variables untouched.
        boolean variableSet = true;
        // 9: itemData, 25: viewModelpay
        if (9 == variableId) {
            setItemData((com.jaltetra.model.OptionsData) variable);
        }
        else if (25 == variableId) {
            setViewModelpay((com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.jaltetra.model.OptionsData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings redraw the icon and the name.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 9 changed, then schedules the pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModelpay(@Nullable com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel ViewModelpay) {
        // Read only when the card is clicked, so no rebind is needed.
        this.mViewModelpay = ViewModelpay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter running meanwhile sets fresh
        // bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.OptionsData itemData = mItemData;
        // Defaults used when itemData is null: icon 0 is never applied, and the name text becomes
        // null.
        int itemDataUpiIconImage = 0;
        java.lang.String itemDataName = null;
        java.lang.String itemDataBreakStringAtSpacesItemDataName = null;

        // 0x5 covers the itemData bit 0x1 and the full-bind bit 0x4. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemData != null) {
                    // read itemData.upiIconImage
                    itemDataUpiIconImage = itemData.getUpiIconImage();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // itemData.breakStringAtSpaces(itemData.name ?? ``)
                if (itemData != null) {
                    // A null name becomes the empty string before breakStringAtSpaces runs, so
                    // that call never receives null.
                    itemDataBreakStringAtSpacesItemDataName = itemData.breakStringAtSpaces(((itemDataName) != (null) ? (itemDataName) : ("")));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no item the icon is left as it is and the name is cleared.
            if (itemData != null) {
                this.imgPayType.setImageResource(itemDataUpiIconImage);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upiAppName, itemDataBreakStringAtSpacesItemDataName);
        }
        // The click listener is attached once, on the first full bind; it reads the variables at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clPhonePay.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelpay
        com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel viewModelpay = mViewModelpay;
        // itemData
        com.jaltetra.model.OptionsData itemData = mItemData;
        // viewModelpay != null
        boolean viewModelpayJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback1 is the only listener built with this binding
        // as its target.
        viewModelpayJavaLangObjectNull = (viewModelpay) != (null);
        // With no view model set, the click is dropped; itemData is passed on even when it is
        // null.
        if (viewModelpayJavaLangObjectNull) {



            viewModelpay.startPaymentGateway(itemData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): viewModelpay
        flag 2 (0x4L): null
    flag mapping end*/
}
