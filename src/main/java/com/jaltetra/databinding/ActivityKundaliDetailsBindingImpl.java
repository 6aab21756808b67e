/*
 * Binds the kundali details screen to four variables (a Panchang, an AstroDetails, a BasicDetails
 * and a KundaliDetailsViewModel) and to an included user_header binding that sits inside the
 * toolbar. Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the flags and clears them, reads only the models whose
 * bits are set, and writes the resulting strings into text views. Bit 0x20 comes only from
 * invalidateAll; it is part of every mask and is the only trigger for attaching the ten click
 * listeners. Clicks reach _internalCallbackOnClick with a source id from 1 to 10 and are forwarded
 * to the view model when one is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Implements the Listener interface so each com.jaltetra.generated.callback.OnClickListener built
 * in the constructor can call back into _internalCallbackOnClick with its own id. The named views
 * such as btnBasic, txtTithi and toolbarLayout, and the variables mPanchang, mAstroDetail,
 * mBasicDetail and mViewModel, are inherited fields filled through the super call. This class
 * keeps only the untitled text views and the listeners.
 */
public class ActivityKundaliDetailsBindingImpl extends ActivityKundaliDetailsBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: slot 1 of the bindings array (the Toolbar) contains one
     * user_header include, whose binding object is placed in slot 44 and later exposed as
     * toolbarLayout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 45 to 81 for views that carry an id but no bound expression, so
     * mapBindings can still hand them to the constructor. Slots 0 to 43 are views found through
     * binding tags, and 44 is the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 82 must equal the count passed to mapBindings and cover the highest slot used
        // (81, bottomContainer); a smaller value would leave the higher slots out of the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(82);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {44},
            new int[] {R.layout.user_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMainLayout, 45);
        sViewsWithIds.put(R.id.clTopBtnLayout, 46);
        sViewsWithIds.put(R.id.viewBasic, 47);
        sViewsWithIds.put(R.id.viewCharts, 48);
        sViewsWithIds.put(R.id.viewDasha, 49);
        sViewsWithIds.put(R.id.viewVarshphal, 50);
        sViewsWithIds.put(R.id.scChartLayout, 51);
        sViewsWithIds.put(R.id.clBottomBtnLayout, 52);
        sViewsWithIds.put(R.id.viewLagna, 53);
        sViewsWithIds.put(R.id.viewNavamsa, 54);
        sViewsWithIds.put(R.id.viewDivisional, 55);
        sViewsWithIds.put(R.id.txtChartHeader, 56);
        sViewsWithIds.put(R.id.recDivisional, 57);
        sViewsWithIds.put(R.id.imgChart, 58);
        sViewsWithIds.put(R.id.kundliChart, 59);
        sViewsWithIds.put(R.id.recPlanets, 60);
        sViewsWithIds.put(R.id.scBasicLayout, 61);
        sViewsWithIds.put(R.id.txtBasicDetails, 62);
        sViewsWithIds.put(R.id.llBasicDetails, 63);
        sViewsWithIds.put(R.id.txtPanchangDetails, 64);
        sViewsWithIds.put(R.id.llPanchangDetails, 65);
        sViewsWithIds.put(R.id.txtNakPart, 66);
        sViewsWithIds.put(R.id.txtVaarVedic, 67);
        sViewsWithIds.put(R.id.txtAvakhadaDetails, 68);
        sViewsWithIds.put(R.id.llAvakhadaDetails, 69);
        sViewsWithIds.put(R.id.scDashaLayout, 70);
        sViewsWithIds.put(R.id.txtDasha, 71);
        sViewsWithIds.put(R.id.recDasha, 72);
        sViewsWithIds.put(R.id.btnDashaLevelUp, 73);
        sViewsWithIds.put(R.id.scReport, 74);
        sViewsWithIds.put(R.id.tvGeneral, 75);
        sViewsWithIds.put(R.id.tvPlanetary, 76);
        sViewsWithIds.put(R.id.rvReport, 77);
        sViewsWithIds.put(R.id.scVarshphal, 78);
        sViewsWithIds.put(R.id.tvDateRange, 79);
        sViewsWithIds.put(R.id.kundliChartVarshPhal, 80);
        sViewsWithIds.put(R.id.bottomContainer, 81);
    }
    // views
    private final com.google.android.material.textview.MaterialTextView mboundView10;
    /**
     * Together with mboundView10, these MaterialTextViews up to mboundView16 have no id and exist
     * only to show BasicDetail values. They are set in the 0x28 block of executeBindings.
     */
    private final com.google.android.material.textview.MaterialTextView mboundView11;
    private final com.google.android.material.textview.MaterialTextView mboundView12;
    private final com.google.android.material.textview.MaterialTextView mboundView13;
    private final com.google.android.material.textview.MaterialTextView mboundView14;
    private final com.google.android.material.textview.MaterialTextView mboundView15;
    private final com.google.android.material.textview.MaterialTextView mboundView16;
    /**
     * mboundView23 through mboundView41 are plain TextViews that each show one AstroDetails
     * property. mboundView34 is the only one fed a converted value: String.valueOf of the int
     * charan.
     */
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView28;
    private final android.widget.TextView mboundView29;
    private final android.widget.TextView mboundView30;
    private final android.widget.TextView mboundView31;
    private final android.widget.TextView mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.TextView mboundView34;
    private final android.widget.TextView mboundView35;
    private final android.widget.TextView mboundView36;
    private final android.widget.TextView mboundView37;
    private final android.widget.TextView mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.TextView mboundView40;
    private final android.widget.TextView mboundView41;
    /**
     * Listener field names run from 90 to 99 and their source ids from 1 to 10, so the id is the
     * suffix minus 89. For example, mCallback94 carries id 5 and is attached to btnReport. The
     * fields are final, so the same objects are reused on every full rebind.
     */
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;

    /**
     * mapBindings walks the inflated view tree under root and fills an 82-slot array. It places
     * tagged views by their tag number, the header include by sIncludes, and id-only views by
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityKundaliDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type the base class expects. The argument order decides which
     * view ends up in which inherited field, so reordering these arguments would bind the wrong
     * views or throw a ClassCastException.
     */
    private ActivityKundaliDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed local fields. That single slot, id 0, is
        // used for the included toolbarLayout, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[73]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (com.jaltetra.utils.KundliChartView) bindings[59]
            , (com.jaltetra.utils.KundliChartView) bindings[80]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (android.widget.ScrollView) bindings[61]
            , (android.widget.ScrollView) bindings[51]
            , (android.widget.ScrollView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.ScrollView) bindings[78]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[79]
            , (com.google.android.material.textview.MaterialTextView) bindings[75]
            , (com.google.android.material.textview.MaterialTextView) bindings[76]
            , (com.google.android.material.textview.MaterialTextView) bindings[68]
            , (com.google.android.material.textview.MaterialTextView) bindings[62]
            , (com.google.android.material.textview.MaterialTextView) bindings[56]
            , (com.google.android.material.textview.MaterialTextView) bindings[71]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[66]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[64]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[67]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[50]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the
        // view's tag free for the rest of the app.
        this.btnBasic.setTag(null);
        this.btnCall.setTag(null);
        this.btnCharts.setTag(null);
        this.btnChat.setTag(null);
        this.btnDasha.setTag(null);
        this.btnDivisional.setTag(null);
        this.btnLagna.setTag(null);
        this.btnNavamsa.setTag(null);
        this.btnReport.setTag(null);
        this.btnVarshphal.setTag(null);
        this.main.setTag(null);
        // The untitled views are not fields of the base class, so they are taken from the bindings
        // array here, using the same slot numbers as their names.
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textview.MaterialTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textview.MaterialTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.textview.MaterialTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.textview.MaterialTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header binding as contained in this one, so rebind requests from the
        // header are routed through this binding rather than scheduled on their own.
        setContainedBinding(this.toolbarLayout);
        this.txtKaran.setTag(null);
        this.txtNakshtra.setTag(null);
        this.txtSunrise.setTag(null);
        this.txtSunset.setTag(null);
        this.txtTithi.setTag(null);
        this.txtYog.setTag(null);
        // Stores this binding as the root view's tag, so a later lookup of the binding from the
        // root view returns this object.
        setRootTag(root);
        // listeners
        mCallback94 = new com.jaltetra.generated.callback.OnClickListener(this, 5);
        // Each listener is created with this binding and a source id. When clicked, it calls
        // _internalCallbackOnClick(id, view), and the switch there decides which view model method
        // runs.
        mCallback95 = new com.jaltetra.generated.callback.OnClickListener(this, 6);
        mCallback92 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        mCallback99 = new com.jaltetra.generated.callback.OnClickListener(this, 10);
        mCallback90 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback96 = new com.jaltetra.generated.callback.OnClickListener(this, 7);
        mCallback98 = new com.jaltetra.generated.callback.OnClickListener(this, 9);
        mCallback97 = new com.jaltetra.generated.callback.OnClickListener(this, 8);
        // Runs last, after every field and listener exists, so the first executeBindings can
        // attach the listeners. It replaces the all-ones value from the mDirtyFlags initializer
        // with exactly 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take this lock, because setters can run on one
        // thread while executeBindings clears the flags on another.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is still set, including bit 0x1 from a header
        // change. Otherwise it defers to the included header's own answer.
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
     * The numeric ids are the same ones each setter passes to notifyPropertyChanged. For example,
     * 22 selects setViewModel. An id not listed returns false and leaves every field unchanged. A
     * variable of the wrong class for a known id fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setPanchang((com.jaltetra.model.Panchang) variable);
        }
        else if (3 == variableId) {
            setAstroDetail((com.jaltetra.model.AstroDetails) variable);
        }
        else if (5 == variableId) {
            setBasicDetail((com.jaltetra.model.BasicDetails) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A null Panchang leaves every panchang text null except txtNakshtra, which is
     * built by string concatenation and becomes "null (0)". Setting the 0x2 bit makes only the
     * panchang block and the 0x22 write block run, besides anything already pending.
     */
    public void setPanchang(@Nullable com.jaltetra.model.Panchang Panchang) {
        this.mPanchang = Panchang;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, so the next executeBindings rereads all nineteen AstroDetails getters and
     * rewrites mboundView23 to mboundView41. With null, those views get null text, except
     * mboundView34, which shows "0".
     */
    public void setAstroDetail(@Nullable com.jaltetra.model.AstroDetails AstroDetail) {
        this.mAstroDetail = AstroDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which triggers the BasicDetail read and write blocks. With null, the timezone
     * view still shows "Zonenull" because the prefix is concatenated without a null check.
     */
    public void setBasicDetail(@Nullable com.jaltetra.model.BasicDetails BasicDetail) {
        this.mBasicDetail = BasicDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Marks bit 0x10, which matters only for passing the view model to the header at the 0x30
     * block. Click handling does not depend on this bit, because _internalCallbackOnClick reads
     * mViewModel at the moment of the click.
     */
    public void setViewModel(@Nullable com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Forwards the same lifecycle owner to the included header binding, so both bindings observe
     * under one owner.
     */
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
     * Only fieldId 0 counts as a change. It sets bit 0x1 and returns true, which tells the base
     * class to schedule a rebind. Bit 0x1 is in none of the masks below, so it leads to nothing
     * more than the executeBindingsOn(toolbarLayout) call at the end of executeBindings.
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
        // Taking and clearing the flags under one lock means a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every view in this pass is fed from the same
        // objects even if a setter replaces a field midway.
        com.jaltetra.model.Panchang panchang = mPanchang;
        com.jaltetra.model.AstroDetails astroDetail = mAstroDetail;
        com.jaltetra.model.BasicDetails basicDetail = mBasicDetail;
        com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailTimeZone = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailAscendantLord = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailTithi = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailKaran = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailNadi = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakNumber = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailSignLord = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailSign = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailAscendant = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailYog = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailGan = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailTatva = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailYunja = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailNaksahtra = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailNaksahtraLord = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailName_alphabet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailYoni = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailPaya = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailVashya = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAstroDetailVarna = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailDob = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailLongitude = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailBirth_place = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailLatitude = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBasicDetailBirth_time = null;
        com.jaltetra.model.Tithi ModelPanchangNakshtra = null;
        java.lang.String modelPanchangSunset = null;
        com.jaltetra.model.Tithi ModelPanchangYog = null;
        com.jaltetra.model.Tithi ModelPanchangTithi = null;
        java.lang.String modelPanchangSunrise = null;
        com.jaltetra.model.Tithi ModelPanchangKaran = null;
        com.jaltetra.model.TithiDetails NakshtraNakDetails = null;
        com.jaltetra.model.TithiDetails YogYogDetails = null;
        com.jaltetra.model.TithiDetails TithiTithiDetails = null;
        com.jaltetra.model.TithiDetails KaranKaranDetails = null;
        int NakshtraNakDetailsNakNumber = 0;
        java.lang.String NakshtraNakDetailsNakName = null;
        java.lang.String YogYogDetailsYogName = null;
        java.lang.String TithiTithiDetailsTithiName = null;
        java.lang.String KaranKaranDetailsKaranName = null;
        java.lang.String stringValueOfAstroDetailCharan = null;
        int AstroDetailCharan = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakNumberInt0 = null;

        // 0x22 is the panchang bit 0x2 or the full-invalidate bit 0x20. Every getter in the chain
        // is behind a null check, so a missing Panchang or a missing nakshatra, yog, tithi or
        // karan leaves the dependent strings null.
        if ((dirtyFlags & 0x22L) != 0) {



                if (panchang != null) {
                    // read Panchang.nakshatra
                    ModelPanchangNakshtra = panchang.getNakshatra();
                    // read Panchang.sunset
                    modelPanchangSunset = panchang.getSunset();
                    // read Panchang.yog
                    ModelPanchangYog = panchang.getYog();
                    // read Panchang.tithi
                    ModelPanchangTithi = panchang.getTithi();
                    // read Panchang.sunrise
                    modelPanchangSunrise = panchang.getSunrise();
                    // read Panchang.karan
                    ModelPanchangKaran = panchang.getKaran();
                }


                // Nakshatra, yog, tithi and karan all share the model types Tithi and
                // TithiDetails. Each detail object is read only if its parent is non-null.
                if (ModelPanchangNakshtra != null) {
                    // read Nakshtra.NakDetails
                    NakshtraNakDetails = ModelPanchangNakshtra.getDetails();
                }
                if (ModelPanchangYog != null) {
                    // read Yog.YogDetails
                    YogYogDetails = ModelPanchangYog.getDetails();
                }
                if (ModelPanchangTithi != null) {
                    // read Tithi.TithiDetails
                    TithiTithiDetails = ModelPanchangTithi.getDetails();
                }
                if (ModelPanchangKaran != null) {
                    // read Karan.KaranDetails
                    KaranKaranDetails = ModelPanchangKaran.getDetails();
                }


                // nak_number is an int, so without details it stays 0. The three concatenations
                // that follow build the txtNakshtra text. For example, nak_name "Abc" with
                // nak_number 4 gives "Abc (" then "Abc (4" then "Abc (4)".
                if (NakshtraNakDetails != null) {
                    // read Nakshtra.NakDetails.nak_number
                    NakshtraNakDetailsNakNumber = NakshtraNakDetails.getNak_number();
                    // read Nakshtra.NakDetails.nak_name
                    NakshtraNakDetailsNakName = NakshtraNakDetails.getNak_name();
                }
                if (YogYogDetails != null) {
                    // read Yog.YogDetails.yog_name
                    YogYogDetailsYogName = YogYogDetails.getYog_name();
                }
                if (TithiTithiDetails != null) {
                    // read Tithi.TithiDetails.tithi_name
                    TithiTithiDetailsTithiName = TithiTithiDetails.getTithi_name();
                }
                if (KaranKaranDetails != null) {
                    // read Karan.KaranDetails.karan_name
                    KaranKaranDetailsKaranName = KaranKaranDetails.getKaran_name();
                }


                // read (Nakshtra.NakDetails.nak_name) + (" (")
                androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakName = (NakshtraNakDetailsNakName) + (" (");
                // read ((Nakshtra.NakDetails.nak_name) + (" (")) + (Nakshtra.NakDetails.nak_number)
                androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakNumber = androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakName + (NakshtraNakDetailsNakNumber);
                // read (((Nakshtra.NakDetails.nak_name) + (" (")) + (Nakshtra.NakDetails.nak_number)) + (")")
                androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakNumberInt0 = androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakNumber + (")");
        }
        // 0x24 is the astroDetail bit 0x4 or the full-invalidate bit. All of these getters return
        // strings except getCharan, which is an int.
        if ((dirtyFlags & 0x24L) != 0) {



                // When astroDetail is null, every string here stays null and charan stays 0, so
                // String.valueOf below yields "0".
                if (astroDetail != null) {
                    // read AstroDetail.signLord
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailSignLord = astroDetail.getSignLord();
                    // read AstroDetail.karan
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailKaran = astroDetail.getKaran();
                    // read AstroDetail.ascendant_lord
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailAscendantLord = astroDetail.getAscendant_lord();
                    // read AstroDetail.yunja
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailYunja = astroDetail.getYunja();
                    // read AstroDetail.varna
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailVarna = astroDetail.getVarna();
                    // read AstroDetail.tithi
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailTithi = astroDetail.getTithi();
                    // read AstroDetail.nadi
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailNadi = astroDetail.getNadi();
                    // read AstroDetail.paya
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailPaya = astroDetail.getPaya();
                    // read AstroDetail.name_alphabet
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailName_alphabet = astroDetail.getName_alphabet();
                    // read AstroDetail.ascendant
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailAscendant = astroDetail.getAscendant();
                    // read AstroDetail.yoni
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailYoni = astroDetail.getYoni();
                    // read AstroDetail.naksahtraLord
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailNaksahtraLord = astroDetail.getNaksahtraLord();
                    // read AstroDetail.gan
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailGan = astroDetail.getGan();
                    // read AstroDetail.yog
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailYog = astroDetail.getYog();
                    // read AstroDetail.vashya
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailVashya = astroDetail.getVashya();
                    // read AstroDetail.naksahtra
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailNaksahtra = astroDetail.getNaksahtra();
                    // read AstroDetail.sign
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailSign = astroDetail.getSign();
                    // read AstroDetail.tatva
                    androidxDatabindingViewDataBindingSafeUnboxAstroDetailTatva = astroDetail.getTatva();
                    // read AstroDetail.charan
                    AstroDetailCharan = astroDetail.getCharan();
                }


                // read String.valueOf(AstroDetail.charan)
                stringValueOfAstroDetailCharan = java.lang.String.valueOf(AstroDetailCharan);
        }
        // 0x28 is the basicDetail bit 0x8 or the full-invalidate bit. After the reads, the
        // timezone local is overwritten with "Zone" plus the raw value and no separator. For
        // example, timezone "5.5" becomes "Zone5.5".
        if ((dirtyFlags & 0x28L) != 0) {



                // Each getter result goes straight to a view without conversion. The name, dob,
                // birth time, place, latitude, longitude and timezone end up in mboundView10
                // through mboundView16, in the order of the write block below.
                if (basicDetail != null) {
                    // read BasicDetail.timezone
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailTimeZone = basicDetail.getTimezone();
                    // read BasicDetail.dob
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailDob = basicDetail.getDob();
                    // read BasicDetail.birth_place
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailBirth_place = basicDetail.getBirth_place();
                    // read BasicDetail.longitude
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailLongitude = basicDetail.getLongitude();
                    // read BasicDetail.latitude
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailLatitude = basicDetail.getLatitude();
                    // read BasicDetail.name
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailName = basicDetail.getName();
                    // read BasicDetail.birth_time
                    androidxDatabindingViewDataBindingSafeUnboxBasicDetailBirth_time = basicDetail.getBirth_time();
                }


                // read ("Zone") + (BasicDetail.timezone)
                androidxDatabindingViewDataBindingSafeUnboxBasicDetailTimeZone = ("Zone") + (androidxDatabindingViewDataBindingSafeUnboxBasicDetailTimeZone);
        }
        // Listeners are attached only on a full invalidation, which here means the first pass
        // after construction or an explicit invalidateAll. They are final objects, so no other
        // change requires reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBasic.setOnClickListener(mCallback90);
            this.btnCall.setOnClickListener(mCallback99);
            this.btnCharts.setOnClickListener(mCallback91);
            this.btnChat.setOnClickListener(mCallback98);
            this.btnDasha.setOnClickListener(mCallback92);
            this.btnDivisional.setOnClickListener(mCallback97);
            this.btnLagna.setOnClickListener(mCallback95);
            this.btnNavamsa.setOnClickListener(mCallback96);
            this.btnReport.setOnClickListener(mCallback94);
            this.btnVarshphal.setOnClickListener(mCallback93);
        }
        // TextViewBindingAdapter.setText returns early when the new text has the same contents as
        // the current text, so rewriting an unchanged value does not reset the view.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxBasicDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxBasicDetailDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxBasicDetailBirth_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxBasicDetailBirth_place);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxBasicDetailLatitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxBasicDetailLongitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxBasicDetailTimeZone);
        }
        // Each AstroDetails string goes to one fixed view. mboundView34 receives the charan string
        // derived above rather than a raw getter result.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, androidxDatabindingViewDataBindingSafeUnboxAstroDetailAscendant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, androidxDatabindingViewDataBindingSafeUnboxAstroDetailAscendantLord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, androidxDatabindingViewDataBindingSafeUnboxAstroDetailVarna);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, androidxDatabindingViewDataBindingSafeUnboxAstroDetailVashya);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, androidxDatabindingViewDataBindingSafeUnboxAstroDetailYoni);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, androidxDatabindingViewDataBindingSafeUnboxAstroDetailGan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, androidxDatabindingViewDataBindingSafeUnboxAstroDetailNadi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, androidxDatabindingViewDataBindingSafeUnboxAstroDetailSignLord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, androidxDatabindingViewDataBindingSafeUnboxAstroDetailSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, androidxDatabindingViewDataBindingSafeUnboxAstroDetailNaksahtra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, androidxDatabindingViewDataBindingSafeUnboxAstroDetailNaksahtraLord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, stringValueOfAstroDetailCharan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, androidxDatabindingViewDataBindingSafeUnboxAstroDetailYog);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, androidxDatabindingViewDataBindingSafeUnboxAstroDetailKaran);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, androidxDatabindingViewDataBindingSafeUnboxAstroDetailTithi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, androidxDatabindingViewDataBindingSafeUnboxAstroDetailYunja);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, androidxDatabindingViewDataBindingSafeUnboxAstroDetailTatva);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, androidxDatabindingViewDataBindingSafeUnboxAstroDetailName_alphabet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, androidxDatabindingViewDataBindingSafeUnboxAstroDetailPaya);
        }
        // 0x30 covers a new view model (bit 0x10) or a full invalidation. The header binding
        // receives the view model, while this layout's own views never read it.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Uses the panchang mask again, so these six views change only when Panchang was set or
        // everything was invalidated. txtNakshtra gets the concatenated name and number string.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKaran, KaranKaranDetailsKaranName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNakshtra, androidxDatabindingViewDataBindingSafeUnboxNakshtraNakDetailsNakNumberInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSunrise, modelPanchangSunrise);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSunset, modelPanchangSunset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTithi, TithiTithiDetailsTithiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtYog, YogYogDetailsYogName);
        }
        // Runs the header's pending bindings after this binding's, so the header sees a view model
        // passed to it earlier in the same pass. It is called on every pass, including the one
        // triggered only by bit 0x1.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jaltetra.ui.screens.kundali_details.KundaliDetailsViewModel viewModel = null;



        // Routes by listener id: 1 btnBasic, 2 btnCharts, 3 btnDasha, 4 btnVarshphal, 5 btnReport,
        // 6 btnLagna, 7 btnNavamsa, 8 btnDivisional, 9 btnChat, 10 btnCall. No case matches any
        // other id, and the click is dropped.
        switch(sourceId) {
            // Ids 1 to 5 all call clickOnView with the clicked view itself, so the view model
            // receives the button rather than the id.
            case 1: {
                // mViewModel is read at click time, not at bind time, so a view model set after
                // the listeners were attached still receives the click. If it is null, the click
                // is silently ignored.
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 5: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            // Ids 6 to 8 come from the lagna, navamsa and divisional buttons and go to
            // clickBottomOnView instead, again passing the clicked view.
            case 6: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickBottomOnView(callbackArg_0);
                }
                break;
            }
            case 7: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickBottomOnView(callbackArg_0);
                }
                break;
            }
            case 8: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickBottomOnView(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from btnChat and does not pass the view. It calls onclickBottomButton
            // with the fixed string "chat".
            case 9: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickBottomButton("chat");
                }
                break;
            }
            // Id 10 comes from btnCall and calls onclickBottomButton with "call". This is the same
            // method used for id 9, told apart only by the string argument.
            case 10: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onclickBottomButton("call");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): panchang
        flag 2 (0x4L): astroDetail
        flag 3 (0x8L): basicDetail
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
