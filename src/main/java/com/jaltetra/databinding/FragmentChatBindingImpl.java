/*
 * Concrete binding for fragment_chat: it finds the layout's views in one pass, connects three
 * clickable card layouts to the chat view model, and tracks pending work with a bit mask. The
 * constructor maps views into a 20-slot array, hands them to the parent constructor, creates three
 * click listeners numbered 1 to 3 and calls invalidateAll. executeBindings later takes and clears
 * the mask under a lock and attaches the listeners when bit 0x2 is set. _internalCallbackOnClick
 * switches on the same numbers 1 to 3 and calls the view model read at that moment, doing nothing
 * when none is set.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

@SuppressWarnings("unchecked")
public class FragmentChatBindingImpl extends FragmentChatBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 19 of the bindings array; slots 0 to 4 are found through
        // tags in the layout, which is why the constructor later clears those views' tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsingToolbar, 7);
        sViewsWithIds.put(R.id.banner_card, 8);
        sViewsWithIds.put(R.id.section_title, 9);
        sViewsWithIds.put(R.id.recGuide, 10);
        sViewsWithIds.put(R.id.clKundliView, 11);
        sViewsWithIds.put(R.id.imgDailyHoroscope, 12);
        sViewsWithIds.put(R.id.imgFreeKundli, 13);
        sViewsWithIds.put(R.id.imgKundliMatching, 14);
        sViewsWithIds.put(R.id.icSwipeTop, 15);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 16);
        sViewsWithIds.put(R.id.recAstroList, 17);
        sViewsWithIds.put(R.id.main_progress, 18);
        sViewsWithIds.put(R.id.progress, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Created with number 1 and set on clDailyHoroscope, matching case 1, which calls
     * onClickDailyHoroscope.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Created with number 2 and set on clFreeKundliLayout, matching case 2, which calls
     * onClickFreeKundali.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    /**
     * Asks for 20 slots, indexes 0 to 19, which covers the highest index, 19, read in the next
     * constructor.
     */
    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type in the parent's order; slot 0 is the
        // root CoordinatorLayout, slots 1 to 3 are the clickable cards, and slot 4 is kept only in
        // the private mboundView4.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , bindings[5] != null ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            );

        // Clears the tags that were used to locate these views, then setRootTag records root as
        // belonging to this binding.
        this.clDailyHoroscope.setTag(null);
        this.clFreeKundliLayout.setTag(null);
        this.clKundliMatchingLayout.setTag(null);
        this.main.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        mCallback41 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Sets the mask to 0x2 before any model exists, so the first executeBindings attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by exactly the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that the field holds
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChatViewModel ViewModel) {
        // Stored before the flag and the rebind request, so executeBindings and any later click
        // read the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a model change, but executeBindings only tests 0x2, so a new model
            // does not re-attach the listeners; clicks still reach it because the callback reads
            // mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the 0 local fields passed to the parent, so no change
        // ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a flag set by another thread
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChatViewModel viewModel = mViewModel;
        // Example: after construction the mask is 0x2, and 0x2 & 0x2 is nonzero, so the listeners
        // are set; after only setViewModel the mask is 0x1, and 0x1 & 0x2 is 0, so nothing is set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clDailyHoroscope.setOnClickListener(mCallback41);
            this.clFreeKundliLayout.setOnClickListener(mCallback42);
            this.clKundliMatchingLayout.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case uses the local copy of the model, so the null check and the call see the same
        // object even if mViewModel is replaced meanwhile; a null model drops the click, and a
        // number other than 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickDailyHoroscope();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFreeKundali();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickKundaliMatching();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
