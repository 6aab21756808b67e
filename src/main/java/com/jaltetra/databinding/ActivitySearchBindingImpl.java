/*
 * Binds the search screen layout: its root constraint layout, an included user_header binding held
 * as toolbarLayout, and eight id-mapped views found by mapBindings. The only variable is a
 * SearchViewModel, and executeBindings passes it on to the header binding whenever it has changed
 * or a full invalidation is pending. Dirty bits in mDirtyFlags are set under the instance lock by
 * the setter and the change callback, then copied and cleared in executeBindings. Invalidation,
 * pending-state checks and the lifecycle owner are all forwarded to the included header, so both
 * bindings refresh together.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included header, 2 to 9 the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"user_header"},
            new int[] {1},
            new int[] {com.jaltetra.R.layout.user_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index the private constructor reads, so changing a slot here
        // requires the matching cast there.
        sViewsWithIds.put(com.jaltetra.R.id.edtSearch, 2);
        sViewsWithIds.put(com.jaltetra.R.id.imgCross, 3);
        sViewsWithIds.put(com.jaltetra.R.id.tvRecentSearch, 4);
        sViewsWithIds.put(com.jaltetra.R.id.tvViewAll, 5);
        sViewsWithIds.put(com.jaltetra.R.id.rvRecentSearch, 6);
        sViewsWithIds.put(com.jaltetra.R.id.tvExplore, 7);
        sViewsWithIds.put(com.jaltetra.R.id.rvExploreTopic, 8);
        sViewsWithIds.put(com.jaltetra.R.id.recCommon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 10-slot array indexed by the slot
        // numbers above; the private constructor then casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the header binding, whose change
        // events arrive in onFieldChange as local field 0. Arguments follow the superclass
        // constructor's order, not slot order, which is why slots 9, 8 and 6 come in that
        // sequence.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included header as contained in this binding before the first
        // invalidation.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the header receives the view
        // model, even a null one, on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it replaces any pending bits; 0x4 alone still
                // passes the 0x6 mask in executeBindings, so a full invalidate pushes the view
                // model to the header again.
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
        // A pending change inside the header counts as pending here too, because executeBindings
        // always runs the header's bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted and routed to setViewModel, where a non-null value of
        // the wrong type fails the cast; any other id changes nothing and returns false.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is one of the two bits executeBindings tests before pushing the view model
            // to the header.
            mDirtyFlags |= 0x2L;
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
        // Field id 0 from the header sets bit 0x1 and is reported as handled; other ids return
        // false. Bit 0x1 lies outside the 0x6 mask, so it never re-sends the view model.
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
        synchronized(this) {
            // Copying and clearing under the lock means bits set while the bind runs survive for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.search.SearchViewModel viewModel = mViewModel;
        // 0x6 covers a new view model (0x2) or a full invalidation (0x4); flags of 0x1 alone skip
        // setViewModel but still reach the executeBindingsOn call below.
        if ((dirtyFlags & 0x6L) != 0) {

            toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header's pending bindings in this same pass, whatever the flags held.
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
