/*
 * Binds one sent chat message row. It keeps the inputs from ItemMessageSentBinding, decides which
 * views a change affects, and writes the kundli card text and visibility. Setters record a dirty
 * bit and request a rebind. executeBindings consumes the bits and recomputes only the affected
 * groups: card visibility from the message, labels from the kundli data, and the viewKundliAudio
 * button's visibility from the view model's stored user type. The constructor's invalidateAll
 * forces a first full pass that also attaches the click listener. Clicks route to
 * _internalCallbackOnClick, which calls viewModel.viewKundli.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

public class ItemMessageSentBindingImpl extends ItemMessageSentBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 20 are looked up by these view IDs. Slot 0 is the root and slots 1 to 7 are
        // the kundli card views, matched to the parent constructor's parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clLayout, 8);
        sViewsWithIds.put(R.id.constLayout, 9);
        sViewsWithIds.put(R.id.textMessage, 10);
        sViewsWithIds.put(R.id.popMessageReceived, 11);
        sViewsWithIds.put(R.id.clImage, 12);
        sViewsWithIds.put(R.id.imageMessage, 13);
        sViewsWithIds.put(R.id.clAudio, 14);
        sViewsWithIds.put(R.id.btnNoteDownload, 15);
        sViewsWithIds.put(R.id.btnPlay, 16);
        sViewsWithIds.put(R.id.icWave, 17);
        sViewsWithIds.put(R.id.chronometer, 18);
        sViewsWithIds.put(R.id.icKundliAudio, 19);
        sViewsWithIds.put(R.id.textMessageTime, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only listener, attached to viewKundliAudio on a full refresh and built with this binding
     * and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 21-slot array (indices 0 to 20) from root, which the private constructor
     * then unpacks.
     */
    public ItemMessageSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemMessageSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ItemMessageSentBinding's constructor order. For example, slot 1 becomes
        // clKundliLayoutAudio, slot 7 viewKundliAudio, and slots 2 to 6 the name, gender, dob,
        // tobe and pob labels. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.Chronometer) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Clears the lookup tags on the views found by tag, then links root back to this binding.
        this.clKundliLayoutAudio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtKundliDobAudio.setTag(null);
        this.txtKundliGenderAudio.setTag(null);
        this.txtKundliNameAudio.setTag(null);
        this.txtKundliPobAudio.setTag(null);
        this.txtKundliTobeAudio.setTag(null);
        this.viewKundliAudio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds bits. Because 0x8 is inside every mask tested later
                // (0x9, 0xa, 0xc, 0x8), the next pass recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is left, including the -1L start value before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 goes to setItem, 12 to setKundliData and 22 to setViewModel. Other ids return false. A
     * value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((com.jaltetra.model.ChatMessage) variable);
        }
        else if (12 == variableId) {
            setKundliData((com.jaltetra.model.KundaliListModel) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jaltetra.model.ChatMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 with 0x8 forms mask 0x9, which controls clKundliLayoutAudio visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setKundliData(@Nullable com.jaltetra.model.KundaliListModel KundliData) {
        this.mKundliData = KundliData;
        synchronized(this) {
            // Bit 0x2 with 0x8 forms mask 0xa, which refreshes the five labels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 with 0x8 forms mask 0xc, which refreshes viewKundliAudio visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so edits inside the bound objects show only after the
        // matching setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together under the lock keeps bits set by a setter during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.ChatMessage item = mItem;
        java.lang.String dobKundli = null;
        java.lang.String genderKundli = null;
        boolean itemIsKundliJavaLangObjectNullboolean0 = false;
        boolean userTypeContainsUser = false;
        java.lang.String pobKundli = null;
        com.jaltetra.model.KundaliListModel kundliData = mKundliData;
        java.lang.String nameKundli = null;
        int itemIsKundliJavaLangObjectNullboolean0itemIsKundliBoolean64ViewVISIBLEViewGONE = 0;
        int typeUserViewGONEViewVISIBLE = 0;
        com.jaltetra.local.AppPreferencesHelper pref = null;
        java.lang.String tobKundli = null;
        com.jaltetra.model.UserData userdata = null;
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        java.lang.String userType = null;
        java.lang.String kundliDataDob = null;
        java.lang.String kundliDataBirthPlace = null;
        java.lang.String kundliDataName = null;
        java.lang.String kundliDataFirstLetterCapital = null;
        java.lang.String kundliDataBirthTime = null;
        java.lang.String TMPkundliDataDob0 = null;
        java.lang.String TMPkundliDataBirthPlace2 = null;
        java.lang.String TMPkundliDataFirstLetterCapital3 = null;
        java.lang.String TMPkundliDataBirthTime1 = null;

        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero, so this block
        // runs while the 0xa and 0xc blocks are skipped. A null item counts as not kundli and
        // hides the card.
        if ((dirtyFlags & 0x9L) != 0) {
            // read item.isKundli
            if (item != null) {
                itemIsKundliJavaLangObjectNullboolean0 = item.isKundli();
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (itemIsKundliJavaLangObjectNullboolean0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read item.isKundli ? View.VISIBLE : View.GONE
            itemIsKundliJavaLangObjectNullboolean0itemIsKundliBoolean64ViewVISIBLEViewGONE = ((itemIsKundliJavaLangObjectNullboolean0) ? (android.view.View.VISIBLE) : android.view.View.GONE);
        }
        // A null kundliData makes each prefixed label read like TOB: null, because Java
        // concatenation prints null. The name view gets null directly.
        if ((dirtyFlags & 0xaL) != 0) {



                if (kundliData != null) {
                    // read kundliData.dob
                    kundliDataDob = kundliData.getDob();
                    // read kundliData.birth_place
                    kundliDataBirthPlace = kundliData.getBirth_place();
                    // read kundliData.name
                    kundliDataName = kundliData.getName();
                    // read kundliData.firstLetterCapital()
                    kundliDataFirstLetterCapital = kundliData.firstLetterCapital();
                    // read kundliData.birth_time
                    kundliDataBirthTime = kundliData.getBirth_time();
                }


                // read ("DOB: ") + (kundliData.dob)
                TMPkundliDataDob0 = ("DOB: ") + (kundliDataDob);
                // read ("POB: ") + (kundliData.birth_place)
                TMPkundliDataBirthPlace2 = ("POB: ") + (kundliDataBirthPlace);
                // read ("GENDER: ") + (kundliData.firstLetterCapital())
                TMPkundliDataFirstLetterCapital3 = ("GENDER: ") + (kundliDataFirstLetterCapital);
                // read ("TOB: ") + (kundliData.birth_time)
                TMPkundliDataBirthTime1 = ("TOB: ") + (kundliDataBirthTime);
            dobKundli = TMPkundliDataDob0;
            pobKundli = TMPkundliDataBirthPlace2;
            genderKundli = TMPkundliDataFirstLetterCapital3;
            tobKundli = TMPkundliDataBirthTime1;
            nameKundli = kundliDataName;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Each step of the viewModel, pref, userdata, user_type chain is guarded, so a
                // null at any point leaves the result false.
                if (viewModel != null) {
                    // read viewModel.pref
                    pref = viewModel.getPref();
                }


                if (pref != null) {
                    // read pref.userdata
                    userdata = pref.getUserdata();
                }


                if (userdata != null) {
                    // read userdata.user_type
                    userType = userdata.getUser_type();
                }


                // Substring match: any user_type containing user, such as superuser, hides the
                // view; no user type shows it.
                if (userType != null) {
                    // read userType.contains("user")
                    userTypeContainsUser = userType.contains("user");
                }


                if ((dirtyFlags & 0xcL) != 0) {
                    if (userTypeContainsUser) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read userType.contains("user") ? View.GONE : View.VISIBLE
                typeUserViewGONEViewVISIBLE = ((userTypeContainsUser) ? (android.view.View.GONE) : android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Views are written only for groups whose mask matched, leaving the rest untouched.
            this.clKundliLayoutAudio.setVisibility(itemIsKundliJavaLangObjectNullboolean0itemIsKundliBoolean64ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliDobAudio, dobKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliGenderAudio, genderKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliNameAudio, nameKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliPobAudio, pobKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliTobeAudio, tobKundli);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full refresh, since it is fixed after construction.
            this.viewKundliAudio.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // GONE when user_type contains user, VISIBLE otherwise.
            this.viewKundliAudio.setVisibility(typeUserViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        // kundliData
        com.jaltetra.model.KundaliListModel kundliData = mKundliData;
        // item
        com.jaltetra.model.ChatMessage item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Proceeds only with both a view model and kundli data. viewKundli then gets the kundli id
        // from kundliData and the user id from the message. If the message is null, nothing is
        // called. sourceId is ignored.
        if (viewModelJavaLangObjectNull && kundliData != null) {




                // viewModel.viewKundli(kundliData.kundli_Id,item.user_id)
                java.lang.String kundliDataKundli_Id = null;
                java.lang.String itemUser_id = null;

                kundliDataKundli_Id = kundliData.getKundli_Id();
                if (item != null) {
                    itemUser_id = item.getUser_id();

                    viewModel.viewKundli(kundliDataKundli_Id, itemUser_id);
                }
        }
    }
}
