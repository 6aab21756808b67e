/*
 * Implements the activity_chat binding. It locates views by slot, keeps the header's nested
 * binding supplied with the chat view model, and tracks pending work in a bit set of dirty flags.
 * The public constructor scans the inflated tree into a 30-slot array and hands it to the private
 * constructor, which casts each slot into the base fields and then calls invalidateAll. Setters
 * and child-change callbacks only set flags and request a rebind. executeBindings later takes
 * those flags under the object lock and pushes the view model into the included header.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jaltetra.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Slot 1, the toolbar, hosts an included user_header layout whose binding goes into slot 2.
     * The 30 here is the total slot count and matches the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"user_header"},
            new int[] {2},
            new int[] {R.layout.user_header});
        // Maps each view ID to its slot in the bindings array; slots 0 to 2 are filled from the
        // root and the include instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtNotReady, 3);
        sViewsWithIds.put(R.id.dateConst, 4);
        sViewsWithIds.put(R.id.lineStart, 5);
        sViewsWithIds.put(R.id.txtToday, 6);
        sViewsWithIds.put(R.id.lineEnd, 7);
        sViewsWithIds.put(R.id.recyclerViewChat, 8);
        sViewsWithIds.put(R.id.btnScrollBottom, 9);
        sViewsWithIds.put(R.id.clReplyMsg, 10);
        sViewsWithIds.put(R.id.replyImg, 11);
        sViewsWithIds.put(R.id.replyCancel, 12);
        sViewsWithIds.put(R.id.replyTxt, 13);
        sViewsWithIds.put(R.id.layoutChatInput, 14);
        sViewsWithIds.put(R.id.layoutInput, 15);
        sViewsWithIds.put(R.id.editMessage, 16);
        sViewsWithIds.put(R.id.btnCamera, 17);
        sViewsWithIds.put(R.id.btnMic, 18);
        sViewsWithIds.put(R.id.btnQuickReplies, 19);
        sViewsWithIds.put(R.id.btnSend, 20);
        sViewsWithIds.put(R.id.clAudioController, 21);
        sViewsWithIds.put(R.id.view1, 22);
        sViewsWithIds.put(R.id.btnDelete, 23);
        sViewsWithIds.put(R.id.txtRecordTimer, 24);
        sViewsWithIds.put(R.id.chronometer, 25);
        sViewsWithIds.put(R.id.icWave, 26);
        sViewsWithIds.put(R.id.btnPlay, 27);
        sViewsWithIds.put(R.id.btnAdioSend, 28);
        sViewsWithIds.put(R.id.layoutNoInternet, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to observe one local field, toolbarLayout, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.Chronometer) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jaltetra.databinding.UserHeaderBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings reads the tags on the root and the toolbar to find them; once they are
        // mapped, the tags are cleared.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Makes the header binding a child of this one, so its rebinds run inside this binding's
        // pass.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything due, so the first pass pushes the current view model into the header,
        // even when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 2. Since 0x4 & 0x6 is nonzero, the next
                // executeBindings re-sends the view model to the header.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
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
        // A pending rebind inside the header also counts, because it only runs from this binding's
        // executeBindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding notifies for viewModel. Any other id returns false, so the
        // caller can tell the variable was not accepted.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.chat_astrologer.ChatAstrologerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.chat_astrologer.ChatAstrologerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 22 hear about the change; the 0x2 flag set above is what makes the
        // next pass act on it.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's observations follow the same lifecycle owner as this binding.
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
    /**
     * Only field id 0 sets flag 0x1. Other field ids return false and leave the flags unchanged.
     */
    private boolean onChangeToolbarLayout(com.jaltetra.databinding.UserHeaderBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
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
        // Reads and clears the flags under the lock, so a flag set during this pass triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens_astrologer.chat_astrologer.ChatAstrologerViewModel viewModel = mViewModel;
        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the header
        // gets the model. After only a header change, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so
        // the model is not re-sent.
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs every time, so the header applies its own pending changes in this pass.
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
