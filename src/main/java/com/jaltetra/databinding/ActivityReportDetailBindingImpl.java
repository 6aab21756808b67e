/*
 * Binds the report-detail layout: mapBindings fills a 29-slot array with the root in slot 0, the
 * toolbar in slot 1, the included user_header binding in slot 2 and the views from sViewsWithIds
 * in slots 3 to 28. The private constructor passes those slots to the base class. Three bits in
 * mDirtyFlags record pending work: 0x1 for a header change, 0x2 for a new view model, 0x4 for a
 * full invalidation. executeBindings drains the mask, hands the view model to the header binding
 * when 0x2 or 0x4 is set, and always runs the header's bindings; the form fields themselves
 * receive nothing from the model here.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReportDetailBindingImpl extends ActivityReportDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 has to match the count given to mapBindings below, covering slots 0 to 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The user_header include sits in the view at slot 1; its binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {com.jaltetra.R.layout.user_header});
        // These slot numbers are the indices that the private constructor reads, so changing one
        // side without the other puts a view in the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaltetra.R.id.txtUploadTitle, 3);
        sViewsWithIds.put(com.jaltetra.R.id.txtDesc, 4);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewFullName, 5);
        sViewsWithIds.put(com.jaltetra.R.id.clFullName, 6);
        sViewsWithIds.put(com.jaltetra.R.id.edtFullName, 7);
        sViewsWithIds.put(com.jaltetra.R.id.txtViewPhone, 8);
        sViewsWithIds.put(com.jaltetra.R.id.clPhone, 9);
        sViewsWithIds.put(com.jaltetra.R.id.txtNineOne, 10);
        sViewsWithIds.put(com.jaltetra.R.id.view1, 11);
        sViewsWithIds.put(com.jaltetra.R.id.edtPhone, 12);
        sViewsWithIds.put(com.jaltetra.R.id.tvEmailAddress, 13);
        sViewsWithIds.put(com.jaltetra.R.id.clEmailAddress, 14);
        sViewsWithIds.put(com.jaltetra.R.id.edtEmailAddress, 15);
        sViewsWithIds.put(com.jaltetra.R.id.txtDob, 16);
        sViewsWithIds.put(com.jaltetra.R.id.clDay, 17);
        sViewsWithIds.put(com.jaltetra.R.id.txtDay, 18);
        sViewsWithIds.put(com.jaltetra.R.id.clMonth, 19);
        sViewsWithIds.put(com.jaltetra.R.id.txtMonth, 20);
        sViewsWithIds.put(com.jaltetra.R.id.clYear, 21);
        sViewsWithIds.put(com.jaltetra.R.id.txtYear, 22);
        sViewsWithIds.put(com.jaltetra.R.id.txtOtherDetail, 23);
        sViewsWithIds.put(com.jaltetra.R.id.clOtherDetail, 24);
        sViewsWithIds.put(com.jaltetra.R.id.edtOtherDetail, 25);
        sViewsWithIds.put(com.jaltetra.R.id.tvChoosePackage, 26);
        sViewsWithIds.put(com.jaltetra.R.id.recyclerPackage, 27);
        sViewsWithIds.put(com.jaltetra.R.id.btnCompleteOrder, 28);
    }

    public ActivityReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the header binding is the only observed object, at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[11]
            );
        this.main.setTag(null);
        this.toolbar.setTag(null);
        // Without this registration, the header's changes would never reach onFieldChange.
        setContainedBinding(this.toolbarLayout);
        // Marks root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Called after all fields are assigned, so the first pass has every view and the header in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so the all-ones starting value becomes 0x4. Because 0x4 &
                // 0x6 = 0x4, the first pass still forwards the view model, null or not.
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
        // Pending header work counts as pending here too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the viewModel id that is also passed to notifyPropertyChanged; other ids return
        // false. A non-null value that is not a ReportDetailViewModel throws ClassCastException at
        // the cast.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.numerology.ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.numerology.ReportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR so that bits already set, for example 0x1 from the header, survive until the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        // Schedules executeBindings rather than running it at once, so several setter calls made
        // before the pass fold into one.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's lifecycle owner the same as this binding's.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the header registered by setContainedBinding; any other id is
                // ignored.
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only the whole-object id _all sets 0x1; specific field ids return false and mark
            // nothing.
            case com.jaltetra.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zero the mask together under the lock, so bits set by another thread
            // mid-pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.numerology.ReportDetailViewModel viewModel = mViewModel;
        // Traced: mask 0x2 gives 0x2 & 0x6 = 0x2, so the header gets the new model; mask 0x1 gives
        // 0, so only the header's own bindings run below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Unconditional, so a header change flagged as 0x1 is applied even when the view model is
        // untouched.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
