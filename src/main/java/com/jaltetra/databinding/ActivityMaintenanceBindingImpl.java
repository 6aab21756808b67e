/*
 * Connects the maintenance layout's root and six id-bearing views to the fields of
 * `ActivityMaintenanceBinding`. `mapBindings` fills a 7-slot array whose slot 0 is the root, and
 * the private constructor casts each slot into the superclass. Both variables are only stored by
 * their setters, and `executeBindings` only clears the dirty flags, so this class writes nothing
 * into the views.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table guides `mapBindings`.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.imgLogo, 1);
        sViewsWithIds.put(com.jaltetra.R.id.img_anim, 2);
        sViewsWithIds.put(com.jaltetra.R.id.txtTitle, 3);
        sViewsWithIds.put(com.jaltetra.R.id.txtDesc, 4);
        sViewsWithIds.put(com.jaltetra.R.id.clUpdateInfo, 5);
        sViewsWithIds.put(com.jaltetra.R.id.btnNext, 6);
    }

    public ActivityMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which matches `onFieldChange`
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It keeps `hasPendingBindings` true until
                // `executeBindings` runs.
                mDirtyFlags = 0x4L;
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
        // 19: typeMaintenance
        if (19 == variableId) {
            // Ids 19 and 22 select the two variables, and any other id returns false. The casts
            // expect a `Boolean` and a `MaintenanceViewModel` respectively.
            setTypeMaintenance((java.lang.Boolean) variable);
        }
        // 22: viewModel
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.maintenance.MaintenanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeMaintenance(@Nullable java.lang.Boolean TypeMaintenance) {
        // The value is stored only: no flag is set and no rebind is requested.
        this.mTypeMaintenance = TypeMaintenance;
    }
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.maintenance.MaintenanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 ends the pending state that `hasPendingBindings` reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeMaintenance
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
