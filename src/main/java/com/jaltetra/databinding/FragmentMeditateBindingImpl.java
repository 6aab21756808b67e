/*
 * Binds actual values for fragment_meditate. A new item string reloads the banner image, and a new
 * view model is passed into the included user-header binding. Each setter sets its bit in
 * mDirtyFlags, notifies property listeners and requests a rebind; executeBindings then takes and
 * clears the flags under the lock and updates only the views whose bits are set. The included
 * toolbarLayout binding is treated as local field 0, and invalidation, pending state and lifecycle
 * owner all pass through to it. Its own bindings run at the end of every executeBindings.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class FragmentMeditateBindingImpl extends FragmentMeditateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count and matches the mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view at slot 1 (the Toolbar). Its root goes into slot 5 and
        // is bound with R.layout.user_header.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {5},
            new int[] {com.jaltetra.R.layout.user_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the empty-layout include root, found by id and bound in the constructor.
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsingToolbar, 7);
        sViewsWithIds.put(R.id.bannerLayout, 8);
        sViewsWithIds.put(R.id.banner_title, 9);
        sViewsWithIds.put(R.id.banner_desc, 10);
        sViewsWithIds.put(R.id.bannerDesTwo, 11);
        sViewsWithIds.put(R.id.bannerDesThree, 12);
        sViewsWithIds.put(R.id.bannerDesFour, 13);
        sViewsWithIds.put(R.id.tvRecent, 14);
        sViewsWithIds.put(R.id.recRecent, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
        sViewsWithIds.put(R.id.meditation, 18);
        sViewsWithIds.put(R.id.swipeToRefresh, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FragmentMeditateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the root CoordinatorLayout, the Toolbar, the image view and the inner
        // ConstraintLayout, none of them listed by id. Slots 4 to 20 come from ids or the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMeditateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for toolbarLayout. Slot 5 already holds a
        // UserHeaderBinding, not a View, because the include mapping bound it.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (bindings[4] != null) ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            );
        // Clears the tags on the views that were found without an id entry.
        this.ivAutoImageSlider.setTag(null);
        this.main.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        // Links toolbarLayout to this binding as its containing binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. 0x8 & 0xa and 0x8 & 0xc are both nonzero, so the
                // next executeBindings runs both the image and the view-model branches.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so it rebinds along with this one.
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
        // Pending work in the include also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the itemData id and 22 the viewModel id; unknown ids return false.
        if (9 == variableId) {
            setItemData((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.dashboard.meditate_fragment.FragmentMeditateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable java.lang.String ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 selects the banner image load in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.dashboard.meditate_fragment.FragmentMeditateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects the hand-off of the view model to toolbarLayout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe under one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, toolbarLayout, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.jaltetra.databinding.UserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id: setting bit 0x1 and returning true asks for a
            // rebind. 0x1 matches neither 0xa nor 0xc, so in that pass only
            // executeBindingsOn(toolbarLayout) does work.
            case 0: {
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
        // Snapshotting and clearing under the lock means a setter called during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemData = mItemData;
        com.jaltetra.ui.screens.dashboard.meditate_fragment.FragmentMeditateViewModel viewModel = mViewModel;
        // 0xa covers itemData (0x2) or full invalidate (0x8). For example, after setItemData the
        // flags are 0x2, and 0x2 & 0xa = 0x2 while 0x2 & 0xc = 0, so only the banner reloads.
        if ((dirtyFlags & 0xaL) != 0) {
            com.jaltetra.ui.base.BaseBindingAdapter.loadImageBanner(this.ivAutoImageSlider, itemData, null, false);
        }
        // 0xc covers viewModel (0x4) or full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs the include's own pending bindings on every pass, after its view model has been
        // set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): itemData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
