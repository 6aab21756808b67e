/*
 * Keeps one question card layout in step with a CardModel. It shows the card's image, title and
 * description, and hides the title view when the title is an empty string. The constructor finds
 * the four views, marks everything dirty and asks for a rebind. setData stores a new model and
 * sets bit 0x1, while invalidateAll sets bit 0x2. The library later calls executeBindings, which
 * takes and clears those bits under the lock on this, reads the model once and pushes the values
 * into the views.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemQuestionBindingImpl extends ItemQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2. Afterwards bit 0x1 means the model changed.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into four slots: 0 the root, 1 the title, 2 the
        // question text and 3 the image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, which frees the
        // tag for other use.
        this.decorImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the data variable, the same id setData passes to notifyPropertyChanged. Any
        // other id is refused with false so the caller knows nothing was set.
        if (6 == variableId) {
            setData((com.jaltetra.model.CardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.jaltetra.model.CardModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full refresh intact; for example, after invalidateAll the flags
            // go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and then zeroing under the lock means a setData that arrives during the pass
            // sets 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.CardModel data = mData;
        java.lang.String dataDescriptionString = null;
        int dataTitleEqualsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataTitle = null;
        java.lang.String dataImages = null;
        java.lang.String dataTitleString = null;
        boolean dataTitleEqualsEmpty = false;

        // Mask 0x3 covers a model change and a full refresh, so either one recomputes every value
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, so the image loader and both setText
                // calls receive null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.images
                    dataImages = data.getImages();
                    // read data.titleString
                    dataTitleString = data.getTitleString();
                    // read data.descriptionString
                    dataDescriptionString = data.getDescriptionString();
                }


                // read data.title.equals("")
                dataTitleEqualsEmpty = ((dataTitle) != null) ? (dataTitle.equals("")) : (false);
            // A null title counts as not empty, so only a title of exactly "" hides the view: ""
            // gives GONE, while null or "Q1" gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTitleEqualsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.title.equals("") ? View.GONE : View.VISIBLE
                dataTitleEqualsEmptyViewGONEViewVISIBLE = ((dataTitleEqualsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.decorImage, dataImages, null, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, dataDescriptionString);
            // Visibility follows the title field while the shown text comes from titleString, so
            // the two are taken from different values.
            this.txtTitle.setVisibility(dataTitleEqualsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataTitleString);
        }
    }
}
