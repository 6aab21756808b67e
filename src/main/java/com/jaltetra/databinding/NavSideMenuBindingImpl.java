/*
 * Binds the side menu, whose root is a ScrollView. It locates 22 child views by id, hands them to
 * the base class, and accepts two view models through setVariable. No layout expression reads
 * either view model, so the setters only store the reference and executeBindings has nothing to
 * copy. The dirty mask only keeps hasPendingBindings and the rebind cycle working as they do for
 * other bindings.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

public class NavSideMenuBindingImpl extends NavSideMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. The slot numbers must line up with the
        // order of the casts in the private constructor, where slot 1 becomes the first view
        // argument, slot 2 the second, and so on.
        sViewsWithIds.put(R.id.btnNo, 1);
        sViewsWithIds.put(R.id.btnUpdate, 2);
        sViewsWithIds.put(R.id.cimg_user, 3);
        sViewsWithIds.put(R.id.clBottom, 4);
        sViewsWithIds.put(R.id.clContactUs, 5);
        sViewsWithIds.put(R.id.clProfileView, 6);
        sViewsWithIds.put(R.id.clUpdateLayout, 7);
        sViewsWithIds.put(R.id.icEdit, 8);
        sViewsWithIds.put(R.id.img_nav_facebook, 9);
        sViewsWithIds.put(R.id.img_nav_instagram, 10);
        sViewsWithIds.put(R.id.img_nav_telegram, 11);
        sViewsWithIds.put(R.id.img_nav_twitter, 12);
        sViewsWithIds.put(R.id.img_nav_whatsapp, 13);
        sViewsWithIds.put(R.id.img_nav_youtube, 14);
        sViewsWithIds.put(R.id.rv_sidemenu, 15);
        sViewsWithIds.put(R.id.txtAppUpdate, 16);
        sViewsWithIds.put(R.id.txtConnect_with_us, 17);
        sViewsWithIds.put(R.id.txtMobileNo, 18);
        sViewsWithIds.put(R.id.txtNewVersion, 19);
        sViewsWithIds.put(R.id.txtUserName, 20);
        sViewsWithIds.put(R.id.txtVersion, 21);
        sViewsWithIds.put(R.id.user_header, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NavSideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots: the root at 0 plus the 22 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NavSideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type. A slot that holds a different widget fails here
        // with ClassCastException, so any widget change in the layout must be mirrored in this
        // list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Slot 0 holds the root ScrollView, which is kept only here and has no public field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag. Bits 0x1 and 0x2 belong to viewModel and
                // viewModelDashboard, following the mapping below.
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
        // 22 selects the BaseViewModel and 23 selects the DashboardViewModel. Pairing an id with
        // the wrong type throws ClassCastException, and unknown ids return false.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.base.BaseViewModel) variable);
        }
        else if (23 == variableId) {
            setViewModelDashboard((com.jaltetra.ui.screens.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        // Only the reference is stored. No expression reads it, so no rebind is requested.
        this.mViewModel = ViewModel;
    }
    public void setViewModelDashboard(@Nullable com.jaltetra.ui.screens.dashboard.DashboardViewModel ViewModelDashboard) {
        this.mViewModelDashboard = ViewModelDashboard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings return false. There are no view updates
            // to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModelDashboard
        flag 2 (0x4L): null
    flag mapping end*/
}
