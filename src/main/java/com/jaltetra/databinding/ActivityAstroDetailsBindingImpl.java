/*
 * Connects the astrologer detail layout to its view model, keeping a bit mask of what has changed
 * and applying only those changes on the next binding pass. A static block builds two lookup
 * tables that mapBindings uses to fill a 75-slot view array, and the private constructor hands
 * each slot to the base class in field order. setViewModel, invalidateAll and whole-object changes
 * reported by the included header binding set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes the mask and clears it under the lock, then acts on the bits it
 * took. Apart from running the header's own bindings, its work is to pass the view model to the
 * header and send taps on viewRatingConst to openRatingScreen.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.BR;
import com.jaltetra.R;

/**
 * Implements the callback Listener so that the shared click-callback object can call
 * _internalCallbackOnClick with its source id.
 */
public class ActivityAstroDetailsBindingImpl extends ActivityAstroDetailsBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Records which slots hold included layouts; the header's binding is stored in the view array
     * like any other entry.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 4 through 74. Slots 0 to 2 have no entry, so mapBindings
     * locates those views through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 75 must match the count given to mapBindings: the highest slot used is 74, so 75
        // entries are needed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(75);
        // The view at slot 1, the toolbar, includes user_header, and that include's binding is
        // placed in slot 3, which the constructor casts to UserHeaderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {3},
            new int[] {com.jaltetra.R.layout.user_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.clTopMain, 5);
        sViewsWithIds.put(R.id.cardAstro, 6);
        sViewsWithIds.put(R.id.astrologerImg, 7);
        sViewsWithIds.put(R.id.astrologerName, 8);
        sViewsWithIds.put(R.id.astrologerLanguage, 9);
        sViewsWithIds.put(R.id.astrologerExp, 10);
        sViewsWithIds.put(R.id.astrologerCountry, 11);
        sViewsWithIds.put(R.id.astrologerDiscount, 12);
        sViewsWithIds.put(R.id.recQuality, 13);
        sViewsWithIds.put(R.id.dotLine, 14);
        sViewsWithIds.put(R.id.categoryRecycler, 15);
        sViewsWithIds.put(R.id.clBottom, 16);
        sViewsWithIds.put(R.id.clAstroInfo, 17);
        sViewsWithIds.put(R.id.astrologerAbout, 18);
        sViewsWithIds.put(R.id.astrologerAboutDes, 19);
        sViewsWithIds.put(R.id.clGallery, 20);
        sViewsWithIds.put(R.id.rvGalleryList, 21);
        sViewsWithIds.put(R.id.clPopularQueries, 22);
        sViewsWithIds.put(R.id.popularQueriesTxt, 23);
        sViewsWithIds.put(R.id.recPopularQueries, 24);
        sViewsWithIds.put(R.id.clRatings, 25);
        sViewsWithIds.put(R.id.ratingTxt, 26);
        sViewsWithIds.put(R.id.constraintLayout2, 27);
        sViewsWithIds.put(R.id.spinRating, 28);
        sViewsWithIds.put(R.id.iconUpDown, 29);
        sViewsWithIds.put(R.id.clRatingStars, 30);
        sViewsWithIds.put(R.id.ratingStarNumber, 31);
        sViewsWithIds.put(R.id.ratingBar, 32);
        sViewsWithIds.put(R.id.ratingStarImg, 33);
        sViewsWithIds.put(R.id.clFiveRating, 34);
        sViewsWithIds.put(R.id.ratingFive, 35);
        sViewsWithIds.put(R.id.progressBarFive, 36);
        sViewsWithIds.put(R.id.ratingFour, 37);
        sViewsWithIds.put(R.id.progressBarFour, 38);
        sViewsWithIds.put(R.id.ratingThree, 39);
        sViewsWithIds.put(R.id.progressBarThree, 40);
        sViewsWithIds.put(R.id.ratingTwo, 41);
        sViewsWithIds.put(R.id.progressBarTwo, 42);
        sViewsWithIds.put(R.id.ratingOne, 43);
        sViewsWithIds.put(R.id.progressBarOne, 44);
        sViewsWithIds.put(R.id.recRatingReview, 45);
        sViewsWithIds.put(R.id.viewAll, 46);
        sViewsWithIds.put(R.id.dividerLeft, 47);
        sViewsWithIds.put(R.id.dividerRight, 48);
        sViewsWithIds.put(R.id.dropViewAll, 49);
        sViewsWithIds.put(R.id.clSimilarAstro, 50);
        sViewsWithIds.put(R.id.similarTxt, 51);
        sViewsWithIds.put(R.id.recSimilarAstro, 52);
        sViewsWithIds.put(R.id.clBottomCall, 53);
        sViewsWithIds.put(R.id.clChat, 54);
        sViewsWithIds.put(R.id.txtChat, 55);
        sViewsWithIds.put(R.id.clBottomChat, 56);
        sViewsWithIds.put(R.id.txtChatPrice, 57);
        sViewsWithIds.put(R.id.view1, 58);
        sViewsWithIds.put(R.id.txtChatDiscountPrice, 59);
        sViewsWithIds.put(R.id.viewRed, 60);
        sViewsWithIds.put(R.id.clCall, 61);
        sViewsWithIds.put(R.id.txtCall, 62);
        sViewsWithIds.put(R.id.clBottomCallLayout, 63);
        sViewsWithIds.put(R.id.txtCallPrice, 64);
        sViewsWithIds.put(R.id.view2, 65);
        sViewsWithIds.put(R.id.txtCallDiscountPrice, 66);
        sViewsWithIds.put(R.id.viewRed1, 67);
        sViewsWithIds.put(R.id.clVideo, 68);
        sViewsWithIds.put(R.id.txtVideo, 69);
        sViewsWithIds.put(R.id.clBottomVideo, 70);
        sViewsWithIds.put(R.id.txtVideoPrice, 71);
        sViewsWithIds.put(R.id.view3, 72);
        sViewsWithIds.put(R.id.txtVideoDiscountPrice, 73);
        sViewsWithIds.put(R.id.viewRed2, 74);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the root hierarchy once, filling the 75-slot array from the two static
     * tables, then hands off to the private constructor.
     */
    public ActivityAstroDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count, for the single observed field: the header binding at
     * local field id 0. Each slot is cast to its field's type, so a layout whose view at a slot
     * has a different class fails here with ClassCastException.
     */
    private ActivityAstroDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.SeekBar) bindings[36]
            , (android.widget.SeekBar) bindings[38]
            , (android.widget.SeekBar) bindings[44]
            , (android.widget.SeekBar) bindings[40]
            , (android.widget.SeekBar) bindings[42]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (android.widget.Spinner) bindings[28]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[62]
            , (com.google.android.material.textview.MaterialTextView) bindings[66]
            , (com.google.android.material.textview.MaterialTextView) bindings[64]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[59]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[69]
            , (com.google.android.material.textview.MaterialTextView) bindings[73]
            , (com.google.android.material.textview.MaterialTextView) bindings[71]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[72]
            , (com.google.android.material.textview.MaterialTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[74]
            );
        // Slots 0, 1 and 2 were found by tag. Once they are mapped, their tags are cleared.
        this.swipeToRefresh.setTag(null);
        this.toolbar.setTag(null);
        // Registers the header binding so that its change notifications reach onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbarLayout);
        this.viewRatingConst.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x4 bit set, which makes the first pass attach the click listener and
        // give the header the view model, still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1L starting value with 0x4 alone, the bit that executeBindings
                // treats as a full refresh.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so that its own views are all rebound in the same pass.
        toolbarLayout.invalidateAll();
        // Schedules executeBindings rather than running it now; repeated calls before the pass
        // merge into one rebind.
        requestRebind();
    }

    /**
     * Reports work pending when this binding's mask is nonzero or the header still has unapplied
     * changes.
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
     * Variable id 22 is the only one routed to setViewModel; for any other id nothing is stored
     * and false is returned, so callers can tell the variable does not belong to this layout.
     * Passing a different object type with id 22 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel ViewModel) {
        // Stored before the flag is set, so the pass triggered below reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending; for example, 0x4 from invalidateAll plus 0x2 gives
            // 0x6, and both still take effect.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header binding as well, so any LiveData it observes follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field; any other id reports no change.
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
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true, which makes the base
     * class rebind. A change to a single property returns false. No branch in executeBindings
     * tests 0x1, so such a change results only in executeBindingsOn running the header's pending
     * work.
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
        long dirtyFlags = 0;
        // Copying the mask and zeroing it together under the lock means a change that arrives
        // during the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps the whole pass on one view model, even if setViewModel runs
        // meanwhile.
        com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel viewModel = mViewModel;
        // 0x6 is 0x2 | 0x4. For example, after setViewModel the mask is 0x2, 0x2 & 0x6 is nonzero,
        // and the header receives the new model; the initial 0x4 also matches.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs only on full invalidation. After setViewModel alone, 0x2 & 0x4 is 0 and the
        // listener is not attached again; the callback reads mViewModel at the moment of the tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewRatingConst.setOnClickListener(mCallback6);
        }
        // Runs every time, so that pending header changes, such as the model passed just above,
        // are applied in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel viewModel = mViewModel;



        // The field is read once into a local variable, so the null check and the call use the
        // same object; sourceId is not read, since only one callback is created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A tap before any view model is set, or after it is set to null, skips this call and
            // has no effect.
            viewModel.openRatingScreen();
        }
    }
}
