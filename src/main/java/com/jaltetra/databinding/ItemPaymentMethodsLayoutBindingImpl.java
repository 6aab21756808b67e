/*
 * Builds the binding for one payment group. mapBindings finds five views: three by tag (root,
 * icon, title) and two by id (back icon, list). Only the icon and title get values. Setting
 * itemData marks bit 0x1 and schedules a rebind; executeBindings then reads getIconImage and
 * getPaymentType once and writes them to the views. The view model setter marks its own bit and
 * notifies listeners, but no view in this layout is drawn from it.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Binds the group's icon and title from itemData.
 */
public class ItemPaymentMethodsLayoutBindingImpl extends ItemPaymentMethodsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 hold the id-only views after the tagged slots 0 to 2; their order must
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.rv_pay_type, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public ItemPaymentMethodsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three tagged views plus the two id lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPaymentMethodsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root, icon and title have expressions but no id, so they stay private and are
        // reached only through these fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is kept, which forces the next executeBindings to redraw the icon
                // and title even if itemData is unchanged.
                mDirtyFlags = 0x4L;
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
        // 9 selects itemData and 24 the view model; any other id leaves both alone and returns
        // false.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.PaymentTypeData) variable);
        }
        else if (24 == variableId) {
            setViewModelPay((com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.jaltetra.model.PaymentTypeData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the icon and title for redraw; notifyPropertyChanged(9) then tells
            // binding listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModelPay(@Nullable com.jaltetra.ui.screens.payment_options.PaymentMethodsViewModel ViewModelPay) {
        this.mViewModelPay = ViewModelPay;
        synchronized(this) {
            // Bit 0x2 records the view model change; hasPendingBindings reports it until the next
            // pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits in one locked step, so a setter running meanwhile leaves its
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.PaymentTypeData itemData = mItemData;
        int itemDataIconImage = 0;
        java.lang.String itemDataPaymentType = null;

        // The 0x5 mask is the itemData bit 0x1 plus the full-bind bit 0x4. Flags of 0x2 alone give
        // 0, so both blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemData != null) {
                    // read itemData.iconImage
                    itemDataIconImage = itemData.getIconImage();
                    // read itemData.paymentType
                    itemDataPaymentType = itemData.getPaymentType();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null itemData, the icon keeps its old image while the title is set to null,
            // which clears it.
            if (itemData != null) {
                this.mboundView1.setImageResource(itemDataIconImage);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataPaymentType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): viewModelPay
        flag 2 (0x4L): null
    flag mapping end*/
}
