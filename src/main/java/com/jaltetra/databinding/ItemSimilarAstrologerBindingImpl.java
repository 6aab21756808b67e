/*
 * Drives an item_similar_astrologer row from an AstrologerprofileModel through a dirty-bit cycle.
 * setData and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings swaps
 * the bits out under the lock and, when either bit was set, passes profile to the image loader for
 * slot 1 and writes name to the text view in slot 2. astroStaus and btnChat are only looked up by
 * id and are not written in this file.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Loads the astrologer's picture and shows the name; status and chat are set by the adapter.
 */
public class ItemSimilarAstrologerBindingImpl extends ItemSimilarAstrologerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // astroStaus and btnChat have ids only, so they take slots 3 and 4. Slot 0 is mainLayout,
        // the root.
        sViewsWithIds.put(R.id.astroStaus, 3);
        sViewsWithIds.put(R.id.btnChat, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public ItemSimilarAstrologerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSimilarAstrologerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is status, chat, layout, which is why slots 3, 4 and 0 are
        // passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mainLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so a new row is drawn even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit alone, discarding the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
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
        // 6 is the id for data, matching the notifyPropertyChanged call in setData. Other ids
        // return false.
        if (6 == variableId) {
            setData((com.jaltetra.model.AstrologerprofileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and raises 0x1 before the rebind request, so the scheduled pass sees the
     * new value.
     */
    public void setData(@Nullable com.jaltetra.model.AstrologerprofileModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so a setData that races with this pass leaves its own bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataProfile = null;
        com.jaltetra.model.AstrologerprofileModel data = mData;

        // 0x3 is the item bit 0x1 plus the full-rebind bit 0x2. Either one triggers the reads and
        // the writes that follow.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves profile and name null, and both nulls are still passed to
                // the image loader and the text view.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.profile
                    dataProfile = data.getProfile();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.jaltetra.ui.base.BaseBindingAdapter.loadAstroImage(this.mboundView1, dataProfile, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
