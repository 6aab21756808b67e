/*
 * Connects eight views of the login/sign-up layout to actions on LoginSignUpViewModel. The public
 * constructor collects the view tree into a 38-slot array and hands the slots to the parent's
 * fields. It then clears binding tags, builds eight OnClickListener objects numbered 1 to 8, and
 * calls invalidateAll. Dirty bits in mDirtyFlags, changed only under synchronized(this), record
 * pending work: 0x1 marks a new view model and 0x2 a full refresh. executeBindings consumes these
 * bits and attaches the listeners when 0x2 is set. A click comes back to _internalCallbackOnClick
 * with its number, which reads mViewModel at that moment and calls the matching method, doing
 * nothing while no model is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Implementing Listener lets each com.jaltetra.generated.callback.OnClickListener call back into
 * _internalCallbackOnClick with the number it was built with.
 */
public class ActivityLoginSignUpBindingImpl extends ActivityLoginSignUpBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings has no included layouts to handle for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array. Slots 9 to 37 hold views found by id;
     * slots 0 to 8 are left for the root and the eight clickable views, which are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clPhoneNumber, 9);
        sViewsWithIds.put(R.id.imgLogo, 10);
        sViewsWithIds.put(R.id.txtContinueNumber, 11);
        sViewsWithIds.put(R.id.txtContinueNumberDes, 12);
        sViewsWithIds.put(R.id.txtPhoneError, 13);
        sViewsWithIds.put(R.id.constPhoneLayout, 14);
        sViewsWithIds.put(R.id.cardViewMobile, 15);
        sViewsWithIds.put(R.id.txtNineOne, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.et_Mobile, 18);
        sViewsWithIds.put(R.id.constReferralRoot, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.constReferalCode, 21);
        sViewsWithIds.put(R.id.cardViewRefferalCode, 22);
        sViewsWithIds.put(R.id.edtTextRefferalCode, 23);
        sViewsWithIds.put(R.id.constReferCode, 24);
        sViewsWithIds.put(R.id.txtReferCode, 25);
        sViewsWithIds.put(R.id.txtCode, 26);
        sViewsWithIds.put(R.id.txtTerm, 27);
        sViewsWithIds.put(R.id.clOtp, 28);
        sViewsWithIds.put(R.id.clMainLayout, 29);
        sViewsWithIds.put(R.id.imgLogoVerify, 30);
        sViewsWithIds.put(R.id.txtViewPleaseEnterOtp, 31);
        sViewsWithIds.put(R.id.txtViewEnterCodeText, 32);
        sViewsWithIds.put(R.id.txtViewMobileNumber, 33);
        sViewsWithIds.put(R.id.pinView, 34);
        sViewsWithIds.put(R.id.wrongOtpTxt, 35);
        sViewsWithIds.put(R.id.resendOTPLayout, 36);
        sViewsWithIds.put(R.id.txt_ResendContent, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an array of 38 slots (indexes 0 to 37), using tags for
     * slots 0 to 8 and sViewsWithIds for the rest. The array is then passed to the private
     * constructor.
     */
    public ActivityLoginSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, so a layout whose view types
     * differ from these casts fails here with ClassCastException. The 0 passed as the local field
     * count matches onFieldChange, which watches nothing.
     */
    private ActivityLoginSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.chaos.view.PinView) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            );
        // Removes the binding tags that mapBindings used to find slots 0 to 8, so these views'
        // tags no longer hold those markers.
        this.btnRegister.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resendOTPTv.setTag(null);
        this.txtApply.setTag(null);
        this.txtBack.setTag(null);
        this.txtHaveAlreadyHaveAccount.setTag(null);
        this.txtRemove.setTag(null);
        this.txtSkip.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding from that view
        // returns this object instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback49 = new com.jaltetra.generated.callback.OnClickListener(this, 6);
        mCallback47 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.jaltetra.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.jaltetra.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.jaltetra.generated.callback.OnClickListener(this, 8);
        // Sets bit 0x2 so the first executeBindings pass attaches every click listener.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which replaces the all-ones starting value of
     * mDirtyFlags, and any 0x1 bit, with the single full-refresh bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after leaving the lock, so scheduling the rebind does not happen while this
        // binding is locked.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from invalidateAll or setViewModel until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 22 is the id of the viewModel variable, the same id setViewModel announces. Any other id
     * returns false and changes nothing, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then ORs in 0x1 under the lock. It announces property 22 and
     * requests a rebind. Because executeBindings acts only on 0x2, that pass just clears the
     * flags; the listeners already attached pick up the new model at click time.
     */
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Always false: this binding has no observable fields, so no field change can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change made while the pass runs sets fresh
     * bits for the next pass instead of being lost. For example, after the constructor the flags
     * are 0x2 and the listeners are attached; after a later setViewModel the flags are 0x1 and no
     * view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh; they never depend on the model, so a
        // model change alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRegister.setOnClickListener(mCallback49);
            this.btnSubmit.setOnClickListener(mCallback50);
            this.resendOTPTv.setOnClickListener(mCallback51);
            this.txtApply.setOnClickListener(mCallback47);
            this.txtBack.setOnClickListener(mCallback44);
            this.txtHaveAlreadyHaveAccount.setOnClickListener(mCallback46);
            this.txtRemove.setOnClickListener(mCallback48);
            this.txtSkip.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId outside 1 to 8 matches no case and the click is ignored.
        switch(sourceId) {
            // Reached from txtBack.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                // The model is read once into a local, so the null check and the call use the same
                // reference even if setViewModel runs in between. While no model is set, the click
                // does nothing; the same holds in every case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBack();
                }
                break;
            }
            // Reached from txtSkip.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSkip();
                }
                break;
            }
            // Reached from txtHaveAlreadyHaveAccount, and calls the no-argument
            // applyReferCodeClick, unlike case 4.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.applyReferCodeClick();
                }
                break;
            }
            // Reached from txtApply; passes edtTextRefferalCode so the model receives the referral
            // code input view itself.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.applyReferCodeClick(edtTextRefferalCode);
                }
                break;
            }
            // Reached from txtRemove.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.removeReferCodeClick();
                }
                break;
            }
            // Reached from btnRegister.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.doLoginUser();
                }
                break;
            }
            // Reached from btnSubmit.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.enterOtp();
                }
                break;
            }
            // Reached from resendOTPTv.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.login_signup.LoginSignUpViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resendOtp();
                }
                break;
            }
        }
    }
}
