/*
 * Fills a bookmark row whose content depends on an integer type. setData and setType each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings turns those bits into further
 * bits that record which model fields are needed, reads only those fields, and writes the chosen
 * title, image and subtitle visibility. Type 1 shows name and profile with the subtitle visible.
 * Type 0 shows mainTitle and the first card's images, and any other type shows title and
 * thumbnail; in both cases the subtitle is hidden. A null type is unboxed to 0.
 */
package com.jaltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.R;
import com.jaltetra.model.AstrologerBookmark;

public class ItemBookmarkBindingImpl extends ItemBookmarkBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only btnPlayDay, slot 4, is found by id; slots 0 to 3 are found by tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPlayDay, 4);
  }

  /**
   * Bit 0x1 marks data, 0x2 marks type and 0x4 marks a full refresh; higher bits are set only
   * while a binding pass runs.
   */
  private long mDirtyFlags = -1L;
  public ItemBookmarkBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemBookmarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent constructor: btnPlayDay is slot 4, ivDay slot 1, the root slot
    // 0, the subtitle slot 3 and the title slot 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.ivDay.setTag(null);
    this.mainLayout.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites any pending bits with the full-refresh bit, which is part of both top-level
          // masks, 0x7 and 0x6.
          mDirtyFlags = 0x4L;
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
    // 6 is the id of the "data" variable, 18 the id of "type"
    if (6 == variableId) {
      setData((AstrologerBookmark) variable);
    }
    else if (18 == variableId) {
      // The cast throws ClassCastException if a non-Integer value is passed for this id.
      setType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable AstrologerBookmark Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  public void setType(@Nullable Integer Type) {
    this.mType = Type;
    synchronized(this) {
      // Type has its own bit so that a change to type alone still refreshes the subtitle
      // visibility. That step tests the 0x6 mask, which a data-only change does not match.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step, so a setter called during the pass queues a
    // new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean javaLangObjectNullablesTypeIntValue1 = false;
    boolean javaLangObjectNullablesTypeIntValue2 = false;
    java.lang.Integer type = mType;
    com.jaltetra.model.CardModel dataCards1 = null;
    com.jaltetra.model.AstrologerBookmark data = mData;
    java.util.List<com.jaltetra.model.CardModel> dataCards = null;
    java.lang.String dataImages = null;
    java.lang.String dataTitle = null;
    int androidxDatabindingViewDataBindingSafeUnboxType1 = 0;
    int typeIntViewVISIBLEViewGONE = 0;
    java.lang.String dataThumbnail = null;
    java.lang.String dataMainTitle = null;
    java.lang.String dataName = null;
    java.lang.String dataProfile = null;

    // Any input change re-derives the mode; safeUnbox turns a null type into 0.
    if ((dirtyFlags & 0x7L) != 0) {



        // read ViewDataBinding.safeUnbox(type)
        androidxDatabindingViewDataBindingSafeUnboxType1 = androidx.databinding.ViewDataBinding.safeUnbox(type);
        // read ViewDataBinding.safeUnbox(type) == 1
        javaLangObjectNullablesTypeIntValue1 = (androidxDatabindingViewDataBindingSafeUnboxType1) == (1);
        // Type 1 needs name (0x40) and profile (0x400). Every other type needs the two nested
        // choices, image (0x200) and title (0x20).
        if((dirtyFlags & 0x7L) != 0) {
          if(javaLangObjectNullablesTypeIntValue1) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x20L;
          }
        }
        // Skipped when only the data changed, since visibility depends on type alone.
        if((dirtyFlags & 0x6L) != 0) {
          if(javaLangObjectNullablesTypeIntValue1) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        // For example, type 1 gives VISIBLE, while type 2 or null gives GONE.
        if((dirtyFlags & 0x6L) != 0) {
          // read type == 1 ? View.VISIBLE : View.GONE
          typeIntViewVISIBLEViewGONE = javaLangObjectNullablesTypeIntValue1 ? View.VISIBLE : View.GONE;
        }
    }
    // Entered only for types other than 1, where a second test splits them. Type 0 reads the card
    // images (0x10) and mainTitle (0x1000); any other type reads the thumbnail (0x8) and the title
    // (0x800).
    if ((dirtyFlags & 0x220L) != 0) {
        // read ViewDataBinding.safeUnbox(type) == 0
        javaLangObjectNullablesTypeIntValue2 = (androidxDatabindingViewDataBindingSafeUnboxType1) == (0);
        if((dirtyFlags & 0x200L) != 0) {
          if(javaLangObjectNullablesTypeIntValue2) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        if((dirtyFlags & 0x20L) != 0) {
          if(javaLangObjectNullablesTypeIntValue2) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
    }
    // Reads the fields for type 1, each only if its bit was set above; a null bookmark leaves them
    // null.
    if ((dirtyFlags & 0x440L) != 0) {
        if((dirtyFlags & 0x400L) != 0) {
          if (data != null) {
            // read data.profile
            dataProfile = data.getProfile();
          }
        }
        if((dirtyFlags & 0x40L) != 0) {
          if (data != null) {
            // read data.name
            dataName = data.getName();
          }
        }
    }
    if ((dirtyFlags & 0x1818L) != 0) {
        if((dirtyFlags & 0x800L) != 0) {
          if (data != null) {
            // read data.title
            dataTitle = data.getTitle();
          }
        }
        if((dirtyFlags & 0x1000L) != 0) {
          if (data != null) {
            // read data.mainTitle
            dataMainTitle = data.getMainTitle();
          }
        }
        // Each step of data.cards[0].images is guarded. A null bookmark, a null list, an empty
        // list or a null first card leaves the image null, because getFromList returns null when
        // index 0 is out of range.
        if((dirtyFlags & 0x10L) != 0) {
          if (data != null) {
            // read data.cards
            dataCards = data.getCards();
          }
          if (dataCards != null) {
            // read data.cards[0]
            dataCards1 = getFromList(dataCards, 0);
          }
          if (dataCards1 != null) {
            // read data.cards[0].images
            dataImages = dataCards1.getImages();
          }
        }
        if((dirtyFlags & 0x8L) != 0) {
          if (data != null) {
            // read data.thumbnail
            dataThumbnail = data.getThumbnail();
          }
        }
    }
    // batch finished
    java.lang.String typeIntDataImagesDataThumbnail = null;
    java.lang.String typeIntDataMainTitleDataTitle = null;
    // Inner choice for types other than 1: type 0 picks the first card's images and type 3 picks
    // the thumbnail.
    if ((dirtyFlags & 0x200L) != 0) {
          // read type == 0 ? data.cards[0].images : data.thumbnail
          typeIntDataImagesDataThumbnail = javaLangObjectNullablesTypeIntValue2 ? dataImages : dataThumbnail;
    }
    if ((dirtyFlags & 0x20L) != 0) {
          // read type == 0 ? data.mainTitle : data.title
          typeIntDataMainTitleDataTitle = javaLangObjectNullablesTypeIntValue2 ? dataMainTitle : dataTitle;
    }
    java.lang.String dataOfThumbnailTypeIntDataProfileDataImages = null;
    java.lang.String dataOfMainTitleTypeIntDataNameDataTitle = null;
    // Outer choice: type 1 replaces the inner results with name and profile. For type 2 the title
    // becomes data.title and the image becomes data.thumbnail.
    if ((dirtyFlags & 0x7L) != 0) {

          // read javaLangObjectNullablesTypeIntValue1 ? data.name : typeIntDataMainTitleDataTitle
          dataOfMainTitleTypeIntDataNameDataTitle = javaLangObjectNullablesTypeIntValue1 ? dataName : typeIntDataMainTitleDataTitle;
          // read javaLangObjectNullablesTypeIntValue1 ? data.profile : typeIntDataImagesDataThumbnail
          dataOfThumbnailTypeIntDataProfileDataImages = javaLangObjectNullablesTypeIntValue1 ? dataProfile : typeIntDataImagesDataThumbnail;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // Title and image are rewritten whenever the data, the type or a full refresh is dirty.
      com.jaltetra.ui.base.BaseBindingAdapter.loadImage(this.ivDay, dataOfThumbnailTypeIntDataProfileDataImages, null, false, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataOfMainTitleTypeIntDataNameDataTitle);
    }
    // This binding writes only the subtitle's visibility; it never writes the subtitle text or
    // btnPlayDay.
    if ((dirtyFlags & 0x6L) != 0) {
      this.tvSubtitle.setVisibility(typeIntViewVISIBLEViewGONE);
    }
  }
}
