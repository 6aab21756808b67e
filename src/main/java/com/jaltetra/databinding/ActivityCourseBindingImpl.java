/*
 * Gives the course layout its concrete binding: it locates the views, registers the included
 * header as a child binding and forwards the screen's view model into it. setViewModel sets bit
 * 0x2 and invalidateAll sets 0x4. executeBindings pushes the view model to the header when either
 * bit is set, then runs the header's own pending bindings. A change reported by the header sets
 * bit 0x1 through onFieldChange.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ActivityCourseBindingImpl extends ActivityCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the toolbar at slot 1 hosts the user header include, whose binding
        // lands at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {3},
            new int[] {R.layout.user_header});
        // Only slots 2 and 4 are found by id; slot 2 is a plain view that the constructor wraps in
        // its own empty-layout binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.recCourseChapter, 4);
    }

    public ActivityCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty-layout binding is created only when its view was found, otherwise null is
        // passed for it.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[3]
            );
        // main and toolbar are not in the id map; their tags are cleared after mapping.
        this.main.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it matches the 0x6 test in executeBindings, so the
                // first pass pushes the view model even when none has been set.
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
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.learn_course.LearnCourseSavedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * After this call the flags hold 0x2, which matches 0x6, so the next pass calls
     * toolbarLayout.setViewModel with the new value.
     */
    public void setViewModel(@Nullable com.jaltetra.ui.screens.learn_course.LearnCourseSavedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Only a fieldId of 0 on the header binding sets bit 0x1 and counts as handled.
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
        // Copies and clears the flags under the lock, so a setter called mid-pass is caught by the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.learn_course.LearnCourseSavedViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header's own bindings in the same pass so it shows the view model just pushed.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
