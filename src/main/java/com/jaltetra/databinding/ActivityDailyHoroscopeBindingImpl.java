/*
 * Links the daily horoscope screen's view tree to a DailyHoroscopeViewModel, whose only bound use
 * is being passed to the user_header include inside the toolbar. The constructor maps the inflated
 * tree into a 20-slot array, casts the slots into the base class fields, registers the include as
 * an observed child and forces a first full bind. Setters and child callbacks OR bits into
 * mDirtyFlags under the instance lock. executeBindings then takes those bits, pushes the view
 * model down when needed and always lets the include run its own pending work.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;

/**
 * The concrete binding returned for this layout, which adds the dirty-bit bookkeeping and the
 * rebinding logic to the fields held by the base class.
 */
public class ActivityDailyHoroscopeBindingImpl extends ActivityDailyHoroscopeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 20 covers the indices 0 to 19 read in the constructor. The include entry says
        // that the view in slot 1 holds user_header, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {R.layout.user_header});
        // Views found by id fill slots 3 to 19. Slots 0 and 1 are tagged views, and their tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clToday, 3);
        sViewsWithIds.put(R.id.clTodayHoroscopeDetail, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.recHoroscopeDetail, 6);
        sViewsWithIds.put(R.id.recSign, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.tvLuckyColor, 9);
        sViewsWithIds.put(R.id.tvLuckyNo, 10);
        sViewsWithIds.put(R.id.tvLuckyTime, 11);
        sViewsWithIds.put(R.id.tvMoodOfDay, 12);
        sViewsWithIds.put(R.id.txtDate, 13);
        sViewsWithIds.put(R.id.txtLuckyColor, 14);
        sViewsWithIds.put(R.id.txtLuckyNo, 15);
        sViewsWithIds.put(R.id.txtLuckyTime, 16);
        sViewsWithIds.put(R.id.txtMoodOfDay, 17);
        sViewsWithIds.put(R.id.txtTitle, 18);
        sViewsWithIds.put(R.id.view, 19);
    }

    public ActivityDailyHoroscopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before this object exists, so the slot array is built first and
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDailyHoroscopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header include only, which
        // onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.swipeToRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Registers the include as a child binding, so that its changes reach onFieldChange and
        // its bindings run inside this binding's pass.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-invalidation bit, so the first
        // executeBindings hands the model to the header even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Earlier bits can be dropped because 0x4 alone
                // already makes every step in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        // Cascades, so the header also treats all of its own bindings as stale.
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
        // Only id 22 is accepted, the same id that setViewModel announces. Any other id returns
        // false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new model. A null
        // model is stored and forwarded in the same way.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        // Schedules a pass instead of binding at once, so several setter calls in a row end up in
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header include observes with the same owner as this binding.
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
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        // Only a whole-binding change of the include counts. It sets bit 0x1 and returns true so
        // that a rebind is scheduled.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter firing during this
            // pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeViewModel viewModel = mViewModel;

        // The mask 0x6 covers the view model bit and the full bit. For example, setViewModel after
        // construction leaves 0x2, and 0x2 & 0x6 = 0x2, so the model is pushed. A header-only
        // change leaves 0x1, which skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs every time, so a change that came only from the header is still applied.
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
