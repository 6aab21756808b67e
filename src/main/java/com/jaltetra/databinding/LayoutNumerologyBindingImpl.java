/*
 * Connects layout_numerology to a FragmentReportViewModel, whose only use here is receiving clicks
 * on btnCompleteOrder. The constructor maps 40 views into an array, passes them to the superclass,
 * creates one click callback, and forces a full rebind. Only two dirty bits exist. executeBindings
 * attaches the click listener on a full rebind, and the click handler reads the current view model
 * when the click arrives, so replacing the view model needs no view updates.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Implementing the Listener lets mCallback60 call back into _internalCallbackOnClick.
 */
public class LayoutNumerologyBindingImpl extends LayoutNumerologyBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 2 to 39 come from
        // this table, while slots 0 (main) and 1 (btnCompleteOrder) are not in it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.child_scroll, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.constUploadFile, 4);
        sViewsWithIds.put(R.id.txtUploadTitles, 5);
        sViewsWithIds.put(R.id.txtDescription, 6);
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.imgPalm, 8);
        sViewsWithIds.put(R.id.constUpload, 9);
        sViewsWithIds.put(R.id.txtUpload, 10);
        sViewsWithIds.put(R.id.txtInfo, 11);
        sViewsWithIds.put(R.id.constField, 12);
        sViewsWithIds.put(R.id.txtUploadTitle, 13);
        sViewsWithIds.put(R.id.txtDesc, 14);
        sViewsWithIds.put(R.id.txtViewFullName, 15);
        sViewsWithIds.put(R.id.clFullName, 16);
        sViewsWithIds.put(R.id.edtFullName, 17);
        sViewsWithIds.put(R.id.txtViewPhone, 18);
        sViewsWithIds.put(R.id.clPhone, 19);
        sViewsWithIds.put(R.id.txtNineOne, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.edtPhone, 22);
        sViewsWithIds.put(R.id.tvEmailAddress, 23);
        sViewsWithIds.put(R.id.clEmailAddress, 24);
        sViewsWithIds.put(R.id.edtEmailAddress, 25);
        sViewsWithIds.put(R.id.txtDob, 26);
        sViewsWithIds.put(R.id.clDay, 27);
        sViewsWithIds.put(R.id.txtDay, 28);
        sViewsWithIds.put(R.id.clMonth, 29);
        sViewsWithIds.put(R.id.txtMonth, 30);
        sViewsWithIds.put(R.id.clYear, 31);
        sViewsWithIds.put(R.id.txtYear, 32);
        sViewsWithIds.put(R.id.txtOtherDetail, 33);
        sViewsWithIds.put(R.id.clOtherDetail, 34);
        sViewsWithIds.put(R.id.edtOtherDetail, 35);
        sViewsWithIds.put(R.id.tvChoosePackage, 36);
        sViewsWithIds.put(R.id.recyclerPackage, 37);
        sViewsWithIds.put(R.id.clButtonView, 38);
        sViewsWithIds.put(R.id.txtFooter, 39);
    }
    /**
     * The single click callback, source id 1, attached to btnCompleteOrder.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    /**
     * Bits: 0x1 view model replaced, 0x2 full rebind. The value starts with all bits set until
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutNumerologyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots, one for each index 0 to 39 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LayoutNumerologyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange never has a case to handle. Each
        // argument takes its slot from the table above, e.g. clButtonView takes bindings[38], the
        // slot registered for R.id.clButtonView.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputEditText) bindings[35]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (com.google.android.material.textview.MaterialTextView) bindings[36]
                , (com.google.android.material.textview.MaterialTextView) bindings[23]
                , (android.widget.EditText) bindings[28]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[26]
                , (com.google.android.material.textview.MaterialTextView) bindings[39]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (android.widget.EditText) bindings[30]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[33]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (android.widget.EditText) bindings[32]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[21]
                );
        // Only the two views with no entry in the id table have their tags cleared.
        this.btnCompleteOrder.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback60 is created, because the 0x2 pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this guarantees the listener is
                // attached.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 22; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new view model causes no view work. Clicks
            // still use the new value because the handler reads mViewModel when called.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch makes every field change return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set during binding triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel viewModel = mViewModel;
        // The listener is set only on a full rebind. A pass caused only by setViewModel (flags
        // 0x1) does nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCompleteOrder.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReportViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback60 is the only source. With a null view model
        // the click is dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.onCLickCompleteOrder();
        }
    }
}
