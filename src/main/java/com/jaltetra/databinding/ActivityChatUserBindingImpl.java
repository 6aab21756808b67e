/*
 * Binds the chat screen layout to a price string, an actual-price string, an offer price and a
 * chat view model, forwarding all of them into an included timer layout binding. It also routes
 * two view clicks to view-model actions. Each setter stores its value, sets its own bit in
 * mDirtyFlags and schedules a rebind. executeBindings later copies and clears the flags under the
 * lock and pushes only the values whose bits are set. Bit 0x20 is the full-refresh bit set by
 * invalidateAll, and every push test includes it; changes reported by the timer binding arrive
 * through onFieldChange and set bit 0x1.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.generated.callback.OnClickListener;

public class ActivityChatUserBindingImpl extends ActivityChatUserBinding implements OnClickListener.Listener {

    /**
     * Describes the single include: the container at bindings slot 3 hosts the timer layout, whose
     * binding is placed at slot 4 of the 42-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(3, 
            new String[] {"view_timer_layout_chat"},
            new int[] {4},
            new int[] {R.layout.view_timer_layout_chat});
        // Maps each layout view id to its slot in the bindings array so mapBindings can place
        // those views; slots 0 to 4 are absent here and are filled through the root, the include
        // table or the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clInformation, 5);
        sViewsWithIds.put(R.id.icUserAvatar, 6);
        sViewsWithIds.put(R.id.txtUserName, 7);
        sViewsWithIds.put(R.id.txtEndButton, 8);
        sViewsWithIds.put(R.id.txtPing, 9);
        sViewsWithIds.put(R.id.txtNotReady, 10);
        sViewsWithIds.put(R.id.dateConst, 11);
        sViewsWithIds.put(R.id.lineStart, 12);
        sViewsWithIds.put(R.id.txtToday, 13);
        sViewsWithIds.put(R.id.lineEnd, 14);
        sViewsWithIds.put(R.id.recyclerViewChat, 15);
        sViewsWithIds.put(R.id.bottomLowBalance, 16);
        sViewsWithIds.put(R.id.imgWarning, 17);
        sViewsWithIds.put(R.id.titleLowbalance, 18);
        sViewsWithIds.put(R.id.descLowBalance, 19);
        sViewsWithIds.put(R.id.btnRecharge, 20);
        sViewsWithIds.put(R.id.btnScrollBottom, 21);
        sViewsWithIds.put(R.id.clReplyMsg, 22);
        sViewsWithIds.put(R.id.replyImg, 23);
        sViewsWithIds.put(R.id.replyCancel, 24);
        sViewsWithIds.put(R.id.replyTxt, 25);
        sViewsWithIds.put(R.id.layoutChatInput, 26);
        sViewsWithIds.put(R.id.layoutInput, 27);
        sViewsWithIds.put(R.id.editMessage, 28);
        sViewsWithIds.put(R.id.btnMic, 29);
        sViewsWithIds.put(R.id.btnCamera, 30);
        sViewsWithIds.put(R.id.btnKundli, 31);
        sViewsWithIds.put(R.id.btnSend, 32);
        sViewsWithIds.put(R.id.clAudioController, 33);
        sViewsWithIds.put(R.id.view1, 34);
        sViewsWithIds.put(R.id.btnDelete, 35);
        sViewsWithIds.put(R.id.txtRecordTimer, 36);
        sViewsWithIds.put(R.id.chronometer, 37);
        sViewsWithIds.put(R.id.icWave, 38);
        sViewsWithIds.put(R.id.btnPlay, 39);
        sViewsWithIds.put(R.id.btnAdioSend, 40);
        sViewsWithIds.put(R.id.layoutNoInternet, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Created once in the constructor with source ids 1 and 2, which are the values
     * _internalCallbackOnClick switches on; they are attached to txtBack and ivInfo only in
     * executeBindings.
     */
    private final View.OnClickListener mCallback24;

    /**
     * Resolves all 42 views from the inflated root in one pass, then hands the filled array to the
     * private constructor.
     */
    public ActivityChatUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, in that constructor's parameter
     * order, so slot numbers here must stay in step with the id map and include table above; a
     * local field count of 1 reserves field id 0 for the timer binding handled in onFieldChange.
     */
    private ActivityChatUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.Chronometer) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.jaltetra.databinding.ViewTimerLayoutChatBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[34]
            );
        // The views at slots 0 to 3 are not in the id map; their tags are cleared once mapping is
        // done.
        this.ivInfo.setTag(null);
        this.mainView.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers timerView as a child of this binding so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.timerView);
        this.txtBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches listeners and pushes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask tested in executeBindings
                // (0x20, 0x30, 0x28, 0x22, 0x24), so each push runs. The timer binding is
                // invalidated too because it keeps its own flags.
                mDirtyFlags = 0x20L;
        }
        timerView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the contained timer binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to the matching typed setter and returns false for any id this layout
     * does not declare, e.g. 16 goes to setPrice while 99 returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActualPrice((String) variable);
        }
        else if (16 == variableId) {
            setPrice((String) variable);
        }
        else if (14 == variableId) {
            setOfferPrice((Double) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one order: store the value, set their own bit under the lock, notify
     * observers with the variable id, then request a rebind. The bits are actualPrice 0x2, price
     * 0x4, offerPrice 0x8 and viewModel 0x10.
     */
    public void setActualPrice(@Nullable String ActualPrice) {
        this.mActualPrice = ActualPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setOfferPrice(double OfferPrice) {
        this.mOfferPrice = OfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner on to the included timer binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field id 0 is the timer binding, the only local field; any other id is reported as
     * unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimerView((com.jaltetra.databinding.ViewTimerLayoutChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimerView(com.jaltetra.databinding.ViewTimerLayoutChatBinding TimerView, int fieldId) {
        // Only a fieldId of 0 on the timer binding marks bit 0x1 and counts as handled; any other
        // field id returns false.
        if (fieldId == 0) {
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
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets a fresh bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actualPrice = mActualPrice;
        java.lang.String price = mPrice;
        double offerPrice = mOfferPrice;
        com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivInfo.setOnClickListener(mCallback24);
            this.txtBack.setOnClickListener(mCallback23);
        }
        // Each mask is one variable's bit plus 0x20: after setViewModel alone the flags are 0x10,
        // which matches 0x30 but not 0x28, 0x22 or 0x24, so only setVModel runs.
        if ((dirtyFlags & 0x30L) != 0) {

            this.timerView.setVModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.timerView.setOfferPrice(offerPrice);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.timerView.setActualPrice(actualPrice);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.timerView.setPrice(price);
        }
        // Runs the timer binding's pending bindings now, so it reflects the values just pushed in
        // the same pass.
        executeBindingsOn(timerView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches read mViewModel at click time and skip the call when it is null, so a
        // click before setViewModel does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // viewModel
                com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickTandC();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
