/*
 * Fills the chat-history row from an AstroChatHistoryModel. setData and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the model's
 * getters once and writes text and an image into the views. The duration line shows the status
 * text for a missed call and "Duration: " plus the duration otherwise. The dirty bits are the only
 * state shared between the setters and executeBindings, and they are read and written under the
 * instance lock.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.AstroChatHistoryModel;

public class ItemAstrologerChatHistoryBindingImpl extends ItemAstrologerChatHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that no expression writes to their slots in the bindings array: start
   * time 7, start date 8, divider 9. Slots 0 to 6 are found by tag instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtStartTime, 7);
    sViewsWithIds.put(R.id.txtStartDate, 8);
    sViewsWithIds.put(R.id.view1, 9);
  }

  /**
   * Bit 0x1 means the data changed and 0x2 means a full refresh; 0x4 and 0x8 are set only inside
   * executeBindings. Starting at -1 makes hasPendingBindings true before any pass has run.
   */
  private long mDirtyFlags = -1L;
  public ItemAstrologerChatHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the size of the bindings array, one slot for each view index 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemAstrologerChatHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must follow the parent constructor, not the slot order: start date is
    // slot 8 and start time is slot 7.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.view.View) bindings[9]
        );
    // Clears the tags of slots 0 to 6, the views that mapBindings located by tag.
    this.clRoot.setTag(null);
    this.txtAmount.setTag(null);
    this.txtDuration.setTag(null);
    this.txtMess.setTag(null);
    this.txtUserName.setTag(null);
    this.txtYou.setTag(null);
    this.userImage.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views are filled even if setData is never called. With no
    // model every text is set to null except the duration line, which reads "Duration: null".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites rather than ORs, because the full-refresh bit already makes every field be
          // re-read.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the id of the "data" variable
    if (6 == variableId) {
      // The cast throws ClassCastException if a value of another type is passed for this id.
      setData((AstroChatHistoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable AstroChatHistoryModel Data) {
    // The field is written before the dirty bit is set, and executeBindings reads mData only after
    // taking the bits, so that pass sees this model.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: this binding tracks no observable fields, as the local field count of 0 passed
    // to the parent shows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step. A setter running meanwhile sets a fresh bit
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isMissedCall = false;
    java.lang.String stringValueOfDataDuration = null;
    com.jaltetra.model.AstroChatHistoryModel data = mData;
    java.lang.String dataUserDeduction = null;
    java.lang.String dataMessage = null;
    java.lang.String dataAstroTrue = null;
    java.lang.String dataStatus = null;
    java.lang.String dataUserName = null;
    java.lang.String javaLangStringDurationData = null;
    java.lang.String dataUser_image = null;

    // A data change or a full refresh re-reads every model getter; with a null model all values
    // stay null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (data != null) {
          // read data.userDeduction
          dataUserDeduction = data.getUserDeduction();
          // read data.message
          dataMessage = data.getMessage();
          // read data.astroTrue
          dataAstroTrue = data.getAstroTrue();
          // read data.status
          dataStatus = data.getStatus();
          // read data.userName
          dataUserName = data.getUserName();
          // read data.user_image
          dataUser_image = data.getUser_image();
        }


        // A null status counts as not missed. The test is a case-sensitive substring match, so a
        // status such as "Missed Call - 2 min" also counts.
        if (dataStatus != null) {
          // read data.status.contains("Missed Call")
          isMissedCall = dataStatus.contains("Missed Call");
        }
        // Records which branch of the duration expression is needed: 0x8 for the status text and
        // 0x4 for the duration text. The duration getter is then read only when it will be shown.
        if((dirtyFlags & 0x3L) != 0) {
          if(isMissedCall) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // Reached only for a call that isn't missed. A duration of "12 min" gives "Duration: 12
        // min"; a null model or duration gives "Duration: null" by Java string concatenation.
        if (data != null) {
          // read data.duration
          stringValueOfDataDuration = data.getDuration();
        }


        // read ("Duration: ") + (data.duration)
        javaLangStringDurationData = ("Duration: ") + (stringValueOfDataDuration);
    }

    // For a missed call the status replaces the duration line; a status of "Missed Call" is shown
    // exactly as it is.
    if ((dirtyFlags & 0x3L) != 0) {

          // read isMissedCall ? data.status : javaLangStringDurationData
          javaLangStringDurationData = isMissedCall ? dataStatus : javaLangStringDurationData;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // All bound views are written together whenever a dirty bit is set. Start date, start time
      // and the divider get no values from this binding.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmount, dataUserDeduction);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, javaLangStringDurationData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMess, dataMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, dataUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtYou, dataAstroTrue);
      // Passes the user's image value to the app's loadImage adapter, with null and false for its
      // remaining parameters.
      com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.userImage, dataUser_image, null, false, null);
    }
  }
}
