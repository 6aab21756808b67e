/*
 * Fills one call-history row from an AstroChatHistoryModel. setData stores the model, sets dirty
 * bit 0 and schedules a rebind, while invalidateAll sets bit 1. executeBindings copies and clears
 * the flags under the lock; if either bit was set, it reads the model and writes the amount,
 * duration, user name, astroTrue text and user image. Views written by expressions are located
 * through their tags, and id-only views are located through sViewsWithIds.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemAstrologerCallHistoryBindingImpl extends ItemAstrologerCallHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views that no expression writes to are found by id. Slots 1 to 5 are
        // filled from the tags on the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCallType, 6);
        sViewsWithIds.put(R.id.txtStartTime, 7);
        sViewsWithIds.put(R.id.txtStartDate, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAstrologerCallHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the five expression-bound views at 1 to 5, and the three
        // id-only views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAstrologerCallHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // txtAmount is slot 4 and userImage is slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.txtAmount.setTag(null);
        this.txtDuration.setTag(null);
        this.txtUserName.setTag(null);
        this.txtYou.setTag(null);
        this.userImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full refresh. Because executeBindings tests the mask 0x3, this bit
                // alone makes it rewrite every view, even while data is still null.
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
        // 6 is the same id that setData announces through notifyPropertyChanged. Any other id is
        // refused with false.
        if (6 == variableId) {
            setData((com.jaltetra.model.AstroChatHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jaltetra.model.AstroChatHistoryModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is or-ed in, so a pending full refresh in bit 1 is kept.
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
            // The flags are copied and reset together under the lock. A setData that arrives
            // during the pass therefore sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.AstroChatHistoryModel data = mData;
        java.lang.String dataUserDeduction = null;
        java.lang.String dataAstroTrue = null;
        java.lang.String dataUserName = null;
        java.lang.String dataUser_image = null;
        java.lang.String dataDuration = null;
        java.lang.String javaLangStringDurationData = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data every string stays null, and the concatenation below gives "Duration:
            // null". With duration "12 min" it gives "Duration: 12 min".
            if (data != null) {
                // read data.userDeduction
                dataUserDeduction = data.getUserDeduction();
                // read data.astroTrue
                dataAstroTrue = data.getAstroTrue();
                // read data.userName
                dataUserName = data.getUserName();
                // read data.user_image
                dataUser_image = data.getUser_image();
                // read data.duration
                dataDuration = data.getDuration();
            }
            // read ("Duration: ") + (data.duration)
            javaLangStringDurationData = ("Duration: ") + (dataDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, dataUserDeduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, javaLangStringDurationData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtYou, dataAstroTrue);
            // Every row passes the same fixed null, false and null after the image URL.
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.userImage, dataUser_image, null, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
