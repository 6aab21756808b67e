/*
 * Binds the chat version of the timer panel, in which three included rows share one
 * ChatUserAstrologerViewModel, price, offer price and actual price supplied to this parent. Each
 * setter records a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears
 * those bits under the lock, passes only the affected values to the rows labelled "5", "10" and
 * "15", and then runs each row's pending work. Taps on tvTimer and btnAddCash reach rechargeView
 * or addRechargeDuringCall through _internalCallbackOnClick, and nothing happens while no view
 * model is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTimerLayoutChatBindingImpl extends ViewTimerLayoutChatBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Places the three item_time_layout_chat rows inside the view at slot 2, giving them slots 4,
     * 5 and 6 of the 8 slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_time_layout_chat", "item_time_layout_chat", "item_time_layout_chat"},
            new int[] {4, 5, 6},
            new int[] {com.jaltetra.R.layout.item_time_layout_chat, com.jaltetra.R.layout.item_time_layout_chat,
                com.jaltetra.R.layout.item_time_layout_chat});
        sViewsWithIds = new android.util.SparseIntArray();
        // txtTitle is found by its id alone and lands in slot 7, since no expression binds it.
        sViewsWithIds.put(com.jaltetra.R.id.txtTitle, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;

    public ViewTimerLayoutChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All views and rows are gathered by mapBindings in one walk of the tree, then cast to
        // their fields by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewTimerLayoutChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of rows watched as local fields (ids 0 to 2 in onFieldChange). Slot
        // 0 is the root, 1 is tvTimer, 2 is rechargeView, 3 is btnAddCash, 4 is time5, 5 is
        // time10, 6 is time15 and 7 is txtTitle.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.jaltetra.databinding.ItemTimeLayoutChatBinding) bindings[5]
            , (com.jaltetra.databinding.ItemTimeLayoutChatBinding) bindings[6]
            , (com.jaltetra.databinding.ItemTimeLayoutChatBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.btnAddCash.setTag(null);
        this.clTimerViewAudio.setTag(null);
        this.rechargeView.setTag(null);
        // Contained rows become children of this binding, which lets executeBindingsOn run them
        // and lets setLifecycleOwner reach them.
        setContainedBinding(this.time10);
        setContainedBinding(this.time15);
        setContainedBinding(this.time5);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Comes last so that both listeners exist before the first pass assigns them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 outright matches every mask tested in executeBindings, so the
                // following pass redoes all bindings.
                mDirtyFlags = 0x80L;
        }
        // Invalidating the rows here gives them their own pending work, which executeBindingsOn
        // then carries out.
        time5.invalidateAll();
        time10.invalidateAll();
        time15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. Any row still pending also makes this method
        // return true.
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
        // The accepted ids 14, 21, 2 and 16 are the same ids the setters notify. Other ids return
        // false. A null for id 14 throws NullPointerException on unboxing to double.
        if (14 == variableId) {
            setOfferPrice((double) variable);
        }
        else if (21 == variableId) {
            setVModel((com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel) variable);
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
     * Order in every setter: store, set the bit under the lock, notify the property id, request a
     * rebind. Example: setPrice sets 0x40, and only mask 0xc0 matches it, so only the three rows'
     * prices are updated.
     */
    public void setOfferPrice(double OfferPrice) {
        this.mOfferPrice = OfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setVModel(@Nullable com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel VModel) {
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
        // time5 is local id 0, time15 is 1 and time10 is 2. Unknown ids yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeTime5((com.jaltetra.databinding.ItemTimeLayoutChatBinding) object, fieldId);
            case 1 :
                return onChangeTime15((com.jaltetra.databinding.ItemTimeLayoutChatBinding) object, fieldId);
            case 2 :
                return onChangeTime10((com.jaltetra.databinding.ItemTimeLayoutChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime5(com.jaltetra.databinding.ItemTimeLayoutChatBinding Time5, int fieldId) {
        // A row's field id 0 sets bit 0x1 here (0x2 for time15, 0x4 for time10) and returns true.
        // Other ids return false. None of these bits is tested in executeBindings, which executes
        // every row on each pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime15(com.jaltetra.databinding.ItemTimeLayoutChatBinding Time15, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime10(com.jaltetra.databinding.ItemTimeLayoutChatBinding Time10, int fieldId) {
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
        // Reading and clearing the flags in one locked step means a setter that arrives mid-pass
        // leaves a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One snapshot of each field keeps all three rows consistent even if a field changes
        // during the pass.
        double offerPrice = mOfferPrice;
        com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel vModel = mVModel;
        java.lang.String actualPrice = mActualPrice;
        java.lang.String price = mPrice;

        // Bit 0x80 comes only from invalidateAll. The click listeners and the row labels are
        // therefore set on a full invalidation only.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnAddCash.setOnClickListener(mCallback21);
            this.time10.setType("10");
            this.time15.setType("15");
            this.time5.setType("5");
            this.tvTimer.setOnClickListener(mCallback20);
        }
        // 0x90 adds vModel, 0xc0 adds price, 0x88 adds offerPrice and 0xa0 adds actualPrice to the
        // full-rebind bit. A matching value goes to time10, time15 and time5 alike.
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
        // The rows are executed after their inputs change, so their views reflect the values set
        // above.
        executeBindingsOn(time5);
        executeBindingsOn(time10);
        executeBindingsOn(time15);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from the tvTimer listener and case 2 from btnAddCash. mVModel is copied to
        // a local so the null check and the call see the same object. A null view model makes the
        // tap a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vModel
                com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel vModel = mVModel;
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
                com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel vModel = mVModel;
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
