/*
 * Concrete binding for the dashboard extra-section layout. The constructor resolves fifteen slots
 * from the inflated views, passes slots 1 to 14 to the base class as its public fields, and keeps
 * slot 0, the root container, privately. Nothing in the layout is bound to data, so the dirty-bit
 * cycle still runs but executeBindings only clears the bits, and setVariable rejects every id.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * This layout has no variables or expressions; every view is found by id.
 */
public class DashboardItemExtraLayoutBindingImpl extends DashboardItemExtraLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is left for the root, so the array built by
        // mapBindings needs 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLayoutGlobal, 1);
        sViewsWithIds.put(R.id.clLayoutHiddenGems, 2);
        sViewsWithIds.put(R.id.clLayoutRegional, 3);
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.rvGuides, 5);
        sViewsWithIds.put(R.id.tvSubtitleGlobal, 6);
        sViewsWithIds.put(R.id.tvSubtitleHiddenGems, 7);
        sViewsWithIds.put(R.id.tvSubtitleRegional, 8);
        sViewsWithIds.put(R.id.tvTitleGlobal, 9);
        sViewsWithIds.put(R.id.tvTitleHiddenGems, 10);
        sViewsWithIds.put(R.id.tvTitleRegional, 11);
        sViewsWithIds.put(R.id.tvViewAllGlobal, 12);
        sViewsWithIds.put(R.id.tvViewAllHiddenGems, 13);
        sViewsWithIds.put(R.id.tvViewAllRegional, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DashboardItemExtraLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here must equal the highest slot plus one; a smaller size would leave later views
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DashboardItemExtraLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root container after mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so the static bind and lookup methods can find it
        // again.
        setRootTag(root);
        // Marks the binding dirty and requests a pass that, for this layout, only resets the bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since executeBindings never tests individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is refused, because the layout declares no variables.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only resets the bits under the lock; the local copy is never read because no view
        // depends on data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
