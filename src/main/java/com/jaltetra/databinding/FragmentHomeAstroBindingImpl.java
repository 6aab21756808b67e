/*
 * Binds the home dashboard layout whose views are listed in sViewsWithIds. The public constructor
 * has mapBindings walk the root view into a 19-slot array, placing each view at its index, and the
 * private constructor passes those slots to the superclass fields. executeBindings writes nothing
 * to any view, so the dirty flag only records whether a bind is pending. setViewModel just stores
 * the view model, without marking anything dirty or requesting a rebind.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class FragmentHomeAstroBindingImpl extends FragmentHomeAstroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * SwipeRefreshLayout, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.banner_card, 2);
        sViewsWithIds.put(R.id.clCheckBoxLayout, 3);
        sViewsWithIds.put(R.id.clVideo, 4);
        sViewsWithIds.put(R.id.switchVideo, 5);
        sViewsWithIds.put(R.id.clAudio, 6);
        sViewsWithIds.put(R.id.switchAudio, 7);
        sViewsWithIds.put(R.id.clChat, 8);
        sViewsWithIds.put(R.id.switchChat, 9);
        sViewsWithIds.put(R.id.clWaiting, 10);
        sViewsWithIds.put(R.id.switchWaiting, 11);
        sViewsWithIds.put(R.id.recViewContainer, 12);
        sViewsWithIds.put(R.id.clTotalEarning, 13);
        sViewsWithIds.put(R.id.txtTotalEaring, 14);
        sViewsWithIds.put(R.id.clTodayEarning, 15);
        sViewsWithIds.put(R.id.txtTodayEaring, 16);
        sViewsWithIds.put(R.id.clRating, 17);
        sViewsWithIds.put(R.id.txtRating, 18);
    }

    public FragmentHomeAstroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root at 0 plus the 18 id'd views at 1 through 18. It has to
        // grow if an entry is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeAstroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields. The casts follow the superclass parameter
        // order, not slot order, so a wrong index here can throw a ClassCastException or wire a
        // field to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag ever set. Any nonzero value makes hasPendingBindings return
                // true until executeBindings zeroes it.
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
        // 22 is the viewModel variable id. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.dashboard.home.HomeAstroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.dashboard.home.HomeAstroViewModel ViewModel) {
        // Only the reference is stored, with no dirty bit or rebind, because executeBindings reads
        // no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing observed and every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
