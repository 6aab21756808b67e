/*
 * Binds the activity_astrologer_profile layout. It holds final references to its views: text
 * views, editable text inputs, circular image views, RecyclerViews, ConstraintLayout sections, a
 * ScrollView, a Toolbar and plain View elements. It also holds an included header binding and two
 * bindable variables, a profile model and a view model. This class reads or writes no view.
 * setProfileData and setViewModel are abstract, so a subclass decides how the variables reach the
 * views. The static inflate and bind overloads reach the data binding runtime with the default or
 * a supplied binding component.
 */
package com.jaltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jaltetra.R;
import com.jaltetra.model.AstrologerprofileModel;
import com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ActivityAstrologerProfileBinding extends ViewDataBinding {
  /**
   * Both of these fields are MaterialTextView; this class attaches no listener or text to them.
   */
  @NonNull
  public final MaterialTextView btnUpdate;

  @NonNull
  public final MaterialTextView btnViewProfile;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; only the reference is kept
   * here.
   */
  @NonNull
  public final CircleImageView cimgUser;

  /**
   * Fourteen ConstraintLayout containers follow, clAbout through constName; like every field here,
   * each is final and assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAstroAccountDetail;

  @NonNull
  public final ConstraintLayout clAstroBio;

  @NonNull
  public final ConstraintLayout clAstroCallDetail;

  @NonNull
  public final ConstraintLayout clAstroDetail;

  @NonNull
  public final ConstraintLayout clAstroExperience;

  @NonNull
  public final ConstraintLayout clAstroExpertise;

  @NonNull
  public final ConstraintLayout clAstroLanguageDetail;

  @NonNull
  public final ConstraintLayout clAstroSkills;

  @NonNull
  public final ConstraintLayout clCallPrice;

  @NonNull
  public final ConstraintLayout clChatPrice;

  @NonNull
  public final ConstraintLayout clProfileView;

  @NonNull
  public final ConstraintLayout clUpdateLayout;

  @NonNull
  public final ConstraintLayout constName;

  /**
   * The three TextInputEditText fields are the only editable inputs in this binding; no two-way
   * binding appears in this class, so entered text must be read from them directly.
   */
  @NonNull
  public final TextInputEditText edAbout;

  @NonNull
  public final TextInputEditText edtCallPrice;

  @NonNull
  public final TextInputEditText edtChatPrice;

  /**
   * A second circular image view, separate from cimgUser.
   */
  @NonNull
  public final CircleImageView imgAstroPick;

  /**
   * An AppCompatImageView rather than a CircleImageView, so its image is not clipped to a circle.
   */
  @NonNull
  public final AppCompatImageView imgCamera;

  /**
   * Four RecyclerViews; this class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView recCategory;

  @NonNull
  public final RecyclerView recExpertise;

  @NonNull
  public final RecyclerView recLanguage;

  @NonNull
  public final RecyclerView recSkills;

  /**
   * The ScrollView comes from android.widget, unlike most views here, which come from AppCompat,
   * ConstraintLayout or Material.
   */
  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final MaterialTextView titleBio;

  @NonNull
  public final MaterialTextView titleBioValue;

  /**
   * The Toolbar and toolbarLayout pair also appears in ActivityAstroSearchListBinding, which uses
   * the same UserHeaderBinding type.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A binding object, not a View; its variables are set through it, and its root view is reached
   * with getRoot().
   */
  @NonNull
  public final UserHeaderBinding toolbarLayout;

  /**
   * The tv-prefixed MaterialTextView fields run from tvAbout to tvVoicePrice in name order,
   * matching their order in the constructor.
   */
  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final MaterialTextView tvAccountHolderName;

  @NonNull
  public final MaterialTextView tvAccountNo;

  @NonNull
  public final MaterialTextView tvAccountType;

  @NonNull
  public final MaterialTextView tvBankName;

  @NonNull
  public final MaterialTextView tvBankProof;

  @NonNull
  public final MaterialTextView tvCategory;

  @NonNull
  public final MaterialTextView tvChatPrice;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvExperience;

  @NonNull
  public final MaterialTextView tvExpertise;

  @NonNull
  public final MaterialTextView tvIfscCode;

  @NonNull
  public final MaterialTextView tvLanguageKnown;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvSkills;

  @NonNull
  public final MaterialTextView tvVideo;

  @NonNull
  public final MaterialTextView tvVoicePrice;

  /**
   * The txt-prefixed fields follow the same pattern; because many share one type, only the
   * constructor's argument order ties each field to its view.
   */
  @NonNull
  public final MaterialTextView txtAstroCallPrice;

  @NonNull
  public final MaterialTextView txtAstroFee;

  @NonNull
  public final MaterialTextView txtViewAccountHolderName;

  @NonNull
  public final MaterialTextView txtViewAccountNo;

  @NonNull
  public final MaterialTextView txtViewAccountType;

  @NonNull
  public final MaterialTextView txtViewBankName;

  @NonNull
  public final MaterialTextView txtViewBankProof;

  @NonNull
  public final MaterialTextView txtViewCallPrice;

  @NonNull
  public final MaterialTextView txtViewChatPrice;

  @NonNull
  public final MaterialTextView txtViewEmail;

  @NonNull
  public final MaterialTextView txtViewIfscCode;

  @NonNull
  public final MaterialTextView txtViewName;

  @NonNull
  public final MaterialTextView txtViewPhone;

  @NonNull
  public final MaterialTextView txtViewVideo;

  @NonNull
  public final MaterialTextView txtViewViewChatPrice;

  @NonNull
  public final MaterialTextView txtViewVoicePrice;

  /**
   * Three fields typed as plain View, so only View methods, such as visibility or background, are
   * available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewDivide;

  /**
   * Null until setProfileData runs; getProfileData returns exactly this field.
   */
  @Bindable
  protected AstrologerprofileModel mProfileData;

  /**
   * Same role as the view model in the search-list binding, but typed as
   * AstrologerProfileViewModel; it is null until setViewModel runs.
   */
  @Bindable
  protected AstrologerProfileViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order of name. Most share a type, so swapping two
   * of them still compiles but binds the wrong view; callers must pass them in exactly this order.
   */
  protected ActivityAstrologerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView btnUpdate, MaterialTextView btnViewProfile,
      CircleImageView cimgUser, ConstraintLayout clAbout, ConstraintLayout clAstroAccountDetail,
      ConstraintLayout clAstroBio, ConstraintLayout clAstroCallDetail,
      ConstraintLayout clAstroDetail, ConstraintLayout clAstroExperience,
      ConstraintLayout clAstroExpertise, ConstraintLayout clAstroLanguageDetail,
      ConstraintLayout clAstroSkills, ConstraintLayout clCallPrice, ConstraintLayout clChatPrice,
      ConstraintLayout clProfileView, ConstraintLayout clUpdateLayout, ConstraintLayout constName,
      TextInputEditText edAbout, TextInputEditText edtCallPrice, TextInputEditText edtChatPrice,
      CircleImageView imgAstroPick, AppCompatImageView imgCamera, RecyclerView recCategory,
      RecyclerView recExpertise, RecyclerView recLanguage, RecyclerView recSkills,
      ScrollView svMain, MaterialTextView titleBio, MaterialTextView titleBioValue,
      Toolbar toolbar, UserHeaderBinding toolbarLayout, MaterialTextView tvAbout,
      MaterialTextView tvAccountHolderName, MaterialTextView tvAccountNo,
      MaterialTextView tvAccountType, MaterialTextView tvBankName, MaterialTextView tvBankProof,
      MaterialTextView tvCategory, MaterialTextView tvChatPrice, MaterialTextView tvEmail,
      MaterialTextView tvExperience, MaterialTextView tvExpertise, MaterialTextView tvIfscCode,
      MaterialTextView tvLanguageKnown, MaterialTextView tvName, MaterialTextView tvPhone,
      MaterialTextView tvSkills, MaterialTextView tvVideo, MaterialTextView tvVoicePrice,
      MaterialTextView txtAstroCallPrice, MaterialTextView txtAstroFee,
      MaterialTextView txtViewAccountHolderName, MaterialTextView txtViewAccountNo,
      MaterialTextView txtViewAccountType, MaterialTextView txtViewBankName,
      MaterialTextView txtViewBankProof, MaterialTextView txtViewCallPrice,
      MaterialTextView txtViewChatPrice, MaterialTextView txtViewEmail,
      MaterialTextView txtViewIfscCode, MaterialTextView txtViewName, MaterialTextView txtViewPhone,
      MaterialTextView txtViewVideo, MaterialTextView txtViewViewChatPrice,
      MaterialTextView txtViewVoicePrice, View view, View viewCall, View viewDivide) {
    // _localFieldCount tells the runtime how many observable fields the subclass watches; the
    // views are stored only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.btnViewProfile = btnViewProfile;
    this.cimgUser = cimgUser;
    this.clAbout = clAbout;
    this.clAstroAccountDetail = clAstroAccountDetail;
    this.clAstroBio = clAstroBio;
    this.clAstroCallDetail = clAstroCallDetail;
    this.clAstroDetail = clAstroDetail;
    this.clAstroExperience = clAstroExperience;
    this.clAstroExpertise = clAstroExpertise;
    this.clAstroLanguageDetail = clAstroLanguageDetail;
    this.clAstroSkills = clAstroSkills;
    this.clCallPrice = clCallPrice;
    this.clChatPrice = clChatPrice;
    this.clProfileView = clProfileView;
    this.clUpdateLayout = clUpdateLayout;
    this.constName = constName;
    this.edAbout = edAbout;
    this.edtCallPrice = edtCallPrice;
    this.edtChatPrice = edtChatPrice;
    this.imgAstroPick = imgAstroPick;
    this.imgCamera = imgCamera;
    this.recCategory = recCategory;
    this.recExpertise = recExpertise;
    this.recLanguage = recLanguage;
    this.recSkills = recSkills;
    this.svMain = svMain;
    this.titleBio = titleBio;
    this.titleBioValue = titleBioValue;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAbout = tvAbout;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountType = tvAccountType;
    this.tvBankName = tvBankName;
    this.tvBankProof = tvBankProof;
    this.tvCategory = tvCategory;
    this.tvChatPrice = tvChatPrice;
    this.tvEmail = tvEmail;
    this.tvExperience = tvExperience;
    this.tvExpertise = tvExpertise;
    this.tvIfscCode = tvIfscCode;
    this.tvLanguageKnown = tvLanguageKnown;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSkills = tvSkills;
    this.tvVideo = tvVideo;
    this.tvVoicePrice = tvVoicePrice;
    this.txtAstroCallPrice = txtAstroCallPrice;
    this.txtAstroFee = txtAstroFee;
    this.txtViewAccountHolderName = txtViewAccountHolderName;
    this.txtViewAccountNo = txtViewAccountNo;
    this.txtViewAccountType = txtViewAccountType;
    this.txtViewBankName = txtViewBankName;
    this.txtViewBankProof = txtViewBankProof;
    this.txtViewCallPrice = txtViewCallPrice;
    this.txtViewChatPrice = txtViewChatPrice;
    this.txtViewEmail = txtViewEmail;
    this.txtViewIfscCode = txtViewIfscCode;
    this.txtViewName = txtViewName;
    this.txtViewPhone = txtViewPhone;
    this.txtViewVideo = txtViewVideo;
    this.txtViewViewChatPrice = txtViewViewChatPrice;
    this.txtViewVoicePrice = txtViewVoicePrice;
    this.view = view;
    this.viewCall = viewCall;
    this.viewDivide = viewDivide;
  }

  /**
   * getProfileData sees a value only once a subclass's implementation of this setter stores it in
   * mProfileData.
   */
  public abstract void setProfileData(@Nullable AstrologerprofileModel profileData);

  @Nullable
  public AstrologerprofileModel getProfileData() {
    return mProfileData;
  }

  /**
   * Same contract as setProfileData, applied to mViewModel.
   */
  public abstract void setViewModel(@Nullable AstrologerProfileViewModel viewModel);

  @Nullable
  public AstrologerProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; this overload and the one-argument inflate are the
    // non-deprecated entry points.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_astrologer_profile under root, attaches it only when attachToRoot is true,
    // and returns the binding the runtime creates.
    return ViewDataBinding.<ActivityAstrologerProfileBinding>inflateInternal(inflater, R.layout.activity_astrologer_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view is added nowhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAstrologerProfileBinding>inflateInternal(inflater, R.layout.activity_astrologer_profile, null, false, component);
  }

  public static ActivityAstrologerProfileBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_astrologer_profile instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAstrologerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime's general result is cast to this type; the layout id tells the runtime which
    // binding to build.
    return (ActivityAstrologerProfileBinding)bind(component, view, R.layout.activity_astrologer_profile);
  }
}
