/*
 * Keeps a chapter's title and video thumbnail on screen in step with the Chapter held in mItem,
 * using a small set of dirty bits. setItem and invalidateAll mark bits under the object's lock and
 * ask the base class for a rebind. executeBindings later takes and clears those bits, reads the
 * chapter, and pushes the title to the text view and the thumbnail URL to the image view. The
 * constructor maps the inflated views into five slots and calls invalidateAll, so the first pass
 * always fills both views.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Binds the chapter title and thumbnail of item.
 */
public class CourseChapterAdapterBindingImpl extends CourseChapterAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots. The lock and play icons take
        // slots 3 and 4 and go to the base class, while slots 1 and 2 hold the bound text and
        // image views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icLock, 3);
        sViewsWithIds.put(R.id.icPlay, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public CourseChapterAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseChapterAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        // Clears the tag the layout left on the view once mapBindings has used it to place the
        // view in its slot.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.clMain.setTag(null);
        // Stores this binding on the root, so the base lookup methods can return it for this view
        // later.
        setRootTag(root);
        // Without this the dirty bits are never narrowed to a real pass, and the views would stay
        // empty until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests the
                // mask 0x3, so dropping a pending item bit changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the bits under the same lock the writers use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, so the caller can tell the
        // value was not applied.
        if (8 == variableId) {
            setItem((com.jaltetra.model.Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jaltetra.model.Chapter Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the item bit in, so an invalidate bit that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before the views are refreshed; the refresh itself
        // only happens once the rebind runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits under the lock. A setItem that arrives while the views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.Chapter item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemVideoThumbnail = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. For example, after setItem the
        // flags are 0x1, and 0x1 & 0x3 = 1, so both views refresh. A null item leaves both strings
        // null, and they are still pushed below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.video_thumbnail
                    itemVideoThumbnail = item.getVideo_thumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // Passes the thumbnail URL with null and false for the remaining arguments of
            // loadImage.
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.mboundView2, itemVideoThumbnail, null, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
