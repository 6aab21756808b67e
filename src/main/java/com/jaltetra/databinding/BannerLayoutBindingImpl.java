/*
 * Binds one banner view: a constraint-layout root at slot 0 and an image at slot 1, both found by
 * position rather than by id, with no included layouts. Setting data records a dirty bit and
 * schedules a rebind. executeBindings then reads the image string and hands it to
 * BaseBindingAdapter.loadImageBanner. The view model setter only stores its value and never
 * schedules work.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Loads the banner image (data.image) into the image in view slot 1 through the imageBanner
 * binding adapter.
 */
public class BannerLayoutBindingImpl extends BannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Left empty: both bound views are reached by slot index alone.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers root and image; adding bound views requires changing this count and
        // the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, which the 0x5 mask in executeBindings accepts, so
            // an invalidation reloads the image even when data is unchanged.
            mDirtyFlags = 0x4L;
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
        // Id 6 goes to setData and id 22 to setViewModel; any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setData((com.jaltetra.model.BannerData) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.jaltetra.model.BannerData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is the data bit that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        // Unlike setData, this sets no dirty bit, sends no property notification and requests no
        // rebind, so a new view model alone starts no bind pass.
        this.mViewModel = ViewModel;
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
        com.jaltetra.model.BannerData data = mData;
        java.lang.String dataImage = null;

        // 0x5 means data changed (0x1) or a full invalidation (0x4). With mData null, dataImage
        // stays null and loadImageBanner still runs; for example, flags 0x4 with no data pass a
        // null image.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.loadImageBanner(this.mboundView1, dataImage, null, false);
        }
    }
}
