/*
 * Implements the search-list binding by resolving the layout's views into six slots and tracking
 * changes as bit flags in mDirtyFlags. Setters and change callbacks only set flags and request a
 * rebind. executeBindings later reads and clears the flags, forwards the view model to the
 * included header when needed, and then runs the header's own updates.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAstroSearchListBindingImpl extends ActivityAstroSearchListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, one per bound object; the include on slot 1, the Toolbar, places the
        // user_header binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {com.jaltetra.R.layout.user_header});
        // Slots 3 to 5 are views found by id; slot 0 ends up as main.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.tvTitle, 3);
        sViewsWithIds.put(com.jaltetra.R.id.recCatAstro, 4);
        sViewsWithIds.put(com.jaltetra.R.id.recAstroSearchList, 5);
    }

    public ActivityAstroSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAstroSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the header is observed as local field 0, which is why onFieldChange
        // handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.main.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header so its changes reach onFieldChange here.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The field starts as all ones, but invalidateAll overwrites it with 0x4 before the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x4 remains, which executeBindings treats like
                // a view model change.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, so callers can tell this layout has no such variable.
        boolean variableSet = true;
        // 22: binding id of viewModel
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.astro_search_list.AstroSearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.astro_search_list.AstroSearchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the model as changed; observers are notified now and the views change
            // only on the later rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes lifecycle-aware data with the same owner.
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
        // 0: change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1 and returns true to ask for a rebind; any other fieldId returns
                    // false and leaves the flags untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so a flag set concurrently is either seen now or
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.astro_search_list.AstroSearchListViewModel viewModel = mViewModel;
        // 0x6 covers the model flag and the full-invalidate flag. After construction, 0x4 & 0x6 =
        // 0x4, so the header receives the model; a header change alone, 0x1, skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbarLayout.setViewModel(viewModel);
        }
        // Called on every pass so the header's own pending bindings run in the same pass.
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
