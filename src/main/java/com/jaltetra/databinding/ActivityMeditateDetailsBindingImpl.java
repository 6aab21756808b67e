/*
 * Maps the 22 views of the meditate-details layout into the superclass fields and wires one click
 * path. A single listener object created in the constructor is attached to `clPlay` whenever a
 * full rebind is pending, and its clicks come back through `_internalCallbackOnClick`, which calls
 * `onClickVideoPlay` on the current view model. Setting the view model sets bit 0x1 and requests a
 * rebind, but only bit 0x2 makes `executeBindings` touch a view. Because the callback reads
 * `mViewModel` at click time, a model set later still receives clicks without the listener being
 * reattached.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMeditateDetailsBindingImpl extends ActivityMeditateDetailsBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table covers slots 2 to 21. Slot 0 (`main`) and slot 1 (`clPlay`) have no entry, and
        // the constructor clears their tags after mapping.
        sViewsWithIds.put(com.jaltetra.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.jaltetra.R.id.collapsingToolbar, 3);
        sViewsWithIds.put(com.jaltetra.R.id.ivHeader, 4);
        sViewsWithIds.put(com.jaltetra.R.id.txtBack, 5);
        sViewsWithIds.put(com.jaltetra.R.id.nestedScrollView, 6);
        sViewsWithIds.put(com.jaltetra.R.id.tvTitle, 7);
        sViewsWithIds.put(com.jaltetra.R.id.tvDescription, 8);
        sViewsWithIds.put(com.jaltetra.R.id.llActions, 9);
        sViewsWithIds.put(com.jaltetra.R.id.btnLike, 10);
        sViewsWithIds.put(com.jaltetra.R.id.imgLike, 11);
        sViewsWithIds.put(com.jaltetra.R.id.tvLikes, 12);
        sViewsWithIds.put(com.jaltetra.R.id.btnShare, 13);
        sViewsWithIds.put(com.jaltetra.R.id.imgShare, 14);
        sViewsWithIds.put(com.jaltetra.R.id.tvShare, 15);
        sViewsWithIds.put(com.jaltetra.R.id.btnBookmark, 16);
        sViewsWithIds.put(com.jaltetra.R.id.imgBookMark, 17);
        sViewsWithIds.put(com.jaltetra.R.id.tvBookmark, 18);
        sViewsWithIds.put(com.jaltetra.R.id.imgPlay, 19);
        sViewsWithIds.put(com.jaltetra.R.id.btnPlay, 20);
        sViewsWithIds.put(com.jaltetra.R.id.rvDays, 21);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public ActivityMeditateDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: the root in slot 0 plus slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMeditateDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which matches
        // `onFieldChange` returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.clPlay.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // The listener is created just before this call, so it already exists when the rebind
        // requested here reaches `executeBindings`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that `executeBindings` tests before setting the click listener.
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
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.meditate_detail.MeditateDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.meditate_detail.MeditateDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x2 mask, so the rebind requested here changes no view.
            // Clicks reach the new model because the callback reads `mViewModel` when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.meditate_detail.MeditateDetailsViewModel viewModel = mViewModel;
        // For example, after `invalidateAll` the flags are 0x2, so the listener is attached. After
        // only `setViewModel` the flags are 0x1, and 0x1 & 0x2 = 0, so `clPlay` keeps its current
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clPlay.setOnClickListener(mCallback100);
        }
    }
    /**
     * `sourceId` is not checked, since the one listener here was created with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jaltetra.ui.screens.meditate_detail.MeditateDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check and the call use the same local copy, so the method is called only on the
        // object that passed the check.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // While no view model is set, a click on `clPlay` does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickVideoPlay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
