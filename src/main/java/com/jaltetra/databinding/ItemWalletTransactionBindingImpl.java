/*
 * Binds one wallet transaction row. Whenever a TransactionHistoryModel is set or everything is
 * invalidated, it reads the model's title, date, amount, amount colour, GST text and status and
 * writes them to the row's text views. setItemData and invalidateAll each mark a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, so the views are only written during that scheduled pass. Bits above 0x3 are set
 * only on the pass's local copy and steer which status tint is chosen.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemWalletTransactionBindingImpl extends ItemWalletTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only viewChat gets an id lookup, landing in slot 6; the other text views reach their
        // slots without an id entry, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.viewChat, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State
    private long mDirtyFlags = -1L;

    public ItemWalletTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0 is the root layout and slots 1 to 6 are the child views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemWalletTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so nothing observable is tracked; the views follow the
        // superclass's parameter order, which is why slot 1 comes fifth.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvGst.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass fills every view even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; overwriting earlier bits loses nothing, because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false without touching state.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.TransactionHistoryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.jaltetra.model.TransactionHistoryModel ItemData) {
        // A null item is allowed: the next pass then leaves the texts null, the amount colour 0
        // and the GST view invisible.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means an item set while this pass runs
            // raises a fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.TransactionHistoryModel itemData = mItemData;
        java.lang.String amountString = null;
        java.lang.String dateString = null;
        java.lang.String itemDataGetStatusString = null;
        java.lang.String gstString = null;
        java.lang.String titleString = null;
        int color = 0;
        int itemDataHasGstVISIBLEINVISIBLE = 0;
        boolean itemDataGetStatusStringEqualsSuccess = false;
        boolean itemDataHasGst = false;
        boolean itemDataGetStatusStringEqualsFailed = false;
        int itemDataGetStatusStringEqualsFailedRed100Yellow = 0;
        int itemDataGetStatusStringEqualsSuccessGreenOtherColor = 0;

        // 0x3 covers both a new item (0x1) and a full refresh (0x2); every view write below is
        // gated on the same mask.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no item, every read is skipped and the defaults stand: null strings, colour 0
            // and hasGst false.
            if (itemData != null) {
                // read itemData.dateString
                dateString = itemData.getDateString();
                // read itemData.getAmountColor(getRoot().getContext())
                color = itemData.getAmountColor(getRoot().getContext());
                // read itemData.getAmountString()
                amountString = itemData.getAmountString();
                // read itemData.gstString
                gstString = itemData.getGstString();
                // read itemData.hasGst
                itemDataHasGst = itemData.hasGst();
                // read itemData.getStatusString()
                itemDataGetStatusString = itemData.getStatusString();
                // read itemData.titleString
                titleString = itemData.getTitleString();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 record which GST branch was taken; only the local copy changes, so
                // these bits never reach mDirtyFlags.
                if (itemDataHasGst) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read itemData.hasGst ? View.VISIBLE : View.INVISIBLE
            itemDataHasGstVISIBLEINVISIBLE = ((itemDataHasGst) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read itemData.getStatusString() == ("Success")
            itemDataGetStatusStringEqualsSuccess = (itemDataGetStatusString) != null ? itemDataGetStatusString.equals("Success") : false;
            if ((dirtyFlags & 0x3L) != 0) {
                // The status match is exact and case-sensitive; a null status counts as not
                // Success and sets 0x40, which sends the pass into the Failed check below.
                if (itemDataGetStatusStringEqualsSuccess) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // Reached only for non-Success statuses. Example: status "Failed" sets 0x200 and the tint
        // becomes red_100; status "Pending" sets 0x100 and the tint becomes yellow; a null item
        // also ends on yellow.
        if ((dirtyFlags & 0x40L) != 0) {
            if (itemData != null) {
                // read itemData.getStatusString()
                itemDataGetStatusString = itemData.getStatusString();
            }

            // read itemData.getStatusString() == ("Failed")
            itemDataGetStatusStringEqualsFailed = (itemDataGetStatusString) != null ? itemDataGetStatusString.equals("Failed") : false;
            if ((dirtyFlags & 0x100L) != 0) {
                if (itemDataGetStatusStringEqualsFailed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // 0x200 marks a Failed status and 0x100 any other non-Success status; 0x100 is
                // what selects the red-or-yellow lookup just below.
                if (itemDataGetStatusStringEqualsFailed) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // Status tint: green for "Success", red_100 for "Failed", yellow otherwise
        if ((dirtyFlags & 0x100L) != 0) {
            // read itemData.getStatusString() == ("Failed") ? @color/red : @color/yellow
            itemDataGetStatusStringEqualsFailedRed100Yellow = ((itemDataGetStatusStringEqualsFailed) ? (getColorFromResource(tvStatus, R.color.red)) : (getColorFromResource(tvStatus, R.color.yellow)));
        }

        if ((dirtyFlags & 0x40L) != 0) {
            if (itemDataGetStatusStringEqualsFailed) {
                // read @color/red_100
                itemDataGetStatusStringEqualsFailedRed100Yellow = getColorFromResource(tvStatus, R.color.red_100);
            }
        } else {
            // With Success the Failed check never ran, so this value is zeroed and then ignored in
            // favour of green.
            itemDataGetStatusStringEqualsFailedRed100Yellow = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemDataGetStatusStringEqualsSuccess) {
                // read @color/green
                itemDataGetStatusStringEqualsSuccessGreenOtherColor = getColorFromResource(tvStatus, R.color.green);
            } else {
                itemDataGetStatusStringEqualsSuccessGreenOtherColor = itemDataGetStatusStringEqualsFailedRed100Yellow;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes with the same item do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountString);
            this.tvAmount.setTextColor(color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGst, gstString);
            // INVISIBLE rather than GONE keeps the GST view's space, so the row's layout does not
            // shift between items with and without GST.
            this.tvGst.setVisibility(itemDataHasGstVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemDataGetStatusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleString);
            // setBackgroundTintList needs API 21; on older builds the status view keeps whatever
            // background it already had.
            if (getBuildSdkInt() >= 21) {
                this.tvStatus.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemDataGetStatusStringEqualsSuccessGreenOtherColor));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
