/*
 * Connects the kundli matching screen layout to a KundliMatchingViewModel. The constructor pulls
 * 40 view references out of the inflated tree, hands them to the ActivityKundliMatchingBinding
 * superclass and builds eight click listeners. Pending work is kept as bits in mDirtyFlags under a
 * lock: setViewModel and invalidateAll set bits and request a rebind, and executeBindings later
 * takes the bits and clears them. A full pass attaches the click listeners, and either a full pass
 * or a new view model pushes the model into the included user_header binding. Each click returns
 * through _internalCallbackOnClick with its listener's source id, which picks the view model
 * method to call.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so that each com.jaltetra.generated.callback.OnClickListener
 * built in the constructor can call back into this instance with its source id.
 */
public class ActivityKundliMatchingBindingImpl extends ActivityKundliMatchingBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // The user_header layout is included inside the view at slot 1, the toolbar, and its
        // binding is placed at slot 12 of the 40-slot array that mapBindings fills.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {12},
            new int[] {com.jaltetra.R.layout.user_header});
        // Views found by resource id get the fixed slots 11 through 39. The constructor reads each
        // one back at the same index, so changing a number here means changing the matching cast
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.emptyLayout, 11);
        sViewsWithIds.put(com.jaltetra.R.id.tab_layout_menu, 13);
        sViewsWithIds.put(com.jaltetra.R.id.recViewKundali, 14);
        sViewsWithIds.put(com.jaltetra.R.id.clNewMatch, 15);
        sViewsWithIds.put(com.jaltetra.R.id.imgBoyProfile, 16);
        sViewsWithIds.put(com.jaltetra.R.id.clBoyProfileLayout, 17);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyProfile, 18);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyName, 19);
        sViewsWithIds.put(com.jaltetra.R.id.edtBoyName, 20);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyNameError, 21);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyDOB, 22);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyDOBError, 23);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyTOB, 24);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyTOBError, 25);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyPOB, 26);
        sViewsWithIds.put(com.jaltetra.R.id.txtBoyPOBError, 27);
        sViewsWithIds.put(com.jaltetra.R.id.imgGirlProfile, 28);
        sViewsWithIds.put(com.jaltetra.R.id.clGirlProfileLayout, 29);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlProfile, 30);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlName, 31);
        sViewsWithIds.put(com.jaltetra.R.id.edtGirlName, 32);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlNameError, 33);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlDOB, 34);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlDOBError, 35);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlTOB, 36);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlTOBError, 37);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlPOB, 38);
        sViewsWithIds.put(com.jaltetra.R.id.txtGirlPOBError, 39);
    }
    /**
     * There is one listener per clickable view, each carrying a source id from 1 to 8. The number
     * in a field's name does not match its id: mCallback66 carries id 1 and mCallback73 carries id
     * 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks the root view and uses the two tables above to fill a 40-element array.
     * The private constructor then casts each element from that array.
     */
    public ActivityKundliMatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityKundliMatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, id 0, is toolbarLayout. Each
        // argument is cast from its slot in the superclass parameter order, so a slot that holds a
        // different view type throws ClassCastException here. Slot 11 (emptyLayout) is wrapped
        // with ItemEmptyLayoutBinding.bind only when that view was found; otherwise null is
        // passed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (bindings[11] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[11]) : null
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Resets the tag on each view that mapBindings located by tag rather than by id.
        this.btnMatchProfile.setTag(null);
        this.btnNewMatching.setTag(null);
        this.clSavedProfile.setTag(null);
        this.main.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header binding as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.toolbarLayout);
        this.txtViewBoyDOB.setTag(null);
        this.txtViewBoyPOB.setTag(null);
        this.txtViewBoyTOB.setTag(null);
        this.txtViewGirlDOB.setTag(null);
        this.txtViewGirlPOB.setTag(null);
        this.txtViewGirlTOB.setTag(null);
        // Stores this binding on the root view, so looking up the binding for the root returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback67 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback70 = new com.jaltetra.generated.callback.OnClickListener(this, 5);
        mCallback68 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback71 = new com.jaltetra.generated.callback.OnClickListener(this, 6);
        mCallback69 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.jaltetra.generated.callback.OnClickListener(this, 7);
        mCallback66 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.jaltetra.generated.callback.OnClickListener(this, 8);
        // Overwrites the all-ones initial value of mDirtyFlags with the full-pass bit. The first
        // pass therefore wires the listeners and hands the view model to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the header sets bit 0x1, and returning true asks for a rebind. Bit 0x1
     * matches neither mask in executeBindings, so such a pass only runs
     * executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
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
        // Copying and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every use in this pass sees the same reference.
        com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;
        // Listeners are attached only on a full pass (bit 0x4). A view model change alone (0x2)
        // does not reattach them, and it needs no reattaching because each click reads mViewModel
        // when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnMatchProfile.setOnClickListener(mCallback73);
            this.btnNewMatching.setOnClickListener(mCallback66);
            this.txtViewBoyDOB.setOnClickListener(mCallback67);
            this.txtViewBoyPOB.setOnClickListener(mCallback69);
            this.txtViewBoyTOB.setOnClickListener(mCallback68);
            this.txtViewGirlDOB.setOnClickListener(mCallback70);
            this.txtViewGirlPOB.setOnClickListener(mCallback72);
            this.txtViewGirlTOB.setOnClickListener(mCallback71);
        }
        // Mask 0x6 covers the view model bit and the full-pass bit. With flags 0x2, 0x2 & 0x6 =
        // 0x2, so the header gets the new model; with only 0x1, 0x1 & 0x6 = 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the header's pending bindings on every pass, after it may have received the model
        // above.
        executeBindingsOn(toolbarLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickNewMatching();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBoyDateClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBoyBirthTimeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The boy and girl place-of-birth views share one view model method and differ
                // only in the string argument.
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.bottomSheetLocationDialog("boy")
                    viewModel.bottomSheetLocationDialog("boy");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onGirlDateClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onGirlBirthTimeClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.bottomSheetLocationDialog("girl")
                    viewModel.bottomSheetLocationDialog("girl");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached only from btnMatchProfile, whose listener carries id 8.
                    viewModel.onClickMatchProfile();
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
