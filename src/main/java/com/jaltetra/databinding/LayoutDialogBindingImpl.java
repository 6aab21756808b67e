/*
 * Binds a dialog layout to a CommonDialogViewModel: a heading, a message and two text views used
 * as buttons take their text from four ObservableField<String> values, and clicks on the two
 * buttons call back into the view model. Changes are kept as bits in mDirtyFlags. setViewModel,
 * invalidateAll and the per-field change handlers set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose bits are set.
 * Its updateRegistration calls keep listeners on the current observable fields, which routes their
 * later changes into onFieldChange.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets the OnClickListener instances built with source ids 1
 * and 2 call back into _internalCallbackOnClick.
 */
public class LayoutDialogBindingImpl extends LayoutDialogBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table, so mapBindings locates all five views without R.id
        // lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Click listener with source id 1, attached to mboundView3 and routed to the negative action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    /**
     * Click listener with source id 2, attached to mboundView4 and routed to the positive action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    /**
     * Bits: 0x1 heading changed, 0x2 message, 0x4 positive text, 0x8 negative text, 0x10 view
     * model replaced, 0x20 full rebind. The value starts with all bits set until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into a five-slot array: index 0 is the CardView root and indexes 1 to 4
        // are the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, matching registration slots 0 to 3 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.cardview.widget.CardView) bindings[0]
                );
        // Clears the tag on the root and on each bound view once mapping has located them.
        this.imgCardView.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback76 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the 0x20 pass in executeBindings attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone is enough: every block mask in
                // executeBindings includes it, e.g. 0x20 & 0x31 = 0x20, so all four fields are
                // re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including 0x10 from setViewModel, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not set here.
        if (22 == variableId) {
            setViewModel((com.jaltetra.dialog.common_dialog.CommonDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.dialog.common_dialog.CommonDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // re-reads and re-registers all four fields. The 0x20 bit is not set, so the click
            // listeners are not reattached.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding about id 22 before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 heading, 1 message, 2 positive
        // text, 3 negative text. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeading((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPositiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNegativeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeading(androidx.databinding.ObservableField<java.lang.String> ViewModelHeading, int fieldId) {
        // Only fieldId 0, a change to the field's whole value, marks the heading dirty with 0x1.
        // Returning true reports the change to the ViewDataBinding base as needing a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // Same rule as the heading handler, using bit 0x2 for the message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveText(androidx.databinding.ObservableField<java.lang.String> ViewModelPositiveText, int fieldId) {
        // Same rule, using bit 0x4 for the positive text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegativeText(androidx.databinding.ObservableField<java.lang.String> ViewModelNegativeText, int fieldId) {
        // Same rule, using bit 0x8 for the negative text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the same lock the setters use. A change that
            // arrives during binding sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadingGet = null;
        java.lang.String viewModelMessageGet = null;
        com.jaltetra.dialog.common_dialog.CommonDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelNegativeTextGet = null;
        java.lang.String viewModelPositiveTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeading = null;
        int viewModelNegativeTextGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPositiveText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNegativeText = null;
        boolean viewModelNegativeTextGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

        // 0x3f covers bits 0x1 through 0x20. When none of them is set, all reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the heading changed (0x1), the view model was replaced (0x10), or a full
            // rebind was requested (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heading
                        viewModelHeading = viewModel.getHeading();
                    }
                    // Called even when the field is null. This moves slot 0 to the current field
                    // or drops the old one, so a replaced view model's heading stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelHeading);


                    if (viewModelHeading != null) {
                        // read viewModel.heading.get()
                        viewModelHeadingGet = viewModelHeading.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveText
                        viewModelPositiveText = viewModel.getPositiveText();
                    }
                    updateRegistration(2, viewModelPositiveText);


                    if (viewModelPositiveText != null) {
                        // read viewModel.positiveText.get()
                        viewModelPositiveTextGet = viewModelPositiveText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.negativeText
                        viewModelNegativeText = viewModel.getNegativeText();
                    }
                    updateRegistration(3, viewModelNegativeText);


                    if (viewModelNegativeText != null) {
                        // read viewModel.negativeText.get()
                        viewModelNegativeTextGet = viewModelNegativeText.get();
                    }
                    // A null negative text leaves isEmpty false, so the view stays VISIBLE with no
                    // text. Only an empty string "" hides it with GONE.
                    if (viewModelNegativeTextGet != null) {
                        // read viewModel.negativeText.get().isEmpty()
                        viewModelNegativeTextGetIsEmpty = viewModelNegativeTextGet.isEmpty();
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelNegativeTextGetIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.negativeText.get().isEmpty() ? View.GONE : View.VISIBLE
                        viewModelNegativeTextGetViewGONEViewVISIBLE = ((viewModelNegativeTextGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are written only under their own masks. A heading-only change (dirtyFlags 0x1)
        // touches mboundView1 and nothing else.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHeadingGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageGet);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees at least once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback76);
            this.mboundView4.setOnClickListener(mCallback77);
        }
        // Text and visibility of mboundView3 share mask 0x38, so both always come from the same
        // read of the negative text.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNegativeTextGet);
            this.mboundView3.setVisibility(viewModelNegativeTextGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPositiveTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jaltetra.dialog.common_dialog.CommonDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local above, so the null check and the call use the same
        // reference. With no view model a click does nothing. Source 1 is mboundView3 and source 2
        // is mboundView4.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNegativeClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositiveClick();
                }
                break;
            }
        }
    }
}
