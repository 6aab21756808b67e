/*
 * Maps the astrologer dashboard tree into four slots: the drawer at 0, the navigation view at 1
 * and the two includes at 2 and 3. Both includes are then registered as observed children. Setters
 * and child callbacks mark bits in mDirtyFlags under the instance lock, and executeBindings takes
 * and clears them. Every cascading call (invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindingsOn) visits container first and then navSidemenu.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;

/**
 * Passes the astrologer dashboard view model on to both includes.
 */
public class ActivityDashboardAstroBindingImpl extends ActivityDashboardAstroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The drawer in slot 0 holds content_astro_dashboard, whose binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"content_astro_dashboard"},
            new int[] {2},
            new int[] {R.layout.content_astro_dashboard});
        // The navigation view in slot 1 holds the side menu include, whose binding is placed in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"nav_side_menu_astrologer"},
            new int[] {3},
            new int[] {R.layout.nav_side_menu_astrologer});
        // No view is located by id alone; all four slots come from tags or includes.
        sViewsWithIds = null;
    }

    public ActivityDashboardAstroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardAstroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observed local fields: container as id 0 and navSidemenu as id 1, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jaltetra.databinding.ContentAstroDashboardBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.jaltetra.databinding.NavSideMenuAstrologerBinding) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        setContainedBinding(this.container);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.navSidemenu);
        this.navView.setTag(null);
        setRootTag(root);
        // The full bit set here makes the first pass push the model, even a null one, into both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit alone is enough because it lies inside the 0xc mask tested in
                // executeBindings. It is assigned, so earlier bits are discarded.
                mDirtyFlags = 0x8L;
        }
        container.invalidateAll();
        navSidemenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked before either include is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        if (navSidemenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted. Callers get false for any other id and the model is left as it
        // was.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
        navSidemenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the registration order in the constructor: 0 is container and 1 is
        // navSidemenu. Anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((com.jaltetra.databinding.ContentAstroDashboardBinding) object, fieldId);
            case 1 :
                return onChangeNavSidemenu((com.jaltetra.databinding.NavSideMenuAstrologerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(com.jaltetra.databinding.ContentAstroDashboardBinding Container, int fieldId) {
        // Only whole-binding changes of the include set its bit. Any other property id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavSidemenu(com.jaltetra.databinding.NavSideMenuAstrologerBinding NavSidemenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a change made while this pass runs queues the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel viewModel = mViewModel;

        // 0xc is 0x4 | 0x8. For example, if only the side menu reported a change, the flags are
        // 0x2 and 0x2 & 0xc = 0, so no model is pushed; the calls below still rebind both
        // includes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setViewModel(viewModel);
            this.navSidemenu.setViewModel(viewModel);
        }
        // Both includes run every pass, so a change that came only from a child is applied.
        executeBindingsOn(container);
        executeBindingsOn(navSidemenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): navSidemenu
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
