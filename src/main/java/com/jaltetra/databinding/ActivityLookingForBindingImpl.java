/*
 * Binds the looking-for screen layout. The static tables map view ids and one included header
 * layout to slots in a 15-element array, `mapBindings` fills that array from the root view, and
 * the private constructor passes each slot to the superclass as a typed field. Changes are tracked
 * as bits in `mDirtyFlags`: `setViewModel` and property changes reported by the included header
 * set bits, and `executeBindings` copies and clears them under the object's lock. The only value
 * pushed onward is the view model, which goes into the included header binding, and that binding
 * is then executed in the same pass.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLookingForBindingImpl extends ActivityLookingForBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 matches the array size passed to `mapBindings`. Slot 1, the Toolbar, holds an
        // include of `user_header`, and its binding object lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {4},
            new int[] { com.jaltetra.R.layout.user_header});
        // Each id is mapped to its array slot. Slots 0, 1 and 2 have no entry here, and the
        // constructor clears the tags of the views in those slots after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.emptyLayout, 3);
        sViewsWithIds.put(com.jaltetra.R.id.clExtra, 5);
        sViewsWithIds.put(com.jaltetra.R.id.topView, 6);
        sViewsWithIds.put(com.jaltetra.R.id.clLookingFor, 7);
        sViewsWithIds.put(com.jaltetra.R.id.icon, 8);
        sViewsWithIds.put(com.jaltetra.R.id.txtLookingFor, 9);
        sViewsWithIds.put(com.jaltetra.R.id.txtLookingForDes, 10);
        sViewsWithIds.put(com.jaltetra.R.id.clLayout, 11);
        sViewsWithIds.put(com.jaltetra.R.id.tvTitle, 12);
        sViewsWithIds.put(com.jaltetra.R.id.tvSubtitle, 13);
        sViewsWithIds.put(com.jaltetra.R.id.recView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityLookingForBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root view and returns the 15-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLookingForBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for watching the header binding, as
        // handled in `onFieldChange`. Slot 3 is optional: when it is empty, the field is null
        // rather than a bound `ItemEmptyLayoutBinding`.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (bindings[3] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // The view in slot 2 has no field in the superclass, so it is held privately here.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeToRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header binding as a child of this one, so changes in it are routed back
        // through `onFieldChange` with local field id 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty, so the first `executeBindings` passes the view model to the
        // header even while that model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside the 0x6 mask tested in
                // `executeBindings`, so a full invalidate also reapplies the view model. Assigning
                // the value instead of OR-ing it drops a pending 0x1 bit, which `executeBindings`
                // does not test.
                mDirtyFlags = 0x4L;
        }
        // The header binding keeps its own flags, so it has to be invalidated separately.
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
        // Work pending in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: viewModel
        if (22 == variableId) {
            // Id 22 is the `viewModel` variable. Any other id returns false, telling the caller
            // this layout has no such variable.
            setViewModel((com.jaltetra.ui.screens.looking_for.LookingForViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.looking_for.LookingForViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass hands the new model to the header.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 22 has changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner, so its observers follow this screen's
        // lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is watched. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // 0: any property changed
            case 0: {
                synchronized(this) {
                        // Any property change in the header sets 0x1, which makes
                        // `hasPendingBindings` true. Returning true lets the base class request a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setter that runs during the pass
            // marks work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.looking_for.LookingForViewModel viewModel = mViewModel;
        // The mask covers `viewModel` (0x2) and the full-rebind bit (0x4). For example, after
        // `setViewModel` the flags are 0x2, and 0x2 & 0x6 = 0x2, so the header gets the model. A
        // header-only change (0x1) gives 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header's pending bindings in the same pass, whichever bits were set here.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
