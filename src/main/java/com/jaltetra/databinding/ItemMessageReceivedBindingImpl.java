/*
 * Binds one received chat message row. It holds the row's views and takes three inputs: a
 * ChatMessage, a KundaliListModel and a BaseViewModel. It writes them into the kundli card views.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. The
 * constructor calls invalidateAll, so the first pass fills every view and attaches the click
 * listener. Clicks on viewKundliAudio come back through _internalCallbackOnClick, which reads the
 * same three fields to call viewModel.viewKundli.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

public class ItemMessageReceivedBindingImpl extends ItemMessageReceivedBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is handed null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slots 8 to 21 are
        // found by these IDs. Slot 0 (the root) and slots 1 to 7 (the views the bindings write to)
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 8);
        sViewsWithIds.put(R.id.clMain, 9);
        sViewsWithIds.put(R.id.textMessageReceived, 10);
        sViewsWithIds.put(R.id.popMessageReceived, 11);
        sViewsWithIds.put(R.id.ic_view, 12);
        sViewsWithIds.put(R.id.clImage, 13);
        sViewsWithIds.put(R.id.imageMessage, 14);
        sViewsWithIds.put(R.id.clAudio, 15);
        sViewsWithIds.put(R.id.btnNoteDownload, 16);
        sViewsWithIds.put(R.id.btnPlay, 17);
        sViewsWithIds.put(R.id.icWave, 18);
        sViewsWithIds.put(R.id.chronometer, 19);
        sViewsWithIds.put(R.id.icKundliAudio, 20);
        sViewsWithIds.put(R.id.textMessageTime, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the only click listener, attached to viewKundliAudio on a full refresh. It is built
     * with this binding and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 22-slot array (indices 0 to 21), which the private
     * constructor unpacks into typed view fields.
     */
    public ItemMessageReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMessageReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, so moving a slot or a
        // view type breaks the cast or wires the wrong view. The leading 0 is the count of
        // observable fields.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.Chronometer) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Clears the tags on the views located by tag; setRootTag then links root back to this
        // binding.
        this.clKundliLayoutAudio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtKundliDobAudio.setTag(null);
        this.txtKundliGenerAudio.setTag(null);
        this.txtKundliNameAudio.setTag(null);
        this.txtKundliPobAudio.setTag(null);
        this.txtKundliTobeAudio.setTag(null);
        this.viewKundliAudio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the initial -1L, with 0x8. Every mask
                // tested in executeBindings (0x9, 0xa, 0xc, 0x8) contains 0x8, so the next pass
                // recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 11 goes to setItems, 12 to setKundliData and 22 to
     * setViewModel. Any other id returns false. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItems((com.jaltetra.model.ChatMessage) variable);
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

    public void setItems(@Nullable com.jaltetra.model.ChatMessage Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x1 marks the message as changed; with 0x8 it forms mask 0x9, which drives the
            // card visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setKundliData(@Nullable com.jaltetra.model.KundaliListModel KundliData) {
        this.mKundliData = KundliData;
        synchronized(this) {
            // Bit 0x2 marks the kundli data; mask 0xa drives the five label texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jaltetra.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model; mask 0xc drives viewKundliAudio visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, changes made inside the bound objects are not
        // seen. Only calling a setter again refreshes the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.ChatMessage items = mItems;
        java.lang.String dobKundli = null;
        java.lang.String genderKundli = null;
        boolean itemsItemsIsKundliJavaLangObjectNullboolean0 = false;
        boolean userTypeContainsUser = false;
        java.lang.String pobKundli = null;
        com.jaltetra.model.KundaliListModel kundliData = mKundliData;
        java.lang.String nameKundli = null;
        int itemsItemsIsKundliJavaLangObjectNullboolean0itemsIsKundliBoolean64ViewVISIBLEViewGONE = 0;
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

        // Runs when the message changed or on a full refresh. A null items leaves the flag false.
        // Example: isKundli() true gives View.VISIBLE; false or no message gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            // read items.isKundli
            if (items != null) {
                itemsItemsIsKundliJavaLangObjectNullboolean0 = items.isKundli();
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (itemsItemsIsKundliJavaLangObjectNullboolean0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read items.isKundli ? View.VISIBLE : View.GONE
            itemsItemsIsKundliJavaLangObjectNullboolean0itemsIsKundliBoolean64ViewVISIBLEViewGONE = ((itemsItemsIsKundliJavaLangObjectNullboolean0) ? (android.view.View.VISIBLE) : android.view.View.GONE);
        }
        // Java string concatenation turns a null value into the text null. So with no kundliData
        // the labels read like DOB: null, while the name view gets null.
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



                // Walks viewModel, pref, userdata and user_type, stopping at the first null; any
                // null leaves userTypeContainsUser false.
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


                // contains is a substring test, so a user_type such as superuser also matches and
                // hides the view. A null anywhere in the chain shows it.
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
            // Each view is written only when its mask matched, so views whose inputs did not
            // change are left alone.
            this.clKundliLayoutAudio.setVisibility(itemsItemsIsKundliJavaLangObjectNullboolean0itemsIsKundliBoolean64ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliDobAudio, dobKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliGenerAudio, genderKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliNameAudio, nameKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliPobAudio, pobKundli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKundliTobeAudio, tobKundli);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh, since the listener never changes after
            // construction.
            this.viewKundliAudio.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // GONE when user_type contains user, VISIBLE otherwise.
            this.viewKundliAudio.setVisibility(typeUserViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // kundliData
        com.jaltetra.model.KundaliListModel kundliData = mKundliData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jaltetra.ui.base.BaseViewModel viewModel = mViewModel;
        // items
        com.jaltetra.model.ChatMessage items = mItems;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Needs both a view model and kundli data. The kundli id comes from kundliData and the
        // user id from the message. With no message the click does nothing. sourceId is not read,
        // so every call takes this same path.
        if (viewModelJavaLangObjectNull && kundliData != null) {




                // viewModel.viewKundli(kundliData.kundli_Id,items.user_id)
                java.lang.String kundliDataKundli_Id = null;
                java.lang.String itemsUser_id = null;

                kundliDataKundli_Id = kundliData.getKundli_Id();
                if (items != null) {
                    itemsUser_id = items.getUser_id();

                    viewModel.viewKundli(kundliDataKundli_Id, itemsUser_id);
                }
        }
    }
}
