/*
 * Fills one quick-select offer row from a RecommendedOffers item. It sets the extra-cash text,
 * shows or hides that text, and shows or hides a second label depending on the first-recharge
 * flag. setItemData stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x4. The library then runs executeBindings, which takes and clears the bits under the
 * lock and updates the views when either bit is present. The view model is stored through
 * setViewModel, but executeBindings reads nothing from it.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

public class ItemQuickSelectLayoutBindingImpl extends ItemQuickSelectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id: clMainLayout goes to slot 3 and
        // txt_100 to slot 4. The bound views fill slots 0 to 2 through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMainLayout, 3);
        sViewsWithIds.put(R.id.txt_100, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Bit 0x1 marks a new item and 0x4 a full refresh. The initial all-ones value keeps the
     * binding pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public ItemQuickSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 the root, 1 the first-recharge label, 2 extraCash, and 3 and 4
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemQuickSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Tags are cleared only on the tagged views; clMainLayout and txt_100 were found by id and
        // keep their tags.
        this.extraCash.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 22 select the item and view-model variables; any other id returns false.
        if (9 == variableId) {
            setItemData((com.jaltetra.model.RecommendedOffers) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.add_cash.AddCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.jaltetra.model.RecommendedOffers ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.add_cash.AddCashViewModel ViewModel) {
        // Unlike setItemData, this sets no dirty bit, requests no rebind and sends no change
        // notice.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock lets a setItemData that arrives during the pass
            // set 0x1 again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.model.RecommendedOffers itemData = mItemData;
        java.lang.Boolean itemDataFirst_recharge = null;
        java.lang.String itemDataOfferAmount = null;
        int itemDataOfferAmountVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean itemDataOfferAmountVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemDataFirst_rechargeViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers an item change or a full refresh. For example, invalidateAll followed by
        // setItemData gives 0x5, and a lone setItemData gives 0x1; both are nonzero.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the amount null, the visibility flag false and first_recharge
                // null, which become INVISIBLE and GONE below.
                if (itemData != null) {
                    // read itemData.offerAmountVisible()
                    itemDataOfferAmountVisible = itemData.offerAmountVisible();
                    // read itemData.offerAmount()
                    itemDataOfferAmount = itemData.offerAmount();
                    // read itemData.first_recharge
                    itemDataFirst_recharge = itemData.getFirst_recharge();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDataOfferAmountVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemData.offerAmountVisible() ? View.VISIBLE : View.INVISIBLE
                itemDataOfferAmountVisibleViewVISIBLEViewINVISIBLE = ((itemDataOfferAmountVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            // safeUnbox turns a null Boolean into false, so a missing first_recharge hides the
            // label with GONE, which also drops its space. extraCash uses INVISIBLE instead and
            // keeps its space.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(itemDataFirst_recharge)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(itemData.first_recharge) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemDataFirst_rechargeViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(itemDataFirst_recharge)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The amount text is set even when the view is made invisible on the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraCash, itemDataOfferAmount);
            this.extraCash.setVisibility(itemDataOfferAmountVisibleViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemDataFirst_rechargeViewVISIBLEViewGONE);
        }
    }
}
