/*
 * Concrete binding for the astrologer side menu: the constructor gathers 27 views into a bindings
 * array, hands them to the abstract parent and schedules a first bind. Setting viewModel sets flag
 * 0x2 and requests a rebind. executeBindings then follows viewModel.pref to the user's image URL,
 * the user's name and the app version name, and writes them into cimgUser, txtAstroName and
 * txtNewVersion. The dirty flags are shared by the setters and executeBindings, and access to them
 * is synchronized on the binding.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

public class NavSideMenuAstrologerBindingImpl extends NavSideMenuAstrologerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 26 are views found by id. Slots 0 to 3 (the root ScrollView, cimgUser,
        // txtAstroName and txtNewVersion) have no entry here.
        sViewsWithIds.put(R.id.user_header, 4);
        sViewsWithIds.put(R.id.txtProfile, 5);
        sViewsWithIds.put(R.id.clProfileView, 6);
        sViewsWithIds.put(R.id.constName, 7);
        sViewsWithIds.put(R.id.imgVerify, 8);
        sViewsWithIds.put(R.id.btnViewProfile, 9);
        sViewsWithIds.put(R.id.clGallery, 10);
        sViewsWithIds.put(R.id.rvGalleryList, 11);
        sViewsWithIds.put(R.id.rv_sidemenu, 12);
        sViewsWithIds.put(R.id.clContactUs, 13);
        sViewsWithIds.put(R.id.txtConnect_with_us, 14);
        sViewsWithIds.put(R.id.cl_bottom, 15);
        sViewsWithIds.put(R.id.img_nav_facebook, 16);
        sViewsWithIds.put(R.id.img_nav_twitter, 17);
        sViewsWithIds.put(R.id.img_nav_instagram, 18);
        sViewsWithIds.put(R.id.img_nav_youtube, 19);
        sViewsWithIds.put(R.id.img_nav_telegram, 20);
        sViewsWithIds.put(R.id.img_nav_whatsapp, 21);
        sViewsWithIds.put(R.id.txtAppVersion, 22);
        sViewsWithIds.put(R.id.clUpdateLayout, 23);
        sViewsWithIds.put(R.id.imgRocket, 24);
        sViewsWithIds.put(R.id.txtAppUpdate, 25);
        sViewsWithIds.put(R.id.btnUpdate, 26);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NavSideMenuAstrologerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: one more than 26, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NavSideMenuAstrologerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the id table. For example, btnUpdate comes from slot 26
        // because R.id.btnUpdate maps to 26. The argument order follows the parent constructor,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The four slots outside the id table have their tags cleared once captured: the root and
        // the three views that executeBindings writes to.
        this.cimgUser.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAstroName.setTag(null);
        this.txtNewVersion.setTag(null);
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // Comes last so that the first bind sees every field assigned; it replaces the all-ones
        // start value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all flag. It alone satisfies the 0x6 mask in
                // executeBindings, so all three bound views are rewritten even if viewModel never
                // changed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23: viewModelDashboard, 22: viewModel
        if (23 == variableId) {
            setViewModelDashboard((com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelDashboard(@Nullable com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel ViewModelDashboard) {
        // Stores the reference only: no flag is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModelDashboard = ViewModelDashboard;
    }
    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 records that viewModel changed; the OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for the viewModel property, then asks the base class to
        // schedule executeBindings.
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
            // Reading and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrefGetAppSettingAndroidVersionName = null;
        java.lang.String viewModelPrefGetUserdataGetName = null;
        com.jaltetra.model.UserData viewModelPrefGetUserdata = null;
        java.lang.String versionText = null;
        java.lang.String viewModelPrefGetUserdataGetImageUrl = null;
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        com.jaltetra.local.AppPreferencesHelper viewModelPref = null;
        com.jaltetra.model.AppSettingModel viewModelPrefGetAppSetting = null;

        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the chain
        // below is evaluated; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each read runs only when the object before it is non-null; a null anywhere
                // leaves the dependent strings null instead of throwing.
                if (viewModel != null) {
                    // read viewModel.pref
                    viewModelPref = viewModel.getPref();
                }


                if (viewModelPref != null) {
                    // read viewModel.pref.appSetting
                    viewModelPrefGetAppSetting = viewModelPref.getAppSetting();
                    // read viewModel.pref.userdata
                    viewModelPrefGetUserdata = viewModelPref.getUserdata();
                }


                if (viewModelPrefGetAppSetting != null) {
                    // read viewModel.pref.appSetting.android_version_name
                    viewModelPrefGetAppSettingAndroidVersionName = viewModelPrefGetAppSetting.getAndroid_version_name();
                }


                if (viewModelPrefGetUserdata != null) {
                    // read viewModel.pref.userdata.imageUrl
                    viewModelPrefGetUserdataGetImageUrl = viewModelPrefGetUserdata.getImageUrl();
                    // read viewModel.pref.userdata.Name
                    viewModelPrefGetUserdataGetName = viewModelPrefGetUserdata.getName();
                }


                // "Version " + viewModel.pref.appSetting.android_version_name
                versionText = "Version " + viewModelPrefGetAppSettingAndroidVersionName;
        }
        // Uses the same mask as above, so the views are written exactly when the values were
        // recomputed; a null URL or name is still passed on to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.cimgUser, viewModelPrefGetUserdataGetImageUrl, null, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAstroName, viewModelPrefGetUserdataGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewVersion, versionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelDashboard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
