/*
 * Binds the bookmark screen to a BookmarkViewModel: it hands the view model to the header include
 * and routes clicks on three tab labels back to it. The constructor scans the 13-slot layout once,
 * unpacks the slots into the base class fields, builds the click listeners and requests a full
 * rebind. Setters mark a shared dirty-bit mask under a lock on this binding. executeBindings takes
 * and clears that mask and updates only the parts whose bits are set, then runs the header
 * include's own pending bindings.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;
import com.jaltetra.generated.callback.OnClickListener;

public class ActivityBookmarkBindingImpl extends ActivityBookmarkBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 13 matches the slot count given to mapBindings; every index used in the constructor
        // must be below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar in slot 1 hosts the user_header layout, whose binding is stored in slot 7
        // and becomes toolbarLayout.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {7},
            new int[] {R.layout.user_header});
        // Id-only views take slots 8 to 12, after the bound views and the include, so indices stay
        // unique.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hslTabLayout, 8);
        sViewsWithIds.put(R.id.viewAll, 9);
        sViewsWithIds.put(R.id.viewSuccess, 10);
        sViewsWithIds.put(R.id.viewPending, 11);
        sViewsWithIds.put(R.id.recBookmark, 12);
    }
    // views
    @Nullable
    private final ItemEmptyLayoutBinding mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source ids: mCallback10 is 1 (remedy tab), mCallback11 is 2 (astrologers tab), mCallback12
     * is 3 (meditation tab); each reports to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks the inflated root once and returns the slot array that the private
     * constructor unpacks by index.
     */
    public ActivityBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header include handled as id 0 in onFieldChange. Slot 0,
        // the root, is the SwipeRefreshLayout, and the casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Clears the markers that bound views carried in the inflated layout, once mapBindings has
        // used them.
        this.clNoData.setTag(null);
        // the empty-state include is a plain view binding, bound from its root view
        this.mboundView5 = (bindings[6] != null) ? ItemEmptyLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.swipeToRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header include as a child binding, so its changes come through
        // onFieldChange and its bindings run within this binding's pass.
        setContainedBinding(this.toolbarLayout);
        this.tvAstrologers.setTag(null);
        this.tvMeditation.setTag(null);
        this.tvRemedy.setTag(null);
        // Stores this binding on the root view so that looking up the binding for the root returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Called last because it reaches toolbarLayout and schedules a rebind, which needs all
        // fields assigned.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 header include changed, 0x2 view model set, 0x4 full rebind. Assigning 0x4
     * drops the all-ones starting value and any other pending bits, since a full rebind covers
     * them.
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
     * True if any bit is set here or the header include still has unexecuted bindings.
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
     * Only variable id 22 is accepted, the same id setViewModel passes to notifyPropertyChanged;
     * any other id returns false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.bookmark.BookmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x2, so the scheduled pass reads the new value; null is
     * accepted and makes tab clicks do nothing.
     */
    public void setViewModel(@Nullable com.jaltetra.ui.screens.bookmark.BookmarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the header include so its observed data follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header include, is observed; other ids return false.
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
     * A whole-object change (BR._all) sets bit 0x1 and asks for a rebind; single-property changes
     * return false.
     */
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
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
        // Takes and zeroes the flags in one locked step, so changes made during this pass mark
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.bookmark.BookmarkViewModel viewModel = mViewModel;

        // 0x6 is view model (0x2) or full rebind (0x4). Example: a setViewModel after the first
        // pass leaves 0x2, so the header receives the new model, while 0x2 & 0x4 is zero and the
        // listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Tab listeners are attached only on a full rebind, which the constructor's invalidateAll
        // ensures on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAstrologers.setOnClickListener(mCallback11);
            this.tvMeditation.setOnClickListener(mCallback12);
            this.tvRemedy.setOnClickListener(mCallback10);
        }
        // Runs the header include's pending bindings in this same pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The view model is read at click time, so replacing it later needs no new listeners.
        switch(sourceId) {
            // All three cases make the same call with the clicked view, so the view model has to
            // tell the tabs apart by that View argument, not by source id.
            case 1: {

                com.jaltetra.ui.screens.bookmark.BookmarkViewModel viewModel = mViewModel;

                boolean viewModelInt2 = false;

                viewModelInt2 = (viewModel != null);
                // With no view model set the click is ignored.
                if (viewModelInt2) {
                    // viewModel != null


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            // Astrologers tab: same null check, then passes its own view to clickOnView.
            case 2: {

                com.jaltetra.ui.screens.bookmark.BookmarkViewModel viewModel = mViewModel;

                boolean viewModelInt1 = false;

                viewModelInt1 = (viewModel != null);
                if (viewModelInt1) {
                    // viewModel != null


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            // Meditation tab: same null check, then passes its own view to clickOnView.
            case 3: {

                com.jaltetra.ui.screens.bookmark.BookmarkViewModel viewModel = mViewModel;

                boolean viewModelInt0 = false;

                viewModelInt0 = (viewModel != null);
                if (viewModelInt0) {
                    // viewModel != null


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
