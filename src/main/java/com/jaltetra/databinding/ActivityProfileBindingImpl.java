/*
 * Concrete binding for the profile layout: mapBindings walks the inflated tree once, using the
 * include table and id-to-slot map below, and fills a 37-slot array whose entries the constructor
 * casts into the parent's fields. On rebinding it copies the date of birth, name and mobile number
 * from viewModel.getPref().getUserdata() into three text views and passes the view model to the
 * nested header binding. It also attaches four click listeners that forward to view-model methods.
 * A long of dirty flags, read and written under synchronized(this), decides which steps run: 0x1
 * for a header change, 0x2 for a new view model and 0x4 for a full invalidation.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1, the toolbar, holds an include of user_header whose binding occupies slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {8},
            new int[] {com.jaltetra.R.layout.user_header});
        // Views found by id fill slots 9 to 36; slots 0 to 7 are the tagged views main, toolbar,
        // edtFullName, edtDob, edtPhone, btnLogout, btnDelete and btnUpdate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.scrollView, 9);
        sViewsWithIds.put(com.jaltetra.R.id.ivProfile, 10);
        sViewsWithIds.put(com.jaltetra.R.id.btnEditProfile, 11);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewFullName, 12);
        sViewsWithIds.put(com.jaltetra.R.id.clFullName, 13);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewDob, 14);
        sViewsWithIds.put(com.jaltetra.R.id.clDob, 15);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewGender, 16);
        sViewsWithIds.put(com.jaltetra.R.id.clGender, 17);
        sViewsWithIds.put(com.jaltetra.R.id.edtGender, 18);
        sViewsWithIds.put(com.jaltetra.R.id.edtGenderdrop, 19);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewPhone, 20);
        sViewsWithIds.put(com.jaltetra.R.id.clPhone, 21);
        sViewsWithIds.put(com.jaltetra.R.id.txtNineOne, 22);
        sViewsWithIds.put(com.jaltetra.R.id.view1, 23);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewRelation, 24);
        sViewsWithIds.put(com.jaltetra.R.id.clRelation, 25);
        sViewsWithIds.put(com.jaltetra.R.id.edtRelation, 26);
        sViewsWithIds.put(com.jaltetra.R.id.edtRelationDrop, 27);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewEducation, 28);
        sViewsWithIds.put(com.jaltetra.R.id.clEducation, 29);
        sViewsWithIds.put(com.jaltetra.R.id.edtEducation, 30);
        sViewsWithIds.put(com.jaltetra.R.id.edtEducationdrop, 31);
        sViewsWithIds.put(com.jaltetra.R.id.txtOccupation, 32);
        sViewsWithIds.put(com.jaltetra.R.id.clOccupation, 33);
        sViewsWithIds.put(com.jaltetra.R.id.edtOccupation, 34);
        sViewsWithIds.put(com.jaltetra.R.id.edtOccupationdrop, 35);
        sViewsWithIds.put(com.jaltetra.R.id.clUpdateLayout, 36);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Click listeners are created once in the constructor and attached only when bit 0x4 is set;
     * each carries the source id that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 matches the IncludedLayouts size: one slot per mapped view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, slot 0 for the header; argument order follows the parent
        // constructor, so bindings[6] becomes btnDelete, bindings[5] btnLogout and bindings[0] the
        // root main.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.Spinner) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Spinner) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.Spinner) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.Spinner) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.view.View) bindings[23]
            );
        // These are the tagged slots other than the header; their mapping tags are cleared once
        // the views are captured.
        this.btnDelete.setTag(null);
        this.btnLogout.setTag(null);
        this.btnUpdate.setTag(null);
        this.edtDob.setTag(null);
        this.edtFullName.setTag(null);
        this.edtPhone.setTag(null);
        this.main.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header as observed field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Source ids are 1 for edtDob, 2 for btnLogout, 3 for btnDelete and 4 for btnUpdate,
        // matching the assignments in executeBindings and the cases in _internalCallbackOnClick.
        mCallback1 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x4 and schedules a rebind, so the first pass both attaches the listeners and
        // fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x6 and the 0x4 tests in executeBindings, so every block
                // runs.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work counts as pending, because executeBindings runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but the viewModel one, telling the caller the variable is not
        // part of this layout; a non-ProfileViewModel object makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 22 is the generated id of the viewModel variable
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.profile_screen.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.profile_screen.ProfileViewModel ViewModel) {
        // Only bit 0x2 is set, so the next pass refreshes the texts and the header's model but
        // does not reattach listeners; the click handlers read mViewModel at click time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the header binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0, the header, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 and returns true so a rebind is scheduled; other field ids return false. 0x1
     * matches neither 0x6 nor 0x4, so such a rebind only reruns the header.
     */
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrefUserdataDob = null;
        java.lang.String viewModelPrefUserdataMobileNumber = null;
        java.lang.String viewModelPrefUserdataName = null;
        com.jaltetra.local.AppPreferencesHelper viewModelPref = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.jaltetra.ui.screens.profile_screen.ProfileViewModel viewModel = mViewModel;
        com.jaltetra.model.UserData viewModelPrefUserdata = null;

        // Runs on 0x2 or 0x4; for example, after setViewModel dirtyFlags is 0x2 and 0x2 & 0x6 =
        // 0x2, so values are read, while a header-only change gives 0x1 & 0x6 = 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each step is null-guarded: a null view model, preferences helper or user data
                // leaves all three strings null instead of throwing.
                if (viewModel != null) {
                    // read viewModel.getPref()
                    viewModelPref = viewModel.getPref();
                }


                if (viewModelPref != null) {
                    // read viewModel.getPref().getUserdata()
                    viewModelPrefUserdata = viewModelPref.getUserdata();
                }


                // Values are read once per pass; later changes to the user data show only after
                // setViewModel or invalidateAll marks the binding dirty again.
                if (viewModelPrefUserdata != null) {
                    // read viewModel.getPref().getUserdata().getDob()
                    viewModelPrefUserdataDob = viewModelPrefUserdata.getDob();
                    // read viewModel.getPref().getUserdata().getMobileNumber()
                    viewModelPrefUserdataMobileNumber = viewModelPrefUserdata.getMobileNumber();
                    // read viewModel.getPref().getUserdata().getName()
                    viewModelPrefUserdataName = viewModelPrefUserdata.getName();
                }
        }
        // Listeners never change, so they are set only on a full invalidation; 0x2 & 0x4 = 0, so
        // setViewModel skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDelete.setOnClickListener(mCallback3);
            this.btnLogout.setOnClickListener(mCallback2);
            this.btnUpdate.setOnClickListener(mCallback4);
            this.edtDob.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged; a null
            // string leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDob, viewModelPrefUserdataDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFullName, viewModelPrefUserdataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPrefUserdataMobileNumber);
            // The header receives the same view model, null included.
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs on every pass, so a header-only change (bit 0x1) still rebinds the header.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Receives clicks by source id; an id with no case does nothing. Each case reads mViewModel at
     * click time, so a model set after the listeners were attached is used, and a click while it
     * is null is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is btnLogout.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.jaltetra.ui.screens.profile_screen.ProfileViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.onLogoutClick();
                }
                break;
            }
            // Source 1 is edtDob.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.jaltetra.ui.screens.profile_screen.ProfileViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.selectDOB();
                }
                break;
            }
            // Source 4 is btnUpdate.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.jaltetra.ui.screens.profile_screen.ProfileViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.onUpdateClick();
                }
                break;
            }
            // Source 3 is btnDelete.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.jaltetra.ui.screens.profile_screen.ProfileViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.onClickDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
