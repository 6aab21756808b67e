/*
 * Concrete gallery binding whose one expression feeds the url variable into
 * BaseBindingAdapter.loadImage on ivGallery. setUrl, or setVariable with id 20, stores the string,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. When
 * executeBindings runs, it takes and clears the flags under the lock and calls loadImage if either
 * bit is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Loads the url variable into the zoomable image.
 */
public class BottomSheetViewGalleryBindingImpl extends BottomSheetViewGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivGallery is absent from this map because it carries an expression; it still lands in
        // slot 1, which the constructor casts to ZoomageView, so the ids here start at 2.
        sViewsWithIds.put(R.id.imgNext, 2);
        sViewsWithIds.put(R.id.imgPrev, 3);
        sViewsWithIds.put(R.id.ivCross, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
        sViewsWithIds.put(R.id.rvGalleryList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetViewGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, ivGallery and the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetViewGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.jsibbold.zoomage.ZoomageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once mapBindings has built the array, the tags on the two views it locates without an id
        // entry are cleared.
        this.ivGallery.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass calls loadImage even before setUrl, with url still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 test in executeBindings, and that pass reads the current mUrl anyway.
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
        // 20 is the id this class routes to setUrl, the same id setUrl notifies; any other id
        // leaves the binding unchanged and returns false.
        if (20 == variableId) {
            // A non-String value makes this cast throw ClassCastException.
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUrl(@Nullable java.lang.String Url) {
        // The field is written before the lock is taken; the lock guards only the flags.
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 20 that url changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(20);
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
            // Copying and clearing under one lock means a setUrl during the pass sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;

        // 0x3 covers both bits: for example, setUrl alone leaves 0x1, and 0x1 & 0x3 = 1, so the
        // image reloads; a pass with flags 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {

            // The url is passed even when null; the remaining arguments are fixed for this layout.
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.ivGallery, url, null, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
