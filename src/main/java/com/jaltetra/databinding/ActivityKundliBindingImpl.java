/*
 * Concrete binding for activity_kundli that maps the inflated view tree into the parent class's
 * fields and keeps them in step with a KundliViewModel. At construction, mapBindings fills a
 * 39-slot array from view tags and sViewsWithIds, and the private constructor casts each slot into
 * a field. It then builds three click callbacks and marks everything dirty. Setters and the
 * included user_header binding set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those bits under a lock and applies only the work the bits call for. Clicks
 * come back through _internalCallbackOnClick, which routes each to a view-model method when a view
 * model is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ActivityKundliBindingImpl extends ActivityKundliBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Describes layouts included inside this one, so that mapBindings can create a nested binding
     * for each of them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total number of binding slots and must equal the count passed to mapBindings.
        // Slot 1, the toolbar, holds the user_header include, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {5},
            new int[] {com.jaltetra.R.layout.user_header});
        // Maps view ids to slots for views that have an id but no binding expression. Slots 0 to 5
        // are absent here because those views are found by their binding tags instead: root 0,
        // toolbar 1, txtLocation 2, btnPrevious 3, btnNext 4, and the include at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constKundli, 6);
        sViewsWithIds.put(R.id.clTopTabLayout, 7);
        sViewsWithIds.put(R.id.imgTabName, 8);
        sViewsWithIds.put(R.id.imgTabGender, 9);
        sViewsWithIds.put(R.id.imgTabDOB, 10);
        sViewsWithIds.put(R.id.imgTabTOB, 11);
        sViewsWithIds.put(R.id.imgTabPOB, 12);
        sViewsWithIds.put(R.id.clNameEnterLayout, 13);
        sViewsWithIds.put(R.id.txtTitle, 14);
        sViewsWithIds.put(R.id.edtFullName, 15);
        sViewsWithIds.put(R.id.txtError, 16);
        sViewsWithIds.put(R.id.clGenderLayout, 17);
        sViewsWithIds.put(R.id.txtTitleGender, 18);
        sViewsWithIds.put(R.id.clGenderSelector, 19);
        sViewsWithIds.put(R.id.clMaleLayout, 20);
        sViewsWithIds.put(R.id.imgMaleIcon, 21);
        sViewsWithIds.put(R.id.clFemaleLayout, 22);
        sViewsWithIds.put(R.id.imgFemaleIcon, 23);
        sViewsWithIds.put(R.id.clOtherLayout, 24);
        sViewsWithIds.put(R.id.imgOtherIcon, 25);
        sViewsWithIds.put(R.id.txtGenderError, 26);
        sViewsWithIds.put(R.id.clDOBLayout, 27);
        sViewsWithIds.put(R.id.txtDOBTitle, 28);
        sViewsWithIds.put(R.id.datePicker, 29);
        sViewsWithIds.put(R.id.clTOBLayout, 30);
        sViewsWithIds.put(R.id.txtTOBTitle, 31);
        sViewsWithIds.put(R.id.timePicker, 32);
        sViewsWithIds.put(R.id.checkbox, 33);
        sViewsWithIds.put(R.id.txtNote, 34);
        sViewsWithIds.put(R.id.clPOBLayout, 35);
        sViewsWithIds.put(R.id.txtPOBTitle, 36);
        sViewsWithIds.put(R.id.txtPlaceError, 37);
        sViewsWithIds.put(R.id.clButtonLayout, 38);
    }
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: this one is 1
     * and goes to txtLocation, mCallback18 is 2 and goes to btnPrevious, mCallback19 is 3 and goes
     * to btnNext; the digits in the field names do not match these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root's view tree and returns an Object array of 39 entries, one per
     * slot, which the private constructor then unpacks.
     */
    public ActivityKundliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityKundliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means one observed field, id 0, which is the included toolbarLayout;
        // each cast relies on its slot index matching the layout, and a wrong index would fail
        // with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.CheckBox) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.DatePicker) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TimePicker) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            );
        // Clears the binding tags that were placed on these views for mapping, so that later code
        // can use the view tags for itself.
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        this.main.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included binding as observed field 0, so that its changes reach
        // onFieldChange and it is rebound along with this one.
        setContainedBinding(this.toolbarLayout);
        this.txtLocation.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback17 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Sets the listener bit and schedules the first binding pass; until that pass runs, the
        // three clickable views have no click listeners from this binding.
        invalidateAll();
    }

    /**
     * This assigns 0x4 rather than OR-ing it in, so it drops any pending 0x1 or 0x2 bits. The view
     * model is still pushed anyway, because executeBindings tests the mask 0x6, which includes
     * 0x4. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if the included toolbarLayout
     * has bindings of its own still waiting.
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
     * Returns false for any id other than 22 so the caller knows this layout has no such variable;
     * a value that is not a KundliViewModel passed under 22 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.free_kundali.kundli.KundliViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x2, announces property 22 to observers of this binding,
     * then schedules a pass that pushes the new model into toolbarLayout.
     */
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.free_kundali.kundli.KundliViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the included binding, so that any lifecycle-aware observation it
     * does follows this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included toolbarLayout, is observed; any other id reports no change,
     * so no rebind follows.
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
     * A fieldId of 0 stands for a change to the whole included binding; it sets bit 0x1 and
     * returns true so the base class schedules a rebind, while any other field id is ignored.
     */
    private boolean onChangeToolbarLayout(UserHeaderBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, after construction dirtyFlags is 0x4: 0x4 & 0x4 is nonzero, so the listeners
     * are attached, and 0x4 & 0x6 is nonzero, so toolbarLayout receives mViewModel, which may
     * still be null. After a later setViewModel, dirtyFlags is 0x2: the listener test gives 0 and
     * is skipped, while 0x2 & 0x6 = 2 pushes the new model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags as one step under the lock, so that a bit set by another
        // thread during this pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes one snapshot of the field, so a setViewModel arriving partway through cannot mix
        // two models within a single pass.
        com.jaltetra.ui.screens.free_kundali.kundli.KundliViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNext.setOnClickListener(mCallback19);
            this.btnPrevious.setOnClickListener(mCallback18);
            this.txtLocation.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the included binding's pending work now, so its views are brought up to date in
        // this same pass; this happens whatever the dirty bits were.
        executeBindingsOn(toolbarLayout);
    }

    /**
     * Called by the shared callback objects with the source id given at construction, and reads
     * mViewModel at click time, so a view model set after the listeners were attached is still
     * used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.jaltetra.ui.screens.free_kundali.kundli.KundliViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // The local flag is true when a view model is set; until then, clicks on
                // txtLocation, btnNext and btnPrevious do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.bottomSheetLocationDialog();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickNext();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickPrevious();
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
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
