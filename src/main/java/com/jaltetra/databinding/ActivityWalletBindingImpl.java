/*
 * Concrete wallet binding. Its static tables tell ViewDataBinding.mapBindings where each view of
 * activity_wallet goes in a 38-slot array. The private constructor then hands those slots, cast to
 * their widget types, to the abstract parent in field order. executeBindings does no work for this
 * layout itself, so binding work concerns only the included user_header binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to
 * toolbarLayout. mDirtyFlags, read and written under synchronized(this), records what needs
 * rebinding between a rebind request and the next executeBindings.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the slot count, the same number passed to mapBindings below: slot 0 is the root,
        // slot 1 the toolbar, slot 2 the header binding, and slots 3 to 37 the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The include inside the view at slot 1 is inflated from R.layout.user_header and its
        // binding stored at slot 2, which is why the constructor casts bindings[2] to
        // UserHeaderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {com.jaltetra.R.layout.user_header});
        // Maps view ids to slots so mapBindings can place each view it meets by id. A slot number
        // must match the cast that reads it in the constructor, or a view lands in the wrong field
        // or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.clTabs, 3);
        sViewsWithIds.put(com.jaltetra.R.id.tvToday, 4);
        sViewsWithIds.put(com.jaltetra.R.id.tvWeekly, 5);
        sViewsWithIds.put(com.jaltetra.R.id.scrollWallet, 6);
        sViewsWithIds.put(com.jaltetra.R.id.clScrollableContent, 7);
        sViewsWithIds.put(com.jaltetra.R.id.linraCont, 8);
        sViewsWithIds.put(com.jaltetra.R.id.tvtotalEarningAmount, 9);
        sViewsWithIds.put(com.jaltetra.R.id.tvtotalEarning, 10);
        sViewsWithIds.put(com.jaltetra.R.id.tvtotalAvilableAmount, 11);
        sViewsWithIds.put(com.jaltetra.R.id.tvtotalAvilable, 12);
        sViewsWithIds.put(com.jaltetra.R.id.clCall, 13);
        sViewsWithIds.put(com.jaltetra.R.id.imgCall, 14);
        sViewsWithIds.put(com.jaltetra.R.id.tvCallAmount, 15);
        sViewsWithIds.put(com.jaltetra.R.id.tvCallLabel, 16);
        sViewsWithIds.put(com.jaltetra.R.id.clChat, 17);
        sViewsWithIds.put(com.jaltetra.R.id.imgChat, 18);
        sViewsWithIds.put(com.jaltetra.R.id.tvChatAmount, 19);
        sViewsWithIds.put(com.jaltetra.R.id.tvChatLabel, 20);
        sViewsWithIds.put(com.jaltetra.R.id.clVideo, 21);
        sViewsWithIds.put(com.jaltetra.R.id.imgVideo, 22);
        sViewsWithIds.put(com.jaltetra.R.id.tvVideoAmount, 23);
        sViewsWithIds.put(com.jaltetra.R.id.tvVideoLabel, 24);
        sViewsWithIds.put(com.jaltetra.R.id.clAmount, 25);
        sViewsWithIds.put(com.jaltetra.R.id.tvEnterAmount, 26);
        sViewsWithIds.put(com.jaltetra.R.id.tvMinAmount, 27);
        sViewsWithIds.put(com.jaltetra.R.id.clUpi, 28);
        sViewsWithIds.put(com.jaltetra.R.id.tvUpiTitle, 29);
        sViewsWithIds.put(com.jaltetra.R.id.imgUpi, 30);
        sViewsWithIds.put(com.jaltetra.R.id.clInnerUpi, 31);
        sViewsWithIds.put(com.jaltetra.R.id.tvUpiId, 32);
        sViewsWithIds.put(com.jaltetra.R.id.btnChangeUpi, 33);
        sViewsWithIds.put(com.jaltetra.R.id.clStatus, 34);
        sViewsWithIds.put(com.jaltetra.R.id.icSuccess, 35);
        sViewsWithIds.put(com.jaltetra.R.id.tvUpiStatus, 36);
        sViewsWithIds.put(com.jaltetra.R.id.btnWithdraw, 37);
    }

    /**
     * Runs mapBindings over root to fill the 38-slot array before the private constructor reads
     * it.
     */
    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count: one slot for toolbarLayout, which onFieldChange
        // handles as id 0. The casts follow the parent constructor's parameter order, not slot
        // order: for example btnChangeUpi comes first from slot 33, while clMainWallet comes from
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the root and the toolbar, leaving the
        // views' tags free for other use.
        this.clMainWallet.setTag(null);
        this.toolbar.setTag(null);
        // Makes this binding the container of the header binding, so rebind requests from the
        // header are routed through this one.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view, so a later bind on that view finds this instance.
        setRootTag(root);
        // Schedules the first binding pass and replaces the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which costs nothing because the
                // header is invalidated as well on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        // Only schedules the pass; executeBindings runs later, and hasPendingBindings reports true
        // until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the header is asked afterwards, through its
        // own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, toolbarLayout, is known; any other id returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        // Only BR._all, a notice that the whole header object changed, sets bit 0x1 and returns
        // true to ask for a rebind. A change to one header property returns false here and is left
        // to the header's own bindings.
        if (fieldId == com.jaltetra.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the header runs, so a change that arrives during the pass sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings; nothing else in this layout is bound.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
