/*
 * Implements the chat message row binding. The constructor maps the inflated tree into 33 slots,
 * stores the views, creates two click listeners and requests a full first bind. Each setter stores
 * its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under a lock and recomputes only the view groups that depend on the changed
 * variables. Clicks on either view-kundli text are sent to the view model's viewKundli with the
 * kundli id and the message's user id.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

/**
 * Acts as the target of both OnClickListener instances, which call _internalCallbackOnClick with
 * the source id given at construction.
 */
public class ItemVideoChatMessageBindingImpl extends ItemVideoChatMessageBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to slots 21 to 32; bound views fill
        // slots 0 to 20 through mapBindings itself. Each slot number must match the index the
        // private constructor reads. For example, R.id.clAudioviews goes to slot 29, which becomes
        // clAudioviews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSystemGenerateMsg, 21);
        sViewsWithIds.put(R.id.textMessage, 22);
        sViewsWithIds.put(R.id.textMessageAudio, 23);
        sViewsWithIds.put(R.id.mainViewVideo, 24);
        sViewsWithIds.put(R.id.icKundli, 25);
        sViewsWithIds.put(R.id.clTimeLayout, 26);
        sViewsWithIds.put(R.id.mainViewAudio, 27);
        sViewsWithIds.put(R.id.viewLeft, 28);
        sViewsWithIds.put(R.id.clAudioviews, 29);
        sViewsWithIds.put(R.id.icKundliAudio, 30);
        sViewsWithIds.put(R.id.clTimeLayoutAudio, 31);
        sViewsWithIds.put(R.id.viewRight, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * mCallback56 is attached to viewKundli and mCallback57 to viewKundliAudio; their ids 1 and 2
     * pick the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // dirty flag bits: 0x1 data, 0x2 avatar, 0x4 kundliData, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVideoChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count, covering indexes 0 to 32 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemVideoChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to handle. Each argument
        // is cast from the slot recorded for that view, in the same order as the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            );
        // mapBindings has already found each bound view, so the tag it carried from the layout is
        // cleared here.
        this.clImageLayout.setTag(null);
        this.clImageLayoutAudio.setTag(null);
        this.clKundliLayout.setTag(null);
        this.clKundliLayoutAudio.setTag(null);
        this.clReceiverAvatar.setTag(null);
        this.clReceiverAvatarAudio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtKundliDob.setTag(null);
        this.txtKundliDobAudio.setTag(null);
        this.txtKundliGender.setTag(null);
        this.txtKundliGenderAudio.setTag(null);
        this.txtKundliName.setTag(null);
        this.txtKundliNameAudio.setTag(null);
        this.txtKundliPob.setTag(null);
        this.txtKundliPobAudio.setTag(null);
        this.txtKundliTobe.setTag(null);
        this.txtKundliTobeAudio.setTag(null);
        this.txtMessageTime.setTag(null);
        this.txtMessageTimeAudio.setTag(null);
        this.viewKundli.setTag(null);
        this.viewKundliAudio.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of a new one.
        setRootTag(root);
        // listeners
        mCallback56 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, so every view gets its initial value even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x10 is part of every group test in
                // executeBindings (0x19, 0x11, 0x18, 0x14, 0x12, 0x10), so one full pass rewrites
                // all bound views.
                mDirtyFlags = 0x10L;
        }
        // Only schedules the pass; views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. For example, 6
        // routes to setData. An unknown id returns false, so a caller setting variables
        // generically can tell this layout has no such variable.
        boolean variableSet = true;
        if (6 == variableId) {
            setData((com.jaltetra.model.ChatMessage) variable);
        }
        else if (4 == variableId) {
            setAvatar((java.lang.String) variable);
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

    public void setData(@Nullable com.jaltetra.model.ChatMessage Data) {
        // The field is written outside the lock; only the flag update is synchronized, and
        // executeBindings reads the fields after taking the flags.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's data property react before the views are rebound.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setAvatar(@Nullable java.lang.String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setKundliData(@Nullable com.jaltetra.model.KundaliListModel KundliData) {
        this.mKundliData = KundliData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so nothing outside the setters
     * can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so the whole pass uses one consistent set of values even if a
        // setter runs meanwhile.
        com.jaltetra.model.ChatMessage data = mData;
        java.lang.String avatar = mAvatar;
        com.jaltetra.model.KundaliListModel kundliData = mKundliData;
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        java.lang.String dataMsg = null;
        java.lang.String dataType = null;
        boolean dataTypeContainsMessage = false;
        int dataTypeViewVISIBLEViewGONE = 0;
        java.lang.String dataTime = null;
        java.lang.String safeTimeDataTime = null;
        com.jaltetra.local.AppPreferencesHelper viewModelPref = null;
        com.jaltetra.model.UserData viewModelPrefUserdata = null;
        java.lang.String viewModelPrefUserdataUser_type = null;
        boolean userTypeContainsUser = false;
        int userTypeViewGONEViewVISIBLE = 0;
        java.lang.String kundliDataDob = null;
        java.lang.String kundliDataBirth_place = null;
        java.lang.String kundliDataName = null;
        java.lang.String kundliDataGender = null;
        java.lang.String kundliDataBirth_time = null;
        java.lang.String dobText = null;
        java.lang.String pobText = null;
        java.lang.String genderText = null;
        java.lang.String tobText = null;
        boolean dataIsSystem = false;
        boolean messageOrSystem = false;
        int messageOrSystemViewGONEViewVISIBLE = 0;

        // 0x19 is data, view model or full rebind. The time text needs both data and the view
        // model, and the user-type check needs the view model.
        if ((dirtyFlags & 0x19L) != 0) {

            // 0x11 is data or full rebind. Message text, type and the derived visibilities depend
            // only on data.
            if ((dirtyFlags & 0x11L) != 0) {
                if (data != null) {
                    // read data.msg
                    dataMsg = data.getMsg();
                    // read data.type
                    dataType = data.getType();
                }
                // A null data or null type leaves contains false, so the row is treated as a
                // non-message.
                if (dataType != null) {
                    // read data.type.contains("message")
                    dataTypeContainsMessage = dataType.contains("message");
                }
                // These extra bits record which branch was taken. Only 0x20, the non-message case,
                // is tested later, to decide whether isSystem must be read.
                if (dataTypeContainsMessage) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                // read data.type.contains("message") ? View.VISIBLE : View.GONE
                dataTypeViewVISIBLEViewGONE = ((dataTypeContainsMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Read whenever this outer block runs, so a view-model-only change still reformats the
            // time with the current data.
            if (data != null) {
                // read data.time
                dataTime = data.getTime();
            }
            // With no view model the time text stays null.
            if (viewModel != null) {
                // read viewModel::safeTime(data.time)
                safeTimeDataTime = viewModel.safeTime(dataTime);
            }

            // 0x18 is view model or full rebind. Every step of the pref, userdata and user_type
            // chain is null-guarded, so a null anywhere leaves the flag false.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pref
                    viewModelPref = viewModel.getPref();
                }
                if (viewModelPref != null) {
                    // read viewModel.pref.userdata
                    viewModelPrefUserdata = viewModelPref.getUserdata();
                }
                if (viewModelPrefUserdata != null) {
                    // read viewModel.pref.userdata.user_type
                    viewModelPrefUserdataUser_type = viewModelPrefUserdata.getUser_type();
                }
                if (viewModelPrefUserdataUser_type != null) {
                    // read viewModel.pref.userdata.user_type.contains("user")
                    userTypeContainsUser = viewModelPrefUserdataUser_type.contains("user");
                }
                // Bits 0x100 and 0x80 are recorded but not tested again in this method.
                if (userTypeContainsUser) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                // read viewModel.pref.userdata.user_type.contains("user") ? View.GONE : View.VISIBLE
                userTypeViewGONEViewVISIBLE = ((userTypeContainsUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x14 is kundli data or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            if (kundliData != null) {
                kundliDataDob = kundliData.getDob();
                kundliDataBirth_place = kundliData.getBirth_place();
                kundliDataName = kundliData.getName();
                // Gender comes from firstLetterCapital() rather than a plain getter.
                kundliDataGender = kundliData.firstLetterCapital();
                kundliDataBirth_time = kundliData.getBirth_time();
            }
            // String concatenation turns a null into the text "null". With no kundli data every
            // label reads, for example, "DOB: null".
            dobText = "DOB: " + kundliDataDob;
            pobText = "POB: " + kundliDataBirth_place;
            genderText = "GENDER: " + kundliDataGender;
            tobText = "TOB: " + kundliDataBirth_time;
        }
        // data.isSystem is only read when the type is not a message
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x20 is only set inside the 0x11 block, so a change to the view model, avatar or
            // kundli data alone never reads isSystem.
            if (data != null) {
                dataIsSystem = data.isSystem();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Message types short-circuit to true. Otherwise isSystem decides: for example, type
            // "image" with isSystem false gives false, and the image views show.
            messageOrSystem = ((dataTypeContainsMessage) ? (true) : (dataIsSystem));
            if (messageOrSystem) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // So a message shows the kundli card and hides the image, an ordinary non-message
            // hides the card and shows the image, and a non-message system item hides both.
            messageOrSystemViewGONEViewVISIBLE = ((messageOrSystem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The image views are sized and loaded even when hidden. The message text is passed to
            // loadImage as the image source, with a placeholder drawable.
            this.clImageLayout.setVisibility(messageOrSystemViewGONEViewVISIBLE);
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.clImageLayout, dataMsg, com.jaltetra.R.drawable.astro_placeholder_gallery, false, 10f);
            this.clImageLayoutAudio.setVisibility(messageOrSystemViewGONEViewVISIBLE);
            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.clImageLayoutAudio, dataMsg, com.jaltetra.R.drawable.astro_placeholder_gallery, false, 10f);
            // The opposite rule from the image views: the kundli cards show only for types
            // containing "message".
            this.clKundliLayout.setVisibility(dataTypeViewVISIBLEViewGONE);
            this.clKundliLayoutAudio.setVisibility(dataTypeViewVISIBLEViewGONE);
        }
        // 0x12 is avatar or full rebind. The avatar string goes to the circular loader with no
        // placeholder for both avatar views.
        if ((dirtyFlags & 0x12L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.loadCircularImage(this.clReceiverAvatar, avatar, null, false);
            com.jaltetra.ui.base.BaseBindingAdapter.loadCircularImage(this.clReceiverAvatarAudio, avatar, null, false);
        }
        // Each kundli label and its Audio twin receive the same text.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliDob, dobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliDobAudio, dobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliGender, genderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliGenderAudio, genderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliName, kundliDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliNameAudio, kundliDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliPob, pobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliPobAudio, pobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliTobe, tobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliTobeAudio, tobText);
        }
        // Runs when data, view model or a full rebind is pending, matching the block that computed
        // the time.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessageTime, safeTimeDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessageTimeAudio, safeTimeDataTime);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.viewKundli.setVisibility(userTypeViewGONEViewVISIBLE);
            this.viewKundliAudio.setVisibility(userTypeViewGONEViewVISIBLE);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.viewKundli.setOnClickListener(mCallback56);
            this.viewKundliAudio.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing for their own view. If the view model, kundli data and
        // message are all non-null, they call viewKundli(kundli id, message user id). Otherwise
        // the click is ignored without any feedback.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
                // kundliData
                com.jaltetra.model.KundaliListModel kundliData = mKundliData;
                // data
                com.jaltetra.model.ChatMessage data = mData;
                // data.user_id
                java.lang.String dataUser_id = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null && kundliData != null
                boolean viewModelJavaLangObjectNullKundliDataJavaLangObjectNull = false;
                // kundliData.kundli_Id
                java.lang.String kundliDataKundli_Id = null;
                // kundliData != null
                boolean kundliDataJavaLangObjectNull = false;

                // Both objects must exist before kundli_Id can be read and viewKundli called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                kundliDataJavaLangObjectNull = (kundliData) != (null);
                viewModelJavaLangObjectNullKundliDataJavaLangObjectNull = (viewModelJavaLangObjectNull) && (kundliDataJavaLangObjectNull);


                if (viewModelJavaLangObjectNullKundliDataJavaLangObjectNull) {


                    // read kundliData.kundli_Id
                    kundliDataKundli_Id = kundliData.getKundli_Id();
                    // When data is null, the kundli id has been read but viewKundli is not called.
                    if (data != null) {
                        // read data.user_id
                        dataUser_id = data.getUser_id();


                        // read viewModel::viewKundli(kundli_Id, user_id)
                        viewModel.viewKundli(kundliDataKundli_Id, dataUser_id);
                    }
                }
                break;
            }
            // Same logic as case 1, triggered from viewKundliAudio.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
                // kundliData
                com.jaltetra.model.KundaliListModel kundliData = mKundliData;
                // kundliData != null
                boolean kundliDataJavaLangObjectNull = false;
                // kundliData.kundli_Id
                java.lang.String kundliDataKundli_Id = null;
                // data
                com.jaltetra.model.ChatMessage data = mData;
                // data.user_id
                java.lang.String dataUser_id = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null && kundliData != null
                boolean viewModelJavaLangObjectNullKundliDataJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                kundliDataJavaLangObjectNull = (kundliData) != (null);
                viewModelJavaLangObjectNullKundliDataJavaLangObjectNull = (viewModelJavaLangObjectNull) && (kundliDataJavaLangObjectNull);


                if (viewModelJavaLangObjectNullKundliDataJavaLangObjectNull) {


                    // read kundliData.kundli_Id
                    kundliDataKundli_Id = kundliData.getKundli_Id();
                    if (data != null) {
                        // read data.user_id
                        dataUser_id = data.getUser_id();


                        // read viewModel::viewKundli(kundli_Id, user_id)
                        viewModel.viewKundli(kundliDataKundli_Id, dataUser_id);
                    }
                }
                break;
            }
        }
    }
}
