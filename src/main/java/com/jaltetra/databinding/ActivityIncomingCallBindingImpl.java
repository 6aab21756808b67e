/*
 * Completes the incoming-call binding: it locates the layout's views once, then keeps a bit mask
 * of changed values so each rebind pass touches only the views that depend on them. setImage and
 * setName store their value, set a bit under the object lock, send a property-change notice and
 * request a rebind. executeBindings later takes and clears the mask, then reloads the avatar image
 * and caller-name text as the bits demand. invalidateAll sets a separate bit that selects both
 * updates, and the constructor calls it so the first pass fills every bound view.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.UserInfoModel;

public class ActivityIncomingCallBindingImpl extends ActivityIncomingCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 8 of the array that mapBindings fills. Slots 0 to 2 (root,
        // avatar, name) are missing here because they are found through the layout's binding tags
        // instead, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCallType, 3);
        sViewsWithIds.put(R.id.tvCallType, 4);
        sViewsWithIds.put(R.id.llButtons, 5);
        sViewsWithIds.put(R.id.btnReject, 6);
        sViewsWithIds.put(R.id.btnAccept, 7);
        sViewsWithIds.put(R.id.tvCallStatus, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIncomingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 to 8 cover the root and every view handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIncomingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags used to find the views, so the views carry no leftover binding marker.
        this.ivCallerAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCallerName.setTag(null);
        setRootTag(root);
        // Without this first invalidation, no bound view would be filled until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 on its own already selects both updates in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 13 match the ids these setters pass to notifyPropertyChanged. An unrecognised
        // id returns false, telling the caller that the variable does not belong to this layout.
        if (7 == variableId) {
            setImage((String) variable);
        }
        else if (13 == variableId) {
            setName((String) variable);
        }
        else if (6 == variableId) {
            setData((com.jaltetra.model.UserInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Example: setImage on a clean binding leaves mDirtyFlags at 0x1, so the next pass
            // reloads only the avatar and leaves the name text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable UserInfoModel Data) {
        // Only stores the value, with no dirty bit, notification or rebind request;
        // executeBindings never reads mData.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter running at the same time
        // either lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        java.lang.String name = mName;
        // 0x9 is the image bit 0x1 plus the invalidate bit 0x8. Example: a mask of 0x2 from
        // setName gives 0x2 & 0x9 = 0, so the avatar is not reloaded.
        if ((dirtyFlags & 0x9L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.ivCallerAvatar, image, null, false, null);
        }
        // 0xa is the name bit 0x2 plus the invalidate bit 0x8. A null name is passed to the text
        // view as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallerName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
