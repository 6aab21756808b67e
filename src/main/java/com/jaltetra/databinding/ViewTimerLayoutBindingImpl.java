/*
 * Binds a timer and recharge panel whose three included time rows all receive the same view model,
 * price, offer price and actual price from this parent. Each setter stores its value, sets one bit
 * in mDirtyFlags and schedules a rebind. executeBindings later reads and clears those bits under
 * the object lock, passes only the changed values down to the rows labelled "5", "10" and "15",
 * and then runs each row's own pending bindings. Taps on tvTimer and btnAddCash go through
 * _internalCallbackOnClick, which calls the view model only when one has been set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTimerLayoutBindingImpl extends ViewTimerLayoutBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three row layouts included inside the view at binding slot 2. They fill slots
     * 4, 5 and 6 of the 8-slot array that mapBindings builds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_time_layout", "item_time_layout", "item_time_layout"},
            new int[] {4, 5, 6},
            new int[] {com.jaltetra.R.layout.item_time_layout, com.jaltetra.R.layout.item_time_layout,
                com.jaltetra.R.layout.item_time_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // txtTitle has no binding expression, so it is located by its view id and placed in slot
        // 7.
        sViewsWithIds.put(com.jaltetra.R.id.txtTitle, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public ViewTimerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings by
        // slot index. The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewTimerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observable local field for each row, matching the local ids 0 to 2
        // handled in onFieldChange. Slot 0 is the root container, 1 is tvTimer, 2 is rechargeView,
        // 3 is btnAddCash, 4 to 6 are the rows and 7 is txtTitle.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.jaltetra.databinding.ItemTimeLayoutBinding) bindings[5]
            , (com.jaltetra.databinding.ItemTimeLayoutBinding) bindings[6]
            , (com.jaltetra.databinding.ItemTimeLayoutBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.btnAddCash.setTag(null);
        this.clTimerViewAudio.setTag(null);
        this.rechargeView.setTag(null);
        // Registering each row as a contained binding makes it a child of this binding, so it can
        // be driven by executeBindingsOn and share the lifecycle owner.
        setContainedBinding(this.time10);
        setContainedBinding(this.time15);
        setContainedBinding(this.time5);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners are built, so the first binding pass, which attaches them,
        // never sees null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed. 0x80 alone satisfies every mask in
                // executeBindings (0x80, 0x90, 0xc0, 0x88 and 0xa0), so the next pass rebinds
                // everything.
                mDirtyFlags = 0x80L;
        }
        // The rows are invalidated too, so they have work of their own when the parent's pass
        // reaches executeBindingsOn.
        time5.invalidateAll();
        time10.invalidateAll();
        time15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first under the lock and then asks each row, so a row with pending
        // work keeps the whole panel reported as dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (time5.hasPendingBindings()) {
            return true;
        }
        if (time10.hasPendingBindings()) {
            return true;
        }
        if (time15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 21, 2 and 16 match the ids that the setters pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing. Passing null for id 14 throws
        // NullPointerException when the value is unboxed.
        if (14 == variableId) {
            setOfferPrice((double) variable);
        }
        else if (21 == variableId) {
            setVModel((com.jaltetra.ui.screens.video_chat.VideoChatViewModel) variable);
        }
        else if (2 == variableId) {
            setActualPrice((java.lang.String) variable);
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
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * observers of the property id, then schedule a rebind. Example: setOfferPrice sets 0x8, and
     * only the 0x88 mask matches it, so only the rows' offer prices are pushed.
     */
    public void setOfferPrice(double OfferPrice) {
        this.mOfferPrice = OfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setVModel(@Nullable com.jaltetra.ui.screens.video_chat.VideoChatViewModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setActualPrice(@Nullable java.lang.String ActualPrice) {
        this.mActualPrice = ActualPrice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        time5.setLifecycleOwner(lifecycleOwner);
        time10.setLifecycleOwner(lifecycleOwner);
        time15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 maps to time5, 1 to time15 and 2 to time10. Any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTime5((com.jaltetra.databinding.ItemTimeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTime15((com.jaltetra.databinding.ItemTimeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTime10((com.jaltetra.databinding.ItemTimeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime5(com.jaltetra.databinding.ItemTimeLayoutBinding Time5, int fieldId) {
        // Only field id 0 of a row marks the parent dirty: bit 0x1 here, 0x2 for time15 and 0x4
        // for time10. No mask in executeBindings tests these three bits. The rows are still
        // executed on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime15(com.jaltetra.databinding.ItemTimeLayoutBinding Time15, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime10(com.jaltetra.databinding.ItemTimeLayoutBinding Time10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A setter that runs during this
        // pass therefore sets a fresh bit and triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all three rows receive the same value even if a
        // setter changes the field mid-pass.
        double offerPrice = mOfferPrice;
        com.jaltetra.ui.screens.video_chat.VideoChatViewModel vModel = mVModel;
        java.lang.String actualPrice = mActualPrice;
        java.lang.String price = mPrice;

        // Only invalidateAll sets 0x80, so the listeners and the row labels "5", "10" and "15" are
        // applied once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnAddCash.setOnClickListener(mCallback26);
            this.time10.setType("10");
            this.time15.setType("15");
            this.time5.setType("5");
            this.tvTimer.setOnClickListener(mCallback25);
        }
        // Each remaining mask is 0x80 plus one value bit: 0x90 for vModel, 0xc0 for price, 0x88
        // for offerPrice and 0xa0 for actualPrice. Any match pushes that value to all three rows.
        if ((dirtyFlags & 0x90L) != 0) {
            this.time10.setVModel(vModel);
            this.time15.setVModel(vModel);
            this.time5.setVModel(vModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.time10.setPrice(price);
            this.time15.setPrice(price);
            this.time5.setPrice(price);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.time10.setOfferPrice(offerPrice);
            this.time15.setOfferPrice(offerPrice);
            this.time5.setOfferPrice(offerPrice);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.time10.setActualPrice(actualPrice);
            this.time15.setActualPrice(actualPrice);
            this.time5.setActualPrice(actualPrice);
        }
        // The rows run after their inputs are set, so their passes see the values pushed just
        // above.
        executeBindingsOn(time5);
        executeBindingsOn(time10);
        executeBindingsOn(time15);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVModel is read once into a local, so the null check and the call use the same
        // reference. With no view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel vModel = mVModel;
                // vModel.rechargeView()
                boolean vModelJavaLangObjectNull = false;
                // vModel != null
                vModelJavaLangObjectNull = (vModel) != (null);
                if (vModelJavaLangObjectNull) {

                    vModel.rechargeView();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel vModel = mVModel;
                // vModel.addRechargeDuringCall()
                boolean vModelJavaLangObjectNull = false;
                // vModel != null
                vModelJavaLangObjectNull = (vModel) != (null);
                if (vModelJavaLangObjectNull) {

                    vModel.addRechargeDuringCall();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time5
        flag 1 (0x2L): time15
        flag 2 (0x4L): time10
        flag 3 (0x8L): offerPrice
        flag 4 (0x10L): vModel
        flag 5 (0x20L): actualPrice
        flag 6 (0x40L): price
        flag 7 (0x80L): null
    flag mapping end*/
}
