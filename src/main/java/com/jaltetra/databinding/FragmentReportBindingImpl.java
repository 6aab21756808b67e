/*
 * Implements the report binding. The view tree is mapped into nine slots, and two of those slots
 * are child bindings built from included layout_numerology layouts. mDirtyFlags holds four bits:
 * 0x1 and 0x2 for changes reported by the two children, 0x4 for a new view model and 0x8 for a
 * full rebind. executeBindings hands the view model to both children when 0x4 or 0x8 is set and
 * then runs each child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * act on this binding and both children.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReportBindingImpl extends FragmentReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. View slot 1 (mboundView1) hosts the include in slot 3, which
        // becomes layoutPalmistry, and slot 2 (constNumerology) hosts the include in slot 4, which
        // becomes layoutPlam.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_numerology"},
            new int[] {3},
            new int[] {com.jaltetra.R.layout.layout_numerology});
        sIncludes.setIncludes(2, 
            new String[] {"layout_numerology"},
            new int[] {4},
            new int[] {com.jaltetra.R.layout.layout_numerology});
        // Slots 5 to 8 are found by id. Slots 0 to 2 are found through binding tags, and slots 3
        // and 4 are the include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.banner_card, 5);
        sViewsWithIds.put(com.jaltetra.R.id.tabLayoutReport, 6);
        sViewsWithIds.put(com.jaltetra.R.id.constPlamistry, 7);
        sViewsWithIds.put(com.jaltetra.R.id.palmistryScroll, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must equal the slot count given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 lets the two child bindings be watched as local fields 0 and
        // 1, which onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.jaltetra.databinding.LayoutNumerologyBinding) bindings[3]
            , (com.jaltetra.databinding.LayoutNumerologyBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        this.constNumerology.setTag(null);
        // Registers each child as contained by this binding, so a rebind request from either child
        // is forwarded here.
        setContainedBinding(this.layoutPalmistry);
        setContainedBinding(this.layoutPlam);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // Runs last, after every field and child is in place, because it also invalidates both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, 0x2 or 0x4 bits, since a full rebind covers
                // them.
                mDirtyFlags = 0x8L;
        }
        // The children keep their own dirty state, so they must be invalidated separately.
        layoutPalmistry.invalidateAll();
        layoutPlam.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending work too, even when its own
        // mask is 0.
        if (layoutPalmistry.hasPendingBindings()) {
            return true;
        }
        if (layoutPlam.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With 0x4 set, the mask 0xc tested in executeBindings matches, so the next pass
            // pushes the model to both children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so anything they observe follows this fragment's
        // lifecycle.
        layoutPalmistry.setLifecycleOwner(lifecycleOwner);
        layoutPlam.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPalmistry((com.jaltetra.databinding.LayoutNumerologyBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPlam((com.jaltetra.databinding.LayoutNumerologyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPalmistry(com.jaltetra.databinding.LayoutNumerologyBinding LayoutPalmistry, int fieldId) {
        // Only a whole-binding change (BR._all) from the child marks this binding dirty. Other
        // field ids are ignored and return false.
        if (fieldId == com.jaltetra.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPlam(com.jaltetra.databinding.LayoutNumerologyBinding LayoutPlam, int fieldId) {
        if (fieldId == com.jaltetra.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel viewModel = mViewModel;
        // 0xc is 0x4 | 0x8. For example, a new view model gives 0x4 & 0xc = 0x4, which is
        // non-zero, so both children receive it. A pass where only 0x1 or 0x2 is set skips this
        // block.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutPalmistry.setViewModel(viewModel);
            this.layoutPlam.setViewModel(viewModel);
        }
        // Runs every pass, whatever the mask, so each child carries out its own pending bindings.
        executeBindingsOn(layoutPalmistry);
        executeBindingsOn(layoutPlam);
    }
}
