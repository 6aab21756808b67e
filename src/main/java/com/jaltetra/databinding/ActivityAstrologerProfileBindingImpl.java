/*
 * Binds the astrologer profile screen to an AstrologerProfileViewModel and an
 * AstrologerprofileModel: it copies profile fields into text and image views and sends two button
 * clicks back to the view model. At construction the layout tree is scanned once into a 70-slot
 * array. Those slots go to the base class as typed view fields, and then a full rebind is
 * requested. Setters record which input changed in a bit mask guarded by synchronizing on this
 * binding. executeBindings later takes and clears that mask and updates only the views whose
 * inputs are marked. The included user_header binding receives the view model, follows this
 * binding's lifecycle owner and has its own pending bindings run at the end of each pass.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;
import com.jaltetra.generated.callback.OnClickListener;

public class ActivityAstrologerProfileBindingImpl extends ActivityAstrologerProfileBinding implements OnClickListener.Listener {

    /**
     * Describes the one include in this layout, so mapBindings can build a nested binding for it
     * instead of storing a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but no binding expression;
     * mapBindings uses it to place those views in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size matches the 70 slots passed to mapBindings in the public constructor; both must
        // cover every index used below and in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(70);
        // The view in slot 1 (the toolbar) hosts the user_header layout, whose binding object is
        // stored in slot 17 and later cast to UserHeaderBinding as toolbarLayout.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {17},
            new int[] {R.layout.user_header});
        // Id-only views fill slots 18 to 69, after the bound views in slots 0 to 16 and the
        // include in slot 17, so no two views share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clUpdateLayout, 18);
        sViewsWithIds.put(R.id.imgCamera, 19);
        sViewsWithIds.put(R.id.tvAbout, 20);
        sViewsWithIds.put(R.id.clAbout, 21);
        sViewsWithIds.put(R.id.edAbout, 22);
        sViewsWithIds.put(R.id.tvCategory, 23);
        sViewsWithIds.put(R.id.recCategory, 24);
        sViewsWithIds.put(R.id.txtViewCallPrice, 25);
        sViewsWithIds.put(R.id.clCallPrice, 26);
        sViewsWithIds.put(R.id.edtCallPrice, 27);
        sViewsWithIds.put(R.id.txtViewViewChatPrice, 28);
        sViewsWithIds.put(R.id.clChatPrice, 29);
        sViewsWithIds.put(R.id.edtChatPrice, 30);
        sViewsWithIds.put(R.id.svMain, 31);
        sViewsWithIds.put(R.id.clProfileView, 32);
        sViewsWithIds.put(R.id.clAstroDetail, 33);
        sViewsWithIds.put(R.id.constName, 34);
        sViewsWithIds.put(R.id.tvName, 35);
        sViewsWithIds.put(R.id.tvPhone, 36);
        sViewsWithIds.put(R.id.tvEmail, 37);
        sViewsWithIds.put(R.id.clAstroCallDetail, 38);
        sViewsWithIds.put(R.id.tvChatPrice, 39);
        sViewsWithIds.put(R.id.txtViewChatPrice, 40);
        sViewsWithIds.put(R.id.view, 41);
        sViewsWithIds.put(R.id.txtAstroFee, 42);
        sViewsWithIds.put(R.id.viewDivide, 43);
        sViewsWithIds.put(R.id.tvVideo, 44);
        sViewsWithIds.put(R.id.txtViewVideo, 45);
        sViewsWithIds.put(R.id.viewCall, 46);
        sViewsWithIds.put(R.id.tvVoicePrice, 47);
        sViewsWithIds.put(R.id.txtAstroCallPrice, 48);
        sViewsWithIds.put(R.id.clAstroBio, 49);
        sViewsWithIds.put(R.id.titleBio, 50);
        sViewsWithIds.put(R.id.titleBioValue, 51);
        sViewsWithIds.put(R.id.clAstroExperience, 52);
        sViewsWithIds.put(R.id.tvExperience, 53);
        sViewsWithIds.put(R.id.clAstroAccountDetail, 54);
        sViewsWithIds.put(R.id.tvAccountHolderName, 55);
        sViewsWithIds.put(R.id.tvBankName, 56);
        sViewsWithIds.put(R.id.tvAccountNo, 57);
        sViewsWithIds.put(R.id.tvIfscCode, 58);
        sViewsWithIds.put(R.id.tvAccountType, 59);
        sViewsWithIds.put(R.id.tvBankProof, 60);
        sViewsWithIds.put(R.id.clAstroLanguageDetail, 61);
        sViewsWithIds.put(R.id.tvLanguageKnown, 62);
        sViewsWithIds.put(R.id.recLanguage, 63);
        sViewsWithIds.put(R.id.clAstroExpertise, 64);
        sViewsWithIds.put(R.id.tvExpertise, 65);
        sViewsWithIds.put(R.id.recExpertise, 66);
        sViewsWithIds.put(R.id.clAstroSkills, 67);
        sViewsWithIds.put(R.id.tvSkills, 68);
        sViewsWithIds.put(R.id.recSkills, 69);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the experience text view, which has a binding expression but no public field in the
     * base class, so it is kept here to receive the "Yrs" text.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * mCallback38 carries source id 1 (update button, submit) and mCallback39 carries source id 2
     * (view-profile button, edit profile); both report to _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings walks the inflated root once and returns the 70-slot array that the private
     * constructor unpacks by index.
     */
    public ActivityAstrologerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private ActivityAstrologerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the header include, watched as local
        // field id 0 in onFieldChange. The casts are positional and must follow the base
        // constructor's parameter order, so reordering slots means editing both places.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (android.widget.ScrollView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[59]
            , (com.google.android.material.textview.MaterialTextView) bindings[56]
            , (com.google.android.material.textview.MaterialTextView) bindings[60]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[65]
            , (com.google.android.material.textview.MaterialTextView) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[62]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[68]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[43]
            );
        // Clears the tags that marked bound views in the inflated layout, now that mapBindings has
        // used them to find each view's slot.
        this.btnUpdate.setTag(null);
        this.btnViewProfile.setTag(null);
        this.cimgUser.setTag(null);
        this.imgAstroPick.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header include as a child of this binding, so its changes are reported
        // through onFieldChange and its bindings run inside this binding's pass.
        setContainedBinding(this.toolbarLayout);
        this.txtViewAccountHolderName.setTag(null);
        this.txtViewAccountNo.setTag(null);
        this.txtViewAccountType.setTag(null);
        this.txtViewBankName.setTag(null);
        this.txtViewBankProof.setTag(null);
        this.txtViewEmail.setTag(null);
        this.txtViewIfscCode.setTag(null);
        this.txtViewName.setTag(null);
        this.txtViewPhone.setTag(null);
        this.txtViewVoicePrice.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        // Listeners are created once here and attached to the buttons only on a full rebind, so
        // the same objects stay in place across later partial rebinds.
        mCallback38 = new OnClickListener(this, 1);
        // Runs last because it touches toolbarLayout and schedules a rebind, which needs every
        // field above to be assigned.
        invalidateAll();
    }

    /**
     * Dirty bits used throughout: 0x1 header include changed, 0x2 view model set, 0x4 profile data
     * set, 0x8 full rebind. Assigning 0x8 (not OR-ing it) replaces the all-ones starting value and
     * any pending bits, because a full rebind covers all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if the header include still
     * has unexecuted bindings; the flag check is done under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 22 goes to the view model and 17 to the profile data, the same
     * ids the setters pass to notifyPropertyChanged. Any other id returns false so the caller
     * knows it was not consumed; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel) variable);
        }
        else if (17 == variableId) {
            setProfileData((com.jaltetra.model.AstrologerprofileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x2, so the executeBindings that requestRebind schedules
     * reads the new value. Null is accepted and makes later clicks do nothing.
     */
    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x4: executeBindings rereads every profile field, and with null it
     * falls back to the defaults shown there.
     */
    public void setProfileData(@Nullable com.jaltetra.model.AstrologerprofileModel ProfileData) {
        this.mProfileData = ProfileData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header include so that its LiveData-backed bindings observe the
     * same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header include, is observed; any other id returns false, meaning no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; changes to single
     * properties of the include return false. No mask in executeBindings tests 0x1; the include's
     * own work is done by executeBindingsOn.
     */
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the marked changes to the views on the binding pass; the masks below decide which
     * groups of views are touched.
     */
    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter called while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValOfExperience = null;
        java.lang.String profileDataMobile = null;
        java.lang.String profileDataEmail_id = null;
        java.lang.String priceText = null;
        java.lang.String profileDataAccount_type = null;
        java.lang.String profileDataCall_charges = null;
        java.lang.String profileDataName = null;
        java.lang.String profileDataAccount_number = null;
        java.lang.String profileDataIfsc_code = null;
        java.lang.String profileDataAccount_holder_name = null;
        java.lang.String profileDataBank_name = null;
        java.lang.String profileDataBankProof = null;
        java.lang.String profileDataExperience = null;
        // Experience is read as a double and defaults to 0.0 when there is no profile data.
        double profileDataExperienceJavaLangDouble0 = 0.0;
        com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel viewModel = mViewModel;
        java.lang.String stringValOfCall_charges = null;
        java.lang.String profileDataProfile = null;
        com.jaltetra.model.AstrologerprofileModel profileData = mProfileData;

        // 0xc is profile data (0x4) or full rebind (0x8). Example: after only setProfileData,
        // flags are 0x4; 0x4 & 0xc is nonzero, so the texts are rebuilt, while 0x4 & 0x8 and 0x4 &
        // 0xa are zero, so listeners and the header view model are left alone.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null profile data the getters are skipped and the strings stay null.
                // String.valueOf on a null reference yields "null", so the price becomes "₹null"
                // and experience "0.0 Yrs". With call_charges "500" and experience 5.0 the results
                // are "₹500" and "5.0 Yrs".
                if (profileData != null) {
                    // read profileData.mobile
                    profileDataMobile = profileData.getMobile();
                    // read profileData.email_id
                    profileDataEmail_id = profileData.getEmail_id();
                    // read profileData.account_type
                    profileDataAccount_type = profileData.getAccount_type();
                    // read profileData.call_charges
                    profileDataCall_charges = profileData.getCall_charges();
                    // read profileData.name
                    profileDataName = profileData.getName();
                    // read profileData.account_number
                    profileDataAccount_number = profileData.getAccount_number();
                    // read profileData.ifsc_code
                    profileDataIfsc_code = profileData.getIfsc_code();
                    // read profileData.account_holder_name
                    profileDataAccount_holder_name = profileData.getAccount_holder_name();
                    // read profileData.bank_name
                    profileDataBank_name = profileData.getBank_name();
                    // read profileData.bankProof
                    profileDataBankProof = profileData.getBankProof();
                    // read profileData.experience
                    profileDataExperienceJavaLangDouble0 = profileData.getExperience();
                    // read profileData.profile
                    profileDataProfile = profileData.getProfile();
                }


                // read String.valueOf(profileData.call_charges)
                stringValOfCall_charges = java.lang.String.valueOf(profileDataCall_charges);
                // read String.valueOf(profileData.experience)
                stringValOfExperience = java.lang.String.valueOf(profileDataExperienceJavaLangDouble0);


                // read ("₹") + (String.valueOf(profileData.call_charges))
                priceText = ("₹") + (stringValOfCall_charges);
                // read (String.valueOf(profileData.experience)) + (" Yrs")
                profileDataExperience = (stringValOfExperience) + (" Yrs");
        }

        // Listeners are attached only on a full rebind (0x8), which the constructor's
        // invalidateAll guarantees happens on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnUpdate.setOnClickListener(mCallback38);
            this.btnViewProfile.setOnClickListener(mCallback39);
        }
        // Same 0xc mask as the value computation above, so these views are written exactly when
        // their source strings were recomputed.
        if ((dirtyFlags & 0xcL) != 0) {

            // The same profile value feeds both the round user image and the larger astrologer
            // picture.
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.cimgUser, profileDataProfile, null, false, null);
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.imgAstroPick, profileDataProfile, null, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, profileDataExperience);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewAccountHolderName, profileDataAccount_holder_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewAccountNo, profileDataAccount_number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewAccountType, profileDataAccount_type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewBankName, profileDataBank_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewBankProof, profileDataBankProof);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewEmail, profileDataEmail_id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewIfscCode, profileDataIfsc_code);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewName, profileDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewPhone, profileDataMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViewVoicePrice, priceText);
        }
        // 0xa is view model (0x2) or full rebind (0x8); the header include is handed the same view
        // model this binding holds, including null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header include's pending bindings within this pass, so it updates in the same
        // frame as the rest of the screen.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source ids come from the OnClickListener objects built in the constructor: 1 is the
        // update button, 2 the view-profile button. The view model is read at click time, so a
        // later setViewModel takes effect without reattaching listeners.
        switch(sourceId) {
            case 1: {

                com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel != null);
                // A click that arrives while no view model is set is dropped without error.
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.onSubmitClick();
                }
                break;
            }
            // Same null check as case 1, then asks the view model to open profile editing.
            case 2: {

                com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // viewModel != null

                    viewModel.clickOnEditProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
