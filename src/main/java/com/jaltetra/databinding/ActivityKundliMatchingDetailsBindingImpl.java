/*
 * Connects the kundli matching details layout to its view model. The constructor collects 18 view
 * references, registers the included user header and starts with a full invalidation. Bits in
 * mDirtyFlags record a full pass (0x8), a new view model (0x4) and a header change (0x1).
 * executeBindings takes and clears these bits, and when either of the first two is set it hands
 * the view model to the header. No view here gets a listener or a value from the model directly,
 * and the item total is only stored.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityKundliMatchingDetailsBindingImpl extends ActivityKundliMatchingDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // user_header is included in the view at slot 1, the toolbar, and bound at slot 2 of the
        // 18-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {com.jaltetra.R.layout.user_header});
        // Views found by id take slots 3 to 17, and the constructor casts each back from the same
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.clBoyKundliLayout, 3);
        sViewsWithIds.put(com.jaltetra.R.id.imgBoy, 4);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyName, 5);
        sViewsWithIds.put(com.jaltetra.R.id.btnMaleKundali, 6);
        sViewsWithIds.put(com.jaltetra.R.id.clGirlKundliLayout, 7);
        sViewsWithIds.put(com.jaltetra.R.id.imgGirl, 8);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlName, 9);
        sViewsWithIds.put(com.jaltetra.R.id.btnFemaleKundali, 10);
        sViewsWithIds.put(com.jaltetra.R.id.clMatchingPointLayout, 11);
        sViewsWithIds.put(com.jaltetra.R.id.txtMatchingPoints, 12);
        sViewsWithIds.put(com.jaltetra.R.id.txtPoints, 13);
        sViewsWithIds.put(com.jaltetra.R.id.speedView, 14);
        sViewsWithIds.put(com.jaltetra.R.id.gaugeView, 15);
        sViewsWithIds.put(com.jaltetra.R.id.txtMatchingDetails, 16);
        sViewsWithIds.put(com.jaltetra.R.id.recViewKundli, 17);
    }

    public ActivityKundliMatchingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-element array from the root using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityKundliMatchingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the header binding. Each argument is cast from its slot in
        // the superclass parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.jaltetra.utils.speedMeter.GaugeView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.github.anastr.speedviewlib.SpeedView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        // Only these two views were located by tag, so only their tags are reset.
        this.main.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with the full-pass bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (10 == variableId) {
            setItemTotal((com.jaltetra.model.AshtkootItem) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemTotal(@Nullable com.jaltetra.model.AshtkootItem ItemTotal) {
        this.mItemTotal = ItemTotal;
    }
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        // Field id 0 from the header sets bit 0x1 and asks for a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one lock, so bits set during this pass trigger a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsViewModel viewModel = mViewModel;
        // Mask 0xc is 0x4 | 0x8. A new view model or a full pass sends the model to the header; a
        // pass set off only by 0x1 gives 0x1 & 0xc = 0 and skips this step.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header's own pending bindings on every pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
