/*
 * Concrete binding for fragment_chat_history: it maps the layout's views, attaches click listeners
 * to the two tab buttons, and sends both taps to the view model's clickOnView with the tapped
 * view. A 12-slot bindings array feeds the parent constructor. A two-bit mask records a model
 * change (0x1) or the need to attach listeners (0x2). invalidateAll in the constructor sets 0x2,
 * so the first executeBindings attaches both listeners, and a click with no model set is ignored.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;

@SuppressWarnings("unchecked")
public class FragmentChatHistoryBindingImpl extends FragmentChatHistoryBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 come from layout ids; slots 0 to 4 are located through layout tags, which
        // the constructor clears afterwards.
        sViewsWithIds.put(R.id.clBtnLayout, 5);
        sViewsWithIds.put(R.id.viewChatHistory, 6);
        sViewsWithIds.put(R.id.viewMissedChat, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.recChatHistory, 9);
        sViewsWithIds.put(R.id.main_progress, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included empty layout read from slot 4; it is null when that view is absent
     * and is not exposed outside this class.
     */
    @Nullable
    private final com.jaltetra.databinding.ItemEmptyLayoutBinding mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Created with number 2 and set on btnMissedChat, while mCallback7 has number 1 and goes on
     * btnChatHistory.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentChatHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots, indexes 0 to 11, which covers the highest index, 11, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two tab buttons, slot 3 is clNoData, and slot 0 is the root, which
        // is kept only in the private mboundView0.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tags used to locate these views before setRootTag ties root to this binding.
        this.btnChatHistory.setTag(null);
        this.btnMissedChat.setTag(null);
        this.clNoData.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Reads slot 4, not 3, because slot 3 already holds the clNoData layout.
        this.mboundView3 = bindings[4] != null ? com.jaltetra.databinding.ItemEmptyLayoutBinding.bind((android.view.View) bindings[4]) : null;
        setRootTag(root);
        // listeners
        mCallback7 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        // Sets the mask to 0x2, so the first executeBindings attaches the two listeners even
        // before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just the listener bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 22 is recognised; other ids return false without changing anything.
        if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks a model change; executeBindings tests only 0x2, so the listeners are not
            // re-attached, and taps still use the current model because it is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a flag raised afterwards for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryViewModel viewModel = mViewModel;
        // Example: the mask 0x2 after construction passes this test; the mask 0x1 after only
        // setViewModel gives 0x1 & 0x2 = 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnChatHistory.setOnClickListener(mCallback7);
            this.btnMissedChat.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both numbers call the same clickOnView and pass the tapped view, so the model has to
        // tell the buttons apart from that argument; a null model, or a number other than 1 or 2,
        // does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOnView(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOnView(callbackArg_0);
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
