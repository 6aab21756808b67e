/*
 * Concrete binding for fragment_learn. mapBindings fills a 7-slot array from the root, and the
 * private constructor passes the views to the superclass. It keeps for itself the ConstraintLayout
 * in slot 1, which has no entry in sViewsWithIds. executeBindings writes nothing to the views, so
 * the dirty flag only records that a bind is pending, and setViewModel only stores the reference.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class FragmentLearnBindingImpl extends FragmentLearnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 6. Slot 0 is the root SwipeRefreshLayout and slot 1 the inner
     * ConstraintLayout, both found without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.welcomeTxt, 3);
        sViewsWithIds.put(R.id.recWelcome, 4);
        sViewsWithIds.put(R.id.popularTxt, 5);
        sViewsWithIds.put(R.id.recPopularCourse, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the inner ConstraintLayout and the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // emptyLayout gets a binding only if slot 2 was found; otherwise null is passed for it.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags on the two views that mapBindings located without an id.
        this.mboundView1.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough because nothing is bound. Any nonzero value keeps
                // hasPendingBindings true.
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
        // 22 is the viewModel id; any other id returns false.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.dashboard.learn_fragment.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.dashboard.learn_fragment.LearnViewModel ViewModel) {
        // Only the reference is stored, with no rebind, since executeBindings reads no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
