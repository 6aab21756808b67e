/*
 * Draws one customer review row from a ReviewRating: the name, date, star rating and review text.
 * It also shows a reply block, hidden when the reply is an empty string, and a review text view,
 * hidden when the review is empty. setItemData stores the item and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and the library later calls executeBindings, which takes and clears
 * the bits under the lock. When either bit is set, it reads each field of the item once and writes
 * six views, so any change redraws the whole row.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemRatingReviewBindingImpl extends ItemRatingReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // astroName and divider carry no bindings and are found by id into slots 7 and 8; the
        // other views come from their tags.
        sViewsWithIds.put(R.id.astroName, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll. After that, 0x1 means a new item
     * and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemRatingReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 the root, 1 to 6 the tagged views, and 7 and 8 the id-mapped
        // ones. The casts below must match these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRatingReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Tags are cleared only on views found by tag; astroName and divider keep theirs.
        this.astroReplay.setTag(null);
        this.clReplay.setTag(null);
        this.customerName.setTag(null);
        this.customerRating.setTag(null);
        this.customerReview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 9 is the item variable, the same id setItemData passes to notifyPropertyChanged.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.ReviewRating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.jaltetra.model.ReviewRating ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // OR keeps other pending bits; after invalidateAll the value becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Reading and zeroing in one locked step means a change during the pass sets a bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.ReviewRating itemData = mItemData;
        java.lang.String itemDataUserName = null;
        java.lang.String itemDataReviewDate = null;
        float itemDataRating = 0f;
        java.lang.String itemDataUserReview = null;
        java.lang.String itemDataReplay = null;
        java.lang.String itemDataReview = null;
        boolean itemDataReplayEqualsEmpty = false;
        int itemDataReplayEqualsEmptyViewGONEViewVISIBLE = 0;
        boolean itemDataReviewIsEmpty = false;
        int itemDataReviewIsEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers an item change or a full refresh; either one recomputes and rewrites
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null and the rating at 0f, and both hide checks
                // below then come out as visible.
                if (itemData != null) {
                    // read itemData.userName
                    itemDataUserName = itemData.userName();
                    // read itemData.reviewDate
                    itemDataReviewDate = itemData.reviewDate();
                    // read itemData.rating
                    itemDataRating = itemData.rating();
                    // read itemData.userReview
                    itemDataUserReview = itemData.userReview();
                    // read itemData.replay
                    itemDataReplay = itemData.getReplay();
                    // read itemData.review
                    itemDataReview = itemData.getReview();
                }


                // read itemData.replay equals ""
                itemDataReplayEqualsEmpty = "".equals(itemDataReplay);
            // "".equals treats a null reply as not empty, so clReplay stays visible for null and
            // is hidden only for "". For example, "" gives GONE and "Thanks" gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataReplayEqualsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemData.review.isEmpty()
                itemDataReviewIsEmpty = ((itemDataReview) != null) ? (itemDataReview.isEmpty()) : (false);
            // The review check also treats null as not empty. It tests the review field, while the
            // text in customerReview comes from userReview, so visibility and text rest on
            // different values.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataReviewIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read itemData.replay equals "" ? View.GONE : View.VISIBLE
                itemDataReplayEqualsEmptyViewGONEViewVISIBLE = ((itemDataReplayEqualsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read itemData.review.isEmpty() ? View.GONE : View.VISIBLE
                itemDataReviewIsEmptyViewGONEViewVISIBLE = ((itemDataReviewIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.astroReplay, itemDataReplay);
            this.clReplay.setVisibility(itemDataReplayEqualsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, itemDataUserName);
            // The rating is passed as read, so a null item gives 0f.
            this.customerRating.setRating(itemDataRating);
            this.customerReview.setVisibility(itemDataReviewIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerReview, itemDataUserReview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, itemDataReviewDate);
        }
    }
}
