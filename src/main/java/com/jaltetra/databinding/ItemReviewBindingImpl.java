/*
 * Binds a ReviewRating to the review item: six of its string accessors fill text views, and
 * whether its reply string is empty decides if the two feedback views are shown. setItemData
 * records the change in mDirtyFlags under a lock and asks the base class to rebind.
 * executeBindings later takes and clears the flags, and reapplies text and visibility when the
 * item bit or the full-rebind bit is set. Id-bearing views take array slots 8 to 14, while slots 1
 * to 7 hold the views whose content this class sets.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemReviewBindingImpl extends ItemReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-bearing views start at slot 8, because slots 1 to 7 belong to the views that the
        // expressions update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 8);
        sViewsWithIds.put(R.id.tvServiceType, 9);
        sViewsWithIds.put(R.id.tvOrderId, 10);
        sViewsWithIds.put(R.id.tvUserReview, 11);
        sViewsWithIds.put(R.id.ratingBar, 12);
        sViewsWithIds.put(R.id.btnReply, 13);
        sViewsWithIds.put(R.id.btnReport, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: the root at 0, seven expression views at 1 to 7, and seven
        // id-only views at 8 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from its view's slot, for example tvOrderId from 10 and
        // tvOrderValue from 2. Twelve of the fourteen arguments are MaterialTextView, so a wrong
        // index still compiles but puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the seven expression views once mapping has located them.
        this.tvChat.setTag(null);
        this.tvDate.setTag(null);
        this.tvOrderValue.setTag(null);
        this.tvUserFeedback.setTag(null);
        this.tvUserFeedbackValue.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserReviewValue.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings writes all text and visibility even if no
        // item was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x5 mask used in executeBindings, so it forces a full pass just
            // as a new item does.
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
        // Id 9 routes to setItemData, which reports the same id through notifyPropertyChanged, and
        // id 22 routes to setViewModel; any other id leaves variableSet false.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.ReviewRating) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.review.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.jaltetra.model.ReviewRating ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks itemData as changed; the OR keeps any bits from earlier changes not
            // yet applied.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners for id 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.review.ReviewViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no value from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works from a single item even if setItemData
        // runs meanwhile.
        com.jaltetra.model.ReviewRating itemData = mItemData;
        java.lang.String javaLangStringItemDataGetReplay = null;
        java.lang.String javaLangStringItemDataReviewDate = null;
        java.lang.String javaLangStringItemDataGetRoomId = null;
        java.lang.String javaLangStringItemDataGetChatType = null;
        java.lang.String javaLangStringItemDataUserReview = null;
        java.lang.String javaLangStringItemDataUserName = null;
        boolean javaLangStringItemDataGetReplayEqualsJavaLangString = false;

        // Mask 0x5 covers itemData (0x1) and the full-rebind bit (0x4) but not viewModel's 0x2.
        // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 4, which is nonzero,
        // so everything is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null, so all six text views receive null
                // text.
                if (itemData != null) {
                    // read itemData.reviewDate()
                    javaLangStringItemDataReviewDate = itemData.reviewDate();
                    // read itemData.getChatType()
                    javaLangStringItemDataGetChatType = itemData.getChatType();
                    // read itemData.getRoomId()
                    javaLangStringItemDataGetRoomId = itemData.getRoomId();
                    // read itemData.userName()
                    javaLangStringItemDataUserName = itemData.userName();
                    // read itemData.userReview()
                    javaLangStringItemDataUserReview = itemData.userReview();
                    // read itemData.getReplay()
                    javaLangStringItemDataGetReplay = itemData.getReplay();
                }


                // read itemData.getReplay().equals("")
                javaLangStringItemDataGetReplayEqualsJavaLangString = "".equals(javaLangStringItemDataGetReplay);
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringItemDataGetReplayEqualsJavaLangString) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Uses the same mask, so views are written only when the item changed or a full rebind was
        // requested.
        if ((dirtyFlags & 0x5L) != 0) {
            // tvChat shows getChatType(), tvDate shows reviewDate() and tvOrderValue shows
            // getRoomId().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, javaLangStringItemDataGetChatType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, javaLangStringItemDataReviewDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderValue, javaLangStringItemDataGetRoomId);
            // The feedback views are hidden (GONE, taking no space) only when the reply is exactly
            // the empty string. A null reply, including the case of a null item, makes "".equals
            // false and keeps both views visible. For example, the reply "Thanks" shows them,
            // while "" hides them.
            this.tvUserFeedback.setVisibility(javaLangStringItemDataGetReplayEqualsJavaLangString ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFeedbackValue, javaLangStringItemDataGetReplay);
            this.tvUserFeedbackValue.setVisibility(javaLangStringItemDataGetReplayEqualsJavaLangString ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, javaLangStringItemDataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserReviewValue, javaLangStringItemDataUserReview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): itemData.getReplay().equals("") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): itemData.getReplay().equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
