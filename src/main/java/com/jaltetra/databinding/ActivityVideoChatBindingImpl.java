/*
 * Binds the video-chat screen's layout to its data and view model. It places the inflated views
 * into one 44-slot array and holds two nested timer bindings. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits are set. Bit 0x100, set by invalidateAll, forces every
 * block, including attaching the seven click listeners. Clicks come back through
 * _internalCallbackOnClick, which reads the current view model at click time and does nothing
 * while it is null.
 */
package com.jaltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltetra.R;

/**
 * Implements the listener interface so each of the seven OnClickListener objects can route its
 * click back here with its own source id, 1 to 7.
 */
public class ActivityVideoChatBindingImpl extends ActivityVideoChatBinding implements com.jaltetra.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: slots 4 and 5 each include view_timer_layout, and those
     * nested bindings land in slots 14 and 15.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to fixed slots 16 to 43, so mapBindings can
     * still place those views in the array handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback87;
    /**
     * Created once in the constructor and attached to their views only when bit 0x100 is set in
     * executeBindings. The number in each name is not the source id it carries: 83 carries 1, up
     * to 89 carrying 7.
     */
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback85;

    static {
        // The capacity of 44 matches the slot count given to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // The view in slot 4, kept as mboundView4, hosts one timer layout, whose binding goes into
        // slot 14.
        sIncludes.setIncludes(4, 
            new String[] {"view_timer_layout"},
            new int[] {14},
            new int[] {R.layout.view_timer_layout});
        // The view in slot 5 hosts the second timer layout, whose binding goes into slot 15.
        sIncludes.setIncludes(5, 
            new String[] {"view_timer_layout"},
            new int[] {15},
            new int[] {R.layout.view_timer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remoteView, 16);
        sViewsWithIds.put(R.id.localView, 17);
        sViewsWithIds.put(R.id.icSwipeLeft, 18);
        sViewsWithIds.put(R.id.clSwipe, 19);
        sViewsWithIds.put(R.id.icSwipe, 20);
        sViewsWithIds.put(R.id.audioBackground, 21);
        sViewsWithIds.put(R.id.clInformation, 22);
        sViewsWithIds.put(R.id.txtPing, 23);
        sViewsWithIds.put(R.id.micMuteText, 24);
        sViewsWithIds.put(R.id.txtNotReady, 25);
        sViewsWithIds.put(R.id.txtNoInternet, 26);
        sViewsWithIds.put(R.id.txtPingAudio, 27);
        sViewsWithIds.put(R.id.micMuteTextAudio, 28);
        sViewsWithIds.put(R.id.txtNotReadyAudio, 29);
        sViewsWithIds.put(R.id.txtNoInternetAudio, 30);
        sViewsWithIds.put(R.id.recChat, 31);
        sViewsWithIds.put(R.id.bottomLowBalance, 32);
        sViewsWithIds.put(R.id.imgWarning, 33);
        sViewsWithIds.put(R.id.titleLowbalance, 34);
        sViewsWithIds.put(R.id.descLowBalance, 35);
        sViewsWithIds.put(R.id.btnRecharge, 36);
        sViewsWithIds.put(R.id.clVideoActionView, 37);
        sViewsWithIds.put(R.id.ivGallery, 38);
        sViewsWithIds.put(R.id.ivKundli, 39);
        sViewsWithIds.put(R.id.clAudioCallActionView, 40);
        sViewsWithIds.put(R.id.ivGalleryAudio, 41);
        sViewsWithIds.put(R.id.ivKundliAudio, 42);
        sViewsWithIds.put(R.id.ivSpeakerAudio, 43);
    }
    // fields
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated tree once through mapBindings, which fills a 44-element array using
     * sIncludes and sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the number of observed local fields: the two timer bindings, which
        // onFieldChange handles as ids 0 and 1. Every cast picks a view by slot index, so moving a
        // view to another slot in the layout must be matched here.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (org.webrtc.SurfaceViewRenderer) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (org.webrtc.SurfaceViewRenderer) bindings[16]
            , (com.jaltetra.databinding.ViewTimerLayoutBinding) bindings[14]
            , (com.jaltetra.databinding.ViewTimerLayoutBinding) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that marked the bound views in the layout, now that mapBindings has used
        // them to fill the array.
        this.clAudioInformation.setTag(null);
        this.clVideoView.setTag(null);
        this.icUserAvatar.setTag(null);
        this.icUserAvatarAudio.setTag(null);
        this.ivCallCut.setTag(null);
        this.ivCallCutAudio.setTag(null);
        this.ivInfo.setTag(null);
        this.ivInfoAudio.setTag(null);
        this.ivMuteCall.setTag(null);
        this.ivMuteCallAudio.setTag(null);
        this.ivSwitchCamera.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.timerView);
        setContainedBinding(this.timerViewAudio);
        this.txtUserName.setTag(null);
        this.txtUserNameAudio.setTag(null);
        // Ties the root view to this binding, so DataBindingUtil lookups on the root return this
        // object.
        setRootTag(root);
        // listeners
        mCallback87 = new com.jaltetra.generated.callback.OnClickListener(this, 5);
        mCallback86 = new com.jaltetra.generated.callback.OnClickListener(this, 4);
        mCallback88 = new com.jaltetra.generated.callback.OnClickListener(this, 6);
        mCallback83 = new com.jaltetra.generated.callback.OnClickListener(this, 1);
        mCallback89 = new com.jaltetra.generated.callback.OnClickListener(this, 7);
        mCallback84 = new com.jaltetra.generated.callback.OnClickListener(this, 2);
        mCallback85 = new com.jaltetra.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x100 so the first pass runs every block and attaches all listeners, using
        // whatever values are set by then.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100, the bit that every mask tested in executeBindings contains, so
     * the next pass redoes everything. Called from the constructor, it overwrites the field's
     * initial -1. Both timer bindings are invalidated too before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        timerView.invalidateAll();
        timerViewAudio.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of its own is set or either timer binding has pending work.
     * The lock covers only the read of mDirtyFlags, which the setters change under the same lock.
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
        if (timerViewAudio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter and returns false for an unknown id. A value
     * of the wrong type throws ClassCastException. A null for id 14 throws NullPointerException
     * when the Double is unboxed for setOfferPrice(double).
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActualPrice((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setData((com.jaltetra.model.UserInfoModel) variable);
        }
        else if (16 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setOfferPrice((java.lang.Double) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.jaltetra.ui.screens.video_chat.VideoChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below keeps the same order: store the field, set its bit under the lock, notify
     * the property id, then request a rebind. The bits are actualPrice 0x4, data 0x8, price 0x10,
     * offerPrice 0x40 and viewModel 0x80.
     */
    @Override
    public void setActualPrice(@Nullable java.lang.String ActualPrice) {
        this.mActualPrice = ActualPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.jaltetra.model.UserInfoModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set, nothing is notified, and executeBindings never reads
     * mType, so this call alone changes no view.
     */
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
    }
    @Override
    public void setOfferPrice(double OfferPrice) {
        this.mOfferPrice = OfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jaltetra.ui.screens.video_chat.VideoChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both timer bindings, so the nested layouts follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timerView.setLifecycleOwner(lifecycleOwner);
        timerViewAudio.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the first timer binding and 1 the second, matching the count of 2 passed to
     * super. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimerView((com.jaltetra.databinding.ViewTimerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTimerViewAudio((com.jaltetra.databinding.ViewTimerLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only field id 0 of the nested binding: it sets bit 0x1 and returns true. Other ids
     * return false and leave the flags unchanged.
     */
    private boolean onChangeTimerView(com.jaltetra.databinding.ViewTimerLayoutBinding TimerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeTimerView but for the second timer binding, marking bit 0x2.
     */
    private boolean onChangeTimerViewAudio(com.jaltetra.databinding.ViewTimerLayoutBinding TimerViewAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a setter that runs during this pass sets fresh
     * bits for the next pass instead of being lost. Example: setData then setPrice before a pass
     * give 0x18. 0x18 & 0x108 = 0x8 updates the avatars and names, and 0x18 & 0x110 = 0x10 pushes
     * the price. The 0x100, 0x180, 0x140 and 0x104 blocks all give 0 and are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, after the bits are taken, so every block in this pass
        // uses one consistent set of values.
        java.lang.String actualPrice = mActualPrice;
        com.jaltetra.model.UserInfoModel data = mData;
        java.lang.String userImageName = null;
        java.lang.String price = mPrice;
        double offerPrice = mOfferPrice;
        com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;
        java.lang.String userNameDataUserName = null;
        int callerImage = 0;
        int icUserIcon = 0;

        // Runs when data changed or on full invalidation. With null data, including after
        // setData(null), the name and image stay null, so the views get null text while the
        // placeholder drawables are still passed.
        if ((dirtyFlags & 0x108L) != 0) {

                // placeholders: audio avatar uses caller_image, video avatar uses ic_user_icon
                callerImage = R.drawable.caller_image;
                icUserIcon = R.drawable.ic_user_icon;

                if (data != null) {
                    // read data.userName
                    userNameDataUserName = data.getUserName();
                    // read data.user_image
                    userImageName = data.getUser_image();
                }
        }

        // Each pair gets identical values, so the video and audio layouts show the same caller
        // name and image.
        if ((dirtyFlags & 0x108L) != 0) {

            com.jaltetra.ui.base.BaseBindingAdapter.loadCircularImage(this.icUserAvatar, userImageName, icUserIcon, false);
            com.jaltetra.ui.base.BaseBindingAdapter.loadCircularImage(this.icUserAvatarAudio, userImageName, callerImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, userNameDataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserNameAudio, userNameDataUserName);
        }
        // Listeners are attached only on full invalidation. They are fixed objects that read
        // mViewModel at click time, so a later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivCallCut.setOnClickListener(mCallback85);
            this.ivCallCutAudio.setOnClickListener(mCallback88);
            this.ivInfo.setOnClickListener(mCallback83);
            this.ivInfoAudio.setOnClickListener(mCallback84);
            this.ivMuteCall.setOnClickListener(mCallback87);
            this.ivMuteCallAudio.setOnClickListener(mCallback89);
            this.ivSwitchCamera.setOnClickListener(mCallback86);
        }
        // Each of the next four blocks forwards one value to both timer bindings, guarded by that
        // value's bit plus 0x100.
        if ((dirtyFlags & 0x180L) != 0) {

                this.timerView.setVModel(viewModel);
                this.timerViewAudio.setVModel(viewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                this.timerView.setOfferPrice(offerPrice);
                this.timerViewAudio.setOfferPrice(offerPrice);
        }
        if ((dirtyFlags & 0x104L) != 0) {

                this.timerView.setActualPrice(actualPrice);
                this.timerViewAudio.setActualPrice(actualPrice);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                this.timerView.setPrice(price);
                this.timerViewAudio.setPrice(price);
        }
        // Called on every pass whatever bits were set, so work pending in the timer bindings is
        // applied here, after the values above were pushed into them.
        executeBindingsOn(timerView);
        executeBindingsOn(timerViewAudio);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to actions. Ids 1 and 2 (ivInfo, ivInfoAudio) call onClickTandC. Ids 3
        // and 6 (ivCallCut, ivCallCutAudio) call leaveChat(true). Id 4 calls switchCamera. Ids 5
        // and 7 (ivMuteCall, ivMuteCallAudio) call muteCall. Each branch reads mViewModel fresh,
        // and a null view model makes the click do nothing, as does an id outside 1 to 7.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTandC();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTandC();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.leaveChat(true);
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.switchCamera();
                }
                break;
            }
            case 5: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.muteCall();
                }
                break;
            }
            case 6: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.leaveChat(true);
                }
                break;
            }
            case 7: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                com.jaltetra.ui.screens.video_chat.VideoChatViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.muteCall();
                }
                break;
            }
        }
    }
}
