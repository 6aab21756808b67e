/*
 * Turns an inflated root view plus an Android R.layout id into the data-binding object for that
 * layout, and answers the reverse lookups a mapper must serve. The id passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small private LAYOUT_ number. A switch on that number checks the
 * view's tag against one fixed string before constructing the matching BindingImpl, and unmapped
 * ids yield null. getLayoutId maps a tag string back to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString maps a binding-variable id to its name through
 * InnerBrLookup. The tables are filled once in static initializers, and they and the switch must
 * list the same layouts and tag strings.
 */
package com.jaltetra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetra.databinding.ActivityAddCashBindingImpl;
import com.jaltetra.databinding.ActivityAstroDetailsBindingImpl;
import com.jaltetra.databinding.ActivityAstroSearchListBindingImpl;
import com.jaltetra.databinding.ActivityAstrologerProfileBindingImpl;
import com.jaltetra.databinding.ActivityBookmarkBindingImpl;
import com.jaltetra.databinding.ActivityCallChatHistoryBindingImpl;
import com.jaltetra.databinding.ActivityCallRecordingBindingImpl;
import com.jaltetra.databinding.ActivityChatBindingImpl;
import com.jaltetra.databinding.ActivityChatUserBindingImpl;
import com.jaltetra.databinding.ActivityCourseBindingImpl;
import com.jaltetra.databinding.ActivityDailyHoroscopeBindingImpl;
import com.jaltetra.databinding.ActivityDashboardAstroBindingImpl;
import com.jaltetra.databinding.ActivityDashboardBindingImpl;
import com.jaltetra.databinding.ActivityFreeKundaliBindingImpl;
import com.jaltetra.databinding.ActivityHelpAndSupportBindingImpl;
import com.jaltetra.databinding.ActivityHistoryBindingImpl;
import com.jaltetra.databinding.ActivityIncomingCallBindingImpl;
import com.jaltetra.databinding.ActivityKundaliDetailsBindingImpl;
import com.jaltetra.databinding.ActivityKundliBindingImpl;
import com.jaltetra.databinding.ActivityKundliMatchingBindingImpl;
import com.jaltetra.databinding.ActivityKundliMatchingDetailsBindingImpl;
import com.jaltetra.databinding.ActivityLearnCourseBindingImpl;
import com.jaltetra.databinding.ActivityLifetimeEarningBindingImpl;
import com.jaltetra.databinding.ActivityLoginSignUpBindingImpl;
import com.jaltetra.databinding.ActivityLookingForBindingImpl;
import com.jaltetra.databinding.ActivityMaintenanceBindingImpl;
import com.jaltetra.databinding.ActivityMeditateDetailsBindingImpl;
import com.jaltetra.databinding.ActivityPalmReportPackageBindingImpl;
import com.jaltetra.databinding.ActivityPaymentMethodsBindingImpl;
import com.jaltetra.databinding.ActivityPreDefinedMessagesBindingImpl;
import com.jaltetra.databinding.ActivityProfileBindingImpl;
import com.jaltetra.databinding.ActivityRatingReviewBindingImpl;
import com.jaltetra.databinding.ActivityReportDetailBindingImpl;
import com.jaltetra.databinding.ActivityReviewBindingImpl;
import com.jaltetra.databinding.ActivitySearchBindingImpl;
import com.jaltetra.databinding.ActivitySignupUserDetailBindingImpl;
import com.jaltetra.databinding.ActivitySplashBindingImpl;
import com.jaltetra.databinding.ActivityTransactionsBindingImpl;
import com.jaltetra.databinding.ActivityVideoChatBindingImpl;
import com.jaltetra.databinding.ActivityVideoPlayerBindingImpl;
import com.jaltetra.databinding.ActivityWalletBindingImpl;
import com.jaltetra.databinding.ActivityWebpagesBindingImpl;
import com.jaltetra.databinding.ActivityWelocmeMessageBindingImpl;
import com.jaltetra.databinding.BannerLayoutBindingImpl;
import com.jaltetra.databinding.BottomSheetCourseInsufficientBalanceBindingImpl;
import com.jaltetra.databinding.BottomSheetFilterBindingImpl;
import com.jaltetra.databinding.BottomSheetRechargeWalletBindingImpl;
import com.jaltetra.databinding.BottomSheetViewGalleryBindingImpl;
import com.jaltetra.databinding.BottomsheetLocationSerachDilaogBindingImpl;
import com.jaltetra.databinding.BottomsheetMissOfferDilaogBindingImpl;
import com.jaltetra.databinding.BottomsheetOneRupeesOfferBindingImpl;
import com.jaltetra.databinding.BottomsheetTaxInformationLayoutBindingImpl;
import com.jaltetra.databinding.ContentAstroDashboardBindingImpl;
import com.jaltetra.databinding.ContentDashboardBindingImpl;
import com.jaltetra.databinding.CourseChapterAdapterBindingImpl;
import com.jaltetra.databinding.DashboardItemExtraLayoutBindingImpl;
import com.jaltetra.databinding.DialogDeleteAccountBindingImpl;
import com.jaltetra.databinding.DialogFirstChatBindingImpl;
import com.jaltetra.databinding.DialogLeaveChatBindingImpl;
import com.jaltetra.databinding.DialogLogoutBindingImpl;
import com.jaltetra.databinding.DialogSelectProfileBindingImpl;
import com.jaltetra.databinding.FeedbackDialogBindingImpl;
import com.jaltetra.databinding.FragmentCallHistoryBindingImpl;
import com.jaltetra.databinding.FragmentChatBindingImpl;
import com.jaltetra.databinding.FragmentChatHistoryBindingImpl;
import com.jaltetra.databinding.FragmentHomeAstroBindingImpl;
import com.jaltetra.databinding.FragmentLearnBindingImpl;
import com.jaltetra.databinding.FragmentMeditateBindingImpl;
import com.jaltetra.databinding.FragmentNewMatchingBindingImpl;
import com.jaltetra.databinding.FragmentReportBindingImpl;
import com.jaltetra.databinding.FragmentSavedProfileBindingImpl;
import com.jaltetra.databinding.FragmentSettingBindingImpl;
import com.jaltetra.databinding.ItemAcceptRejectBindingImpl;
import com.jaltetra.databinding.ItemAstrologerCallHistoryBindingImpl;
import com.jaltetra.databinding.ItemAstrologerChatHistoryBindingImpl;
import com.jaltetra.databinding.ItemBookmarkBindingImpl;
import com.jaltetra.databinding.ItemBottomOptionBindingImpl;
import com.jaltetra.databinding.ItemCategoryBindingImpl;
import com.jaltetra.databinding.ItemChatUserLayoutBindingImpl;
import com.jaltetra.databinding.ItemChipAstroTypeBindingImpl;
import com.jaltetra.databinding.ItemCircularProgressTodayBindingImpl;
import com.jaltetra.databinding.ItemDailyHoroscopeDetailBindingImpl;
import com.jaltetra.databinding.ItemDashaLayoutBindingImpl;
import com.jaltetra.databinding.ItemDevisionalLayoutBindingImpl;
import com.jaltetra.databinding.ItemExtraLayoutBindingImpl;
import com.jaltetra.databinding.ItemGalleryBindingImpl;
import com.jaltetra.databinding.ItemGalleryLargeBindingImpl;
import com.jaltetra.databinding.ItemGoalBindingImpl;
import com.jaltetra.databinding.ItemHistoryBindingImpl;
import com.jaltetra.databinding.ItemHomeContainerBindingImpl;
import com.jaltetra.databinding.ItemKundaliLayoutBindingImpl;
import com.jaltetra.databinding.ItemKundliMatchingLayoutBindingImpl;
import com.jaltetra.databinding.ItemLessonBindingImpl;
import com.jaltetra.databinding.ItemMessageReceivedBindingImpl;
import com.jaltetra.databinding.ItemMessageSentBindingImpl;
import com.jaltetra.databinding.ItemMessageSystemBindingImpl;
import com.jaltetra.databinding.ItemOrderHistoryBindingImpl;
import com.jaltetra.databinding.ItemPayCardLayoutBindingImpl;
import com.jaltetra.databinding.ItemPaymentMethodsLayoutBindingImpl;
import com.jaltetra.databinding.ItemPlaceBindingImpl;
import com.jaltetra.databinding.ItemPlanetsLayoutBindingImpl;
import com.jaltetra.databinding.ItemPopularQueriesBindingImpl;
import com.jaltetra.databinding.ItemPredefinedMsgBindingImpl;
import com.jaltetra.databinding.ItemProfileBindingImpl;
import com.jaltetra.databinding.ItemQuestionBindingImpl;
import com.jaltetra.databinding.ItemQuickSelectLayoutBindingImpl;
import com.jaltetra.databinding.ItemRatingReviewBindingImpl;
import com.jaltetra.databinding.ItemRecentPlayedBindingImpl;
import com.jaltetra.databinding.ItemRechargeMinimumBindingImpl;
import com.jaltetra.databinding.ItemRecordingBindingImpl;
import com.jaltetra.databinding.ItemReviewBindingImpl;
import com.jaltetra.databinding.ItemSideMenuBindingImpl;
import com.jaltetra.databinding.ItemSimilarAstrologerBindingImpl;
import com.jaltetra.databinding.ItemSingleTextBindingImpl;
import com.jaltetra.databinding.ItemTimeLayoutBindingImpl;
import com.jaltetra.databinding.ItemTimeLayoutChatBindingImpl;
import com.jaltetra.databinding.ItemVideoChatMessageBindingImpl;
import com.jaltetra.databinding.ItemWalletTransactionBindingImpl;
import com.jaltetra.databinding.ItemWelcomeCourseBindingImpl;
import com.jaltetra.databinding.ItemZodiacSignBindingImpl;
import com.jaltetra.databinding.LayoutDialogBindingImpl;
import com.jaltetra.databinding.LayoutNumerologyBindingImpl;
import com.jaltetra.databinding.MeditationCategoryFragmentBindingImpl;
import com.jaltetra.databinding.NavSideMenuAstrologerBindingImpl;
import com.jaltetra.databinding.NavSideMenuBindingImpl;
import com.jaltetra.databinding.PopupMagicLayoutBindingImpl;
import com.jaltetra.databinding.UserHeaderBindingImpl;
import com.jaltetra.databinding.ViewAcceptRejectBindingImpl;
import com.jaltetra.databinding.ViewTimerLayoutBindingImpl;
import com.jaltetra.databinding.ViewTimerLayoutChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every field is static, so any number of instances share the same
 * tables. The tables are written only in static initializers. The JVM finishes a class's
 * initialization before other threads can use it, so callers on any thread find them fully filled,
 * and nothing here writes to them afterwards. The two getDataBinder overloads, getLayoutId and
 * convertBrIdToString are the lookups, and collectDependencies names one further mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, and 0 must stay unused. SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats 0 as a layout this class does not handle. A layout given
   * the number 0 could not be told apart from an unknown id, so it would always get null.
   */
  private static final int LAYOUT_ACTIVITYADDCASH = 1;

  private static final int LAYOUT_ACTIVITYASTRODETAILS = 2;

  private static final int LAYOUT_ACTIVITYASTROSEARCHLIST = 3;

  private static final int LAYOUT_ACTIVITYASTROLOGERPROFILE = 4;

  private static final int LAYOUT_ACTIVITYBOOKMARK = 5;

  private static final int LAYOUT_ACTIVITYCALLCHATHISTORY = 6;

  private static final int LAYOUT_ACTIVITYCALLRECORDING = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCHATUSER = 9;

  private static final int LAYOUT_ACTIVITYCOURSE = 10;

  private static final int LAYOUT_ACTIVITYDAILYHOROSCOPE = 11;

  /**
   * activity_dashboard gets 12 and activity_dashboard_astro gets 13, following the layout names,
   * while the import list puts ActivityDashboardAstroBindingImpl first. The numbers only need to
   * be distinct, because the case labels must differ, and positive, because of the test in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 12;

  private static final int LAYOUT_ACTIVITYDASHBOARDASTRO = 13;

  private static final int LAYOUT_ACTIVITYFREEKUNDALI = 14;

  private static final int LAYOUT_ACTIVITYHELPANDSUPPORT = 15;

  private static final int LAYOUT_ACTIVITYHISTORY = 16;

  private static final int LAYOUT_ACTIVITYINCOMINGCALL = 17;

  private static final int LAYOUT_ACTIVITYKUNDALIDETAILS = 18;

  /**
   * LAYOUT_ACTIVITYKUNDALIDETAILS and the next two constants belong to three separate layouts
   * whose names are spelled differently: activity_kundali_details, activity_kundli and
   * activity_kundli_matching. Each has its own table entry, its own case and its own tag string,
   * and no case accepts another's tag.
   */
  private static final int LAYOUT_ACTIVITYKUNDLI = 19;

  private static final int LAYOUT_ACTIVITYKUNDLIMATCHING = 20;

  private static final int LAYOUT_ACTIVITYKUNDLIMATCHINGDETAILS = 21;

  private static final int LAYOUT_ACTIVITYLEARNCOURSE = 22;

  private static final int LAYOUT_ACTIVITYLIFETIMEEARNING = 23;

  private static final int LAYOUT_ACTIVITYLOGINSIGNUP = 24;

  private static final int LAYOUT_ACTIVITYLOOKINGFOR = 25;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 26;

  private static final int LAYOUT_ACTIVITYMEDITATEDETAILS = 27;

  private static final int LAYOUT_ACTIVITYPALMREPORTPACKAGE = 28;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 29;

  /**
   * The numbers jump from 29 to 31. Nothing here stores 30, so INTERNAL_LAYOUT_ID_LOOKUP.get
   * cannot return it and the switch needs no case for it. The gap costs nothing, and existing
   * numbers need not be shifted to close it.
   */
  private static final int LAYOUT_ACTIVITYPREDEFINEDMESSAGES = 31;

  private static final int LAYOUT_ACTIVITYPROFILE = 32;

  private static final int LAYOUT_ACTIVITYRATINGREVIEW = 33;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 34;

  private static final int LAYOUT_ACTIVITYREVIEW = 35;

  private static final int LAYOUT_ACTIVITYSEARCH = 36;

  private static final int LAYOUT_ACTIVITYSIGNUPUSERDETAIL = 37;

  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ACTIVITYTRANSACTIONS = 39;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 40;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 41;

  private static final int LAYOUT_ACTIVITYWALLET = 42;

  private static final int LAYOUT_ACTIVITYWEBPAGES = 43;

  /**
   * The name activity_welocme_message must read identically in R.layout, in the tag string of its
   * case and in the InnerLayoutIdLookup key. The tag check uses exact String.equals, so any
   * difference in one place makes that check throw.
   */
  private static final int LAYOUT_ACTIVITYWELOCMEMESSAGE = 44;

  private static final int LAYOUT_BANNERLAYOUT = 45;

  /**
   * The bottom_sheet_* layouts take 46 to 49 and the bottomsheet_* layouts take 50 to 53. These
   * are two separate name prefixes, one with an underscore and one without, and each tag string
   * keeps its own layout's form.
   */
  private static final int LAYOUT_BOTTOMSHEETCOURSEINSUFFICIENTBALANCE = 46;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 47;

  private static final int LAYOUT_BOTTOMSHEETRECHARGEWALLET = 48;

  private static final int LAYOUT_BOTTOMSHEETVIEWGALLERY = 49;

  private static final int LAYOUT_BOTTOMSHEETLOCATIONSERACHDILAOG = 50;

  private static final int LAYOUT_BOTTOMSHEETMISSOFFERDILAOG = 51;

  private static final int LAYOUT_BOTTOMSHEETONERUPEESOFFER = 52;

  private static final int LAYOUT_BOTTOMSHEETTAXINFORMATIONLAYOUT = 53;

  /**
   * 54 is skipped between 53 and 55. As with 30, no table entry produces it.
   */
  private static final int LAYOUT_CONTENTASTRODASHBOARD = 55;

  private static final int LAYOUT_CONTENTDASHBOARD = 56;

  private static final int LAYOUT_COURSECHAPTERADAPTER = 57;

  private static final int LAYOUT_DASHBOARDITEMEXTRALAYOUT = 58;

  /**
   * 59 is skipped. The dialog constants that follow use 60, 61, 64, 65 and 66.
   */
  private static final int LAYOUT_DIALOGDELETEACCOUNT = 60;

  private static final int LAYOUT_DIALOGFIRSTCHAT = 61;

  /**
   * The numbers jump from 61 to 64, and neither 62 nor 63 appears in any table or case.
   */
  private static final int LAYOUT_DIALOGLEAVECHAT = 64;

  private static final int LAYOUT_DIALOGLOGOUT = 65;

  private static final int LAYOUT_DIALOGSELECTPROFILE = 66;

  /**
   * The numbers jump from 66 to 69, and neither 67 nor 68 appears in any table or case.
   */
  private static final int LAYOUT_FEEDBACKDIALOG = 69;

  private static final int LAYOUT_FRAGMENTCALLHISTORY = 70;

  private static final int LAYOUT_FRAGMENTCHAT = 71;

  private static final int LAYOUT_FRAGMENTCHATHISTORY = 72;

  private static final int LAYOUT_FRAGMENTHOMEASTRO = 73;

  private static final int LAYOUT_FRAGMENTLEARN = 74;

  private static final int LAYOUT_FRAGMENTMEDITATE = 75;

  private static final int LAYOUT_FRAGMENTNEWMATCHING = 76;

  private static final int LAYOUT_FRAGMENTREPORT = 77;

  private static final int LAYOUT_FRAGMENTSAVEDPROFILE = 78;

  private static final int LAYOUT_FRAGMENTSETTING = 79;

  /**
   * The item_* constants start at 80. The switch handles them the same way as the activity,
   * fragment and dialog layouts: one tag string and one BindingImpl per layout.
   */
  private static final int LAYOUT_ITEMACCEPTREJECT = 80;

  private static final int LAYOUT_ITEMASTROLOGERCALLHISTORY = 81;

  private static final int LAYOUT_ITEMASTROLOGERCHATHISTORY = 82;

  private static final int LAYOUT_ITEMBOOKMARK = 83;

  private static final int LAYOUT_ITEMBOTTOMOPTION = 84;

  private static final int LAYOUT_ITEMCATEGORY = 85;

  private static final int LAYOUT_ITEMCHATUSERLAYOUT = 86;

  private static final int LAYOUT_ITEMCHIPASTROTYPE = 87;

  private static final int LAYOUT_ITEMCIRCULARPROGRESSTODAY = 88;

  /**
   * 89 is skipped between 88 and 90.
   */
  private static final int LAYOUT_ITEMDAILYHOROSCOPEDETAIL = 90;

  private static final int LAYOUT_ITEMDASHALAYOUT = 91;

  private static final int LAYOUT_ITEMDEVISIONALLAYOUT = 92;

  private static final int LAYOUT_ITEMEXTRALAYOUT = 93;

  /**
   * 94 is skipped between 93 and 95.
   */
  private static final int LAYOUT_ITEMGALLERY = 95;

  private static final int LAYOUT_ITEMGALLERYLARGE = 96;

  private static final int LAYOUT_ITEMGOAL = 97;

  private static final int LAYOUT_ITEMHISTORY = 98;

  private static final int LAYOUT_ITEMHOMECONTAINER = 99;

  private static final int LAYOUT_ITEMKUNDALILAYOUT = 100;

  private static final int LAYOUT_ITEMKUNDLIMATCHINGLAYOUT = 101;

  private static final int LAYOUT_ITEMLESSON = 102;

  private static final int LAYOUT_ITEMMESSAGERECEIVED = 103;

  private static final int LAYOUT_ITEMMESSAGESENT = 104;

  private static final int LAYOUT_ITEMMESSAGESYSTEM = 105;

  private static final int LAYOUT_ITEMORDERHISTORY = 106;

  private static final int LAYOUT_ITEMPAYCARDLAYOUT = 107;

  private static final int LAYOUT_ITEMPAYMENTMETHODSLAYOUT = 108;

  private static final int LAYOUT_ITEMPLACE = 109;

  private static final int LAYOUT_ITEMPLANETSLAYOUT = 110;

  /**
   * 111 is skipped between 110 and 112.
   */
  private static final int LAYOUT_ITEMPOPULARQUERIES = 112;

  private static final int LAYOUT_ITEMPREDEFINEDMSG = 113;

  private static final int LAYOUT_ITEMPROFILE = 114;

  private static final int LAYOUT_ITEMQUESTION = 115;

  private static final int LAYOUT_ITEMQUICKSELECTLAYOUT = 116;

  private static final int LAYOUT_ITEMRATINGREVIEW = 117;

  private static final int LAYOUT_ITEMRECENTPLAYED = 118;

  private static final int LAYOUT_ITEMRECHARGEMINIMUM = 119;

  private static final int LAYOUT_ITEMRECORDING = 120;

  private static final int LAYOUT_ITEMREVIEW = 121;

  private static final int LAYOUT_ITEMSIDEMENU = 122;

  private static final int LAYOUT_ITEMSIMILARASTROLOGER = 123;

  private static final int LAYOUT_ITEMSINGLETEXT = 124;

  /**
   * 125 is skipped between 124 and 126. From here on the numbers run without gaps up to 141.
   */
  private static final int LAYOUT_ITEMTIMELAYOUT = 126;

  private static final int LAYOUT_ITEMTIMELAYOUTCHAT = 127;

  private static final int LAYOUT_ITEMVIDEOCHATMESSAGE = 128;

  private static final int LAYOUT_ITEMWALLETTRANSACTION = 129;

  private static final int LAYOUT_ITEMWELCOMECOURSE = 130;

  private static final int LAYOUT_ITEMZODIACSIGN = 131;

  private static final int LAYOUT_LAYOUTDIALOG = 132;

  private static final int LAYOUT_LAYOUTNUMEROLOGY = 133;

  private static final int LAYOUT_MEDITATIONCATEGORYFRAGMENT = 134;

  /**
   * nav_side_menu is 135 and nav_side_menu_astrologer is 136. The case for one never accepts the
   * other's tag, because "layout/nav_side_menu_0" and "layout/nav_side_menu_astrologer_0" are
   * compared as whole strings.
   */
  private static final int LAYOUT_NAVSIDEMENU = 135;

  private static final int LAYOUT_NAVSIDEMENUASTROLOGER = 136;

  private static final int LAYOUT_POPUPMAGICLAYOUT = 137;

  private static final int LAYOUT_USERHEADER = 138;

  private static final int LAYOUT_VIEWACCEPTREJECT = 139;

  private static final int LAYOUT_VIEWTIMERLAYOUT = 140;

  /**
   * 141 is the highest number. The numbers of the layouts that have no binding class are left
   * unused, so 130 layouts are mapped; INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup use that
   * count as their initial capacity, so adding a layout should raise both.
   */
  private static final int LAYOUT_VIEWTIMERLAYOUTCHAT = 141;

  /**
   * Maps R.layout resource ids to the private LAYOUT_ numbers so the switch below works on small
   * fixed numbers owned by this class. The initial capacity of 130 equals the number of puts in
   * the static block, so the backing arrays are sized once and do not grow while the block runs.
   * When a layout is added, this number should rise with it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // Each put pairs an R.layout id with its LAYOUT_ number. SparseIntArray keeps its keys sorted
    // and finds one by binary search, so whatever order the R.layout values arrive in, a lookup
    // among the 130 keys takes at most 8 probes (2^7 = 128 < 130 ≤ 2^8). A second put with a key
    // already present would replace the earlier value instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cash, LAYOUT_ACTIVITYADDCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astro_details, LAYOUT_ACTIVITYASTRODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astro_search_list, LAYOUT_ACTIVITYASTROSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrologer_profile, LAYOUT_ACTIVITYASTROLOGERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmark, LAYOUT_ACTIVITYBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_chat_history, LAYOUT_ACTIVITYCALLCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_recording, LAYOUT_ACTIVITYCALLRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_user, LAYOUT_ACTIVITYCHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_horoscope, LAYOUT_ACTIVITYDAILYHOROSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_astro, LAYOUT_ACTIVITYDASHBOARDASTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_kundali, LAYOUT_ACTIVITYFREEKUNDALI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_support, LAYOUT_ACTIVITYHELPANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_call, LAYOUT_ACTIVITYINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundali_details, LAYOUT_ACTIVITYKUNDALIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundli, LAYOUT_ACTIVITYKUNDLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundli_matching, LAYOUT_ACTIVITYKUNDLIMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kundli_matching_details, LAYOUT_ACTIVITYKUNDLIMATCHINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_course, LAYOUT_ACTIVITYLEARNCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifetime_earning, LAYOUT_ACTIVITYLIFETIMEEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sign_up, LAYOUT_ACTIVITYLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_looking_for, LAYOUT_ACTIVITYLOOKINGFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditate_details, LAYOUT_ACTIVITYMEDITATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_palm_report_package, LAYOUT_ACTIVITYPALMREPORTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_methods, LAYOUT_ACTIVITYPAYMENTMETHODS);
    // R.layout.activity_pre_defined_messages maps to 31, not 30. The value stored here and the
    // case label in getDataBinder both come from the same constant, and that shared constant keeps
    // the two in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_defined_messages, LAYOUT_ACTIVITYPREDEFINEDMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_review, LAYOUT_ACTIVITYRATINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_user_detail, LAYOUT_ACTIVITYSIGNUPUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transactions, LAYOUT_ACTIVITYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webpages, LAYOUT_ACTIVITYWEBPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welocme_message, LAYOUT_ACTIVITYWELOCMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_layout, LAYOUT_BANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_course_insufficient_balance, LAYOUT_BOTTOMSHEETCOURSEINSUFFICIENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recharge_wallet, LAYOUT_BOTTOMSHEETRECHARGEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_view_gallery, LAYOUT_BOTTOMSHEETVIEWGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_location_serach_dilaog, LAYOUT_BOTTOMSHEETLOCATIONSERACHDILAOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_miss_offer_dilaog, LAYOUT_BOTTOMSHEETMISSOFFERDILAOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_one_rupees_offer, LAYOUT_BOTTOMSHEETONERUPEESOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_tax_information_layout, LAYOUT_BOTTOMSHEETTAXINFORMATIONLAYOUT);
    // content_dashboard gets 56, right after content_astro_dashboard at 55, following the layout
    // names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_astro_dashboard, LAYOUT_CONTENTASTRODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dashboard, LAYOUT_CONTENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_chapter_adapter, LAYOUT_COURSECHAPTERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_item_extra_layout, LAYOUT_DASHBOARDITEMEXTRALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_chat, LAYOUT_DIALOGFIRSTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leave_chat, LAYOUT_DIALOGLEAVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_profile, LAYOUT_DIALOGSELECTPROFILE);
    // feedback_dialog gets 69 and so sits apart from the dialog_* entries. Only the key and the
    // number matter to the lookup; the position of a put in this block does not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_dialog, LAYOUT_FEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_history, LAYOUT_FRAGMENTCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_history, LAYOUT_FRAGMENTCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_astro, LAYOUT_FRAGMENTHOMEASTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meditate, LAYOUT_FRAGMENTMEDITATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_matching, LAYOUT_FRAGMENTNEWMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_profile, LAYOUT_FRAGMENTSAVEDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accept_reject, LAYOUT_ITEMACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_astrologer_call_history, LAYOUT_ITEMASTROLOGERCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_astrologer_chat_history, LAYOUT_ITEMASTROLOGERCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_option, LAYOUT_ITEMBOTTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_user_layout, LAYOUT_ITEMCHATUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chip_astro_type, LAYOUT_ITEMCHIPASTROTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circular_progress_today, LAYOUT_ITEMCIRCULARPROGRESSTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_horoscope_detail, LAYOUT_ITEMDAILYHOROSCOPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dasha_layout, LAYOUT_ITEMDASHALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devisional_layout, LAYOUT_ITEMDEVISIONALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extra_layout, LAYOUT_ITEMEXTRALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_large, LAYOUT_ITEMGALLERYLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goal, LAYOUT_ITEMGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_container, LAYOUT_ITEMHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kundali_layout, LAYOUT_ITEMKUNDALILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kundli_matching_layout, LAYOUT_ITEMKUNDLIMATCHINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson, LAYOUT_ITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_received, LAYOUT_ITEMMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_sent, LAYOUT_ITEMMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_system, LAYOUT_ITEMMESSAGESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_card_layout, LAYOUT_ITEMPAYCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_methods_layout, LAYOUT_ITEMPAYMENTMETHODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planets_layout, LAYOUT_ITEMPLANETSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_queries, LAYOUT_ITEMPOPULARQUERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_predefined_msg, LAYOUT_ITEMPREDEFINEDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_select_layout, LAYOUT_ITEMQUICKSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_review, LAYOUT_ITEMRATINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_played, LAYOUT_ITEMRECENTPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_minimum, LAYOUT_ITEMRECHARGEMINIMUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording, LAYOUT_ITEMRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_side_menu, LAYOUT_ITEMSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_similar_astrologer, LAYOUT_ITEMSIMILARASTROLOGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_text, LAYOUT_ITEMSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_layout, LAYOUT_ITEMTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_layout_chat, LAYOUT_ITEMTIMELAYOUTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_chat_message, LAYOUT_ITEMVIDEOCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_transaction, LAYOUT_ITEMWALLETTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_course, LAYOUT_ITEMWELCOMECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zodiac_sign, LAYOUT_ITEMZODIACSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog, LAYOUT_LAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_numerology, LAYOUT_LAYOUTNUMEROLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meditation_category_fragment, LAYOUT_MEDITATIONCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_side_menu, LAYOUT_NAVSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_side_menu_astrologer, LAYOUT_NAVSIDEMENUASTROLOGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_magic_layout, LAYOUT_POPUPMAGICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_header, LAYOUT_USERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_accept_reject, LAYOUT_VIEWACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timer_layout, LAYOUT_VIEWTIMERLAYOUT);
    // This last put, for view_timer_layout_chat, stores the highest number, 141. A layout given a
    // case in the switch but no put here would never reach that case: get would return 0 and
    // getDataBinder would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timer_layout_chat, LAYOUT_VIEWTIMERLAYOUTCHAT);
  }

  /**
   * Returns the binding for one inflated root view. Example: R.layout.activity_chat looks up to 8
   * and the LAYOUT_ACTIVITYCHAT case runs. A view tagged "layout/activity_chat_0" then yields a
   * new ActivityChatBindingImpl built from component and view. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the tag. A mapped id with a null tag
   * throws RuntimeException, and one with any other wrong tag throws IllegalArgumentException.
   * Each successful call constructs a new binding object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries. For any other result the tag is never read and
    // control goes straight to the null at the end.
    if(localizedLayoutId > 0) {
      // getTag() with no argument reads the view's plain tag, which must hold the layout's tag
      // string. Keyed tags set through setTag(int, Object) are not looked at.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag cannot be checked against its expected
        // string, so the method stops here before the switch. The message does not name the
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and either returns a new binding or throws. So
      // no case falls through to the next, and none reaches the null at the end. There is no
      // default: a positive number without a case would skip the switch and return null.
      switch(localizedLayoutId) {
        // Trace for R.layout.activity_add_cash: the lookup returns 1 and this case runs. Only the
        // exact string "layout/activity_add_cash_0" passes. "layout/activity_add_cash_1" or
        // "layout/activity_add_cash" would reach the throw below, with that string in the message.
        case  LAYOUT_ACTIVITYADDCASH: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, is simply unequal. It ends in the IllegalArgumentException below, not a
          // ClassCastException.
          if ("layout/activity_add_cash_0".equals(tag)) {
            return new ActivityAddCashBindingImpl(component, view);
          }
          // The message names the layout and appends the tag by string concatenation, which calls
          // the tag's toString(). The tag is known to be non-null here, so the text shows its real
          // value.
          throw new IllegalArgumentException("The tag for activity_add_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASTRODETAILS: {
          if ("layout/activity_astro_details_0".equals(tag)) {
            return new ActivityAstroDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_astro_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASTROSEARCHLIST: {
          if ("layout/activity_astro_search_list_0".equals(tag)) {
            return new ActivityAstroSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_astro_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASTROLOGERPROFILE: {
          if ("layout/activity_astrologer_profile_0".equals(tag)) {
            return new ActivityAstrologerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_astrologer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMARK: {
          if ("layout/activity_bookmark_0".equals(tag)) {
            return new ActivityBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLCHATHISTORY: {
          if ("layout/activity_call_chat_history_0".equals(tag)) {
            return new ActivityCallChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLRECORDING: {
          if ("layout/activity_call_recording_0".equals(tag)) {
            return new ActivityCallRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_recording is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYCHAT (8) and LAYOUT_FRAGMENTCHAT (71) are different layouts. The layout
        // id picks the case and the tag only confirms it. A view tagged "layout/fragment_chat_0"
        // passed with R.layout.activity_chat lands here and throws.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATUSER: {
          if ("layout/activity_chat_user_0".equals(tag)) {
            return new ActivityChatUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYHOROSCOPE: {
          if ("layout/activity_daily_horoscope_0".equals(tag)) {
            return new ActivityDailyHoroscopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_horoscope is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDASTRO: {
          if ("layout/activity_dashboard_astro_0".equals(tag)) {
            return new ActivityDashboardAstroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_astro is invalid. Received: " + tag);
        }
        // activity_free_kundali and activity_kundali_details both contain kundali but are distinct
        // layouts with distinct numbers (14 and 18). Neither case accepts the other's tag.
        case  LAYOUT_ACTIVITYFREEKUNDALI: {
          if ("layout/activity_free_kundali_0".equals(tag)) {
            return new ActivityFreeKundaliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_kundali is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDSUPPORT: {
          if ("layout/activity_help_and_support_0".equals(tag)) {
            return new ActivityHelpAndSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_support is invalid. Received: " + tag);
        }
        // activity_history (16) and item_history (98) share the word history but not their tag
        // strings. A caller must pass the R.layout id of the layout the view actually came from,
        // or the tag check here throws.
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMINGCALL: {
          if ("layout/activity_incoming_call_0".equals(tag)) {
            return new ActivityIncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKUNDALIDETAILS: {
          if ("layout/activity_kundali_details_0".equals(tag)) {
            return new ActivityKundaliDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kundali_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKUNDLI: {
          if ("layout/activity_kundli_0".equals(tag)) {
            return new ActivityKundliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kundli is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKUNDLIMATCHING: {
          if ("layout/activity_kundli_matching_0".equals(tag)) {
            return new ActivityKundliMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kundli_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKUNDLIMATCHINGDETAILS: {
          if ("layout/activity_kundli_matching_details_0".equals(tag)) {
            return new ActivityKundliMatchingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kundli_matching_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNCOURSE: {
          if ("layout/activity_learn_course_0".equals(tag)) {
            return new ActivityLearnCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFETIMEEARNING: {
          if ("layout/activity_lifetime_earning_0".equals(tag)) {
            return new ActivityLifetimeEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lifetime_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSIGNUP: {
          if ("layout/activity_login_sign_up_0".equals(tag)) {
            return new ActivityLoginSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKINGFOR: {
          if ("layout/activity_looking_for_0".equals(tag)) {
            return new ActivityLookingForBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_looking_for is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDITATEDETAILS: {
          if ("layout/activity_meditate_details_0".equals(tag)) {
            return new ActivityMeditateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meditate_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPALMREPORTPACKAGE: {
          if ("layout/activity_palm_report_package_0".equals(tag)) {
            return new ActivityPalmReportPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_palm_report_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODS: {
          if ("layout/activity_payment_methods_0".equals(tag)) {
            return new ActivityPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_methods is invalid. Received: " + tag);
        }
        // The tag keeps the underscores of the layout name,
        // "layout/activity_pre_defined_messages_0", while the constant name drops them. Only the
        // tag string and the R.layout id take part in matching, so the spelling of the constant
        // has no effect on it.
        case  LAYOUT_ACTIVITYPREDEFINEDMESSAGES: {
          if ("layout/activity_pre_defined_messages_0".equals(tag)) {
            return new ActivityPreDefinedMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_defined_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGREVIEW: {
          if ("layout/activity_rating_review_0".equals(tag)) {
            return new ActivityRatingReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          if ("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEW: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPUSERDETAIL: {
          if ("layout/activity_signup_user_detail_0".equals(tag)) {
            return new ActivitySignupUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONS: {
          if ("layout/activity_transactions_0".equals(tag)) {
            return new ActivityTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHAT: {
          if ("layout/activity_video_chat_0".equals(tag)) {
            return new ActivityVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
        }
        // activity_video_player (41) and activity_video_chat (40) are handled by separate cases.
        // Each returns its own BindingImpl type, typed here as ViewDataBinding, so the caller must
        // cast to the class it expects.
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGES: {
          if ("layout/activity_webpages_0".equals(tag)) {
            return new ActivityWebpagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webpages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELOCMEMESSAGE: {
          if ("layout/activity_welocme_message_0".equals(tag)) {
            return new ActivityWelocmeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welocme_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERLAYOUT: {
          if ("layout/banner_layout_0".equals(tag)) {
            return new BannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
        }
        // The cases for bottom_sheet_* layouts come first, then those for bottomsheet_*. Their tag
        // strings differ by that one underscore, so a view tagged in one form never passes a case
        // written for the other.
        case  LAYOUT_BOTTOMSHEETCOURSEINSUFFICIENTBALANCE: {
          if ("layout/bottom_sheet_course_insufficient_balance_0".equals(tag)) {
            return new BottomSheetCourseInsufficientBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_course_insufficient_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if ("layout/bottom_sheet_filter_0".equals(tag)) {
            return new BottomSheetFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRECHARGEWALLET: {
          if ("layout/bottom_sheet_recharge_wallet_0".equals(tag)) {
            return new BottomSheetRechargeWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_recharge_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVIEWGALLERY: {
          if ("layout/bottom_sheet_view_gallery_0".equals(tag)) {
            return new BottomSheetViewGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_view_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLOCATIONSERACHDILAOG: {
          if ("layout/bottomsheet_location_serach_dilaog_0".equals(tag)) {
            return new BottomsheetLocationSerachDilaogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_location_serach_dilaog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMISSOFFERDILAOG: {
          if ("layout/bottomsheet_miss_offer_dilaog_0".equals(tag)) {
            return new BottomsheetMissOfferDilaogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_miss_offer_dilaog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETONERUPEESOFFER: {
          if ("layout/bottomsheet_one_rupees_offer_0".equals(tag)) {
            return new BottomsheetOneRupeesOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_one_rupees_offer is invalid. Received: " + tag);
        }
        // This is the last bottomsheet case, number 53. The next label in the switch is 55, and no
        // case exists for 54.
        case  LAYOUT_BOTTOMSHEETTAXINFORMATIONLAYOUT: {
          if ("layout/bottomsheet_tax_information_layout_0".equals(tag)) {
            return new BottomsheetTaxInformationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_tax_information_layout is invalid. Received: " + tag);
        }
        // The jump from 53 to 55 needs no placeholder case: case labels in a switch may leave
        // gaps, and the lookup never produces the missing number.
        case  LAYOUT_CONTENTASTRODASHBOARD: {
          if ("layout/content_astro_dashboard_0".equals(tag)) {
            return new ContentAstroDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_astro_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDASHBOARD: {
          if ("layout/content_dashboard_0".equals(tag)) {
            return new ContentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSECHAPTERADAPTER: {
          if ("layout/course_chapter_adapter_0".equals(tag)) {
            return new CourseChapterAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_chapter_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDITEMEXTRALAYOUT: {
          if ("layout/dashboard_item_extra_layout_0".equals(tag)) {
            return new DashboardItemExtraLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_item_extra_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNT: {
          if ("layout/dialog_delete_account_0".equals(tag)) {
            return new DialogDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTCHAT: {
          if ("layout/dialog_first_chat_0".equals(tag)) {
            return new DialogFirstChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEAVECHAT: {
          if ("layout/dialog_leave_chat_0".equals(tag)) {
            return new DialogLeaveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_leave_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPROFILE: {
          if ("layout/dialog_select_profile_0".equals(tag)) {
            return new DialogSelectProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_profile is invalid. Received: " + tag);
        }
        // feedback_dialog does not start with dialog_, so it sits apart from the dialog_* cases.
        // The order of the cases does not affect which one runs; only the label value does.
        case  LAYOUT_FEEDBACKDIALOG: {
          if ("layout/feedback_dialog_0".equals(tag)) {
            return new FeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLHISTORY: {
          if ("layout/fragment_call_history_0".equals(tag)) {
            return new FragmentCallHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_history is invalid. Received: " + tag);
        }
        // This case accepts "layout/fragment_chat_0", and the case for 72 accepts
        // "layout/fragment_chat_history_0". equals compares whole strings, so one name being a
        // prefix of the other causes no mix-up.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATHISTORY: {
          if ("layout/fragment_chat_history_0".equals(tag)) {
            return new FragmentChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEASTRO: {
          if ("layout/fragment_home_astro_0".equals(tag)) {
            return new FragmentHomeAstroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_astro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDITATE: {
          if ("layout/fragment_meditate_0".equals(tag)) {
            return new FragmentMeditateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meditate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMATCHING: {
          if ("layout/fragment_new_matching_0".equals(tag)) {
            return new FragmentNewMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDPROFILE: {
          if ("layout/fragment_saved_profile_0".equals(tag)) {
            return new FragmentSavedProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // item_accept_reject (80) and view_accept_reject (139) are two layouts with their own
        // cases and binding classes. The layout id passed in tells them apart, and the tag only
        // confirms the choice.
        case  LAYOUT_ITEMACCEPTREJECT: {
          if ("layout/item_accept_reject_0".equals(tag)) {
            return new ItemAcceptRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accept_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASTROLOGERCALLHISTORY: {
          if ("layout/item_astrologer_call_history_0".equals(tag)) {
            return new ItemAstrologerCallHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_astrologer_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASTROLOGERCHATHISTORY: {
          if ("layout/item_astrologer_chat_history_0".equals(tag)) {
            return new ItemAstrologerChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_astrologer_chat_history is invalid. Received: " + tag);
        }
        // item_bookmark (83) and activity_bookmark (5) build different binding classes. Passing
        // one layout's id with the other's root view throws here, with the other tag named in the
        // message.
        case  LAYOUT_ITEMBOOKMARK: {
          if ("layout/item_bookmark_0".equals(tag)) {
            return new ItemBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMOPTION: {
          if ("layout/item_bottom_option_0".equals(tag)) {
            return new ItemBottomOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATUSERLAYOUT: {
          if ("layout/item_chat_user_layout_0".equals(tag)) {
            return new ItemChatUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPASTROTYPE: {
          if ("layout/item_chip_astro_type_0".equals(tag)) {
            return new ItemChipAstroTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chip_astro_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCULARPROGRESSTODAY: {
          if ("layout/item_circular_progress_today_0".equals(tag)) {
            return new ItemCircularProgressTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circular_progress_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYHOROSCOPEDETAIL: {
          if ("layout/item_daily_horoscope_detail_0".equals(tag)) {
            return new ItemDailyHoroscopeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_horoscope_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHALAYOUT: {
          if ("layout/item_dasha_layout_0".equals(tag)) {
            return new ItemDashaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dasha_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVISIONALLAYOUT: {
          if ("layout/item_devisional_layout_0".equals(tag)) {
            return new ItemDevisionalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devisional_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRALAYOUT: {
          if ("layout/item_extra_layout_0".equals(tag)) {
            return new ItemExtraLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extra_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYLARGE: {
          if ("layout/item_gallery_large_0".equals(tag)) {
            return new ItemGalleryLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOAL: {
          if ("layout/item_goal_0".equals(tag)) {
            return new ItemGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECONTAINER: {
          if ("layout/item_home_container_0".equals(tag)) {
            return new ItemHomeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_container is invalid. Received: " + tag);
        }
        // item_kundali_layout (100) and item_kundli_matching_layout (101) carry different
        // spellings in their names. Each tag string below must match its own layout's name
        // exactly.
        case  LAYOUT_ITEMKUNDALILAYOUT: {
          if ("layout/item_kundali_layout_0".equals(tag)) {
            return new ItemKundaliLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kundali_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKUNDLIMATCHINGLAYOUT: {
          if ("layout/item_kundli_matching_layout_0".equals(tag)) {
            return new ItemKundliMatchingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kundli_matching_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSON: {
          if ("layout/item_lesson_0".equals(tag)) {
            return new ItemLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGERECEIVED: {
          if ("layout/item_message_received_0".equals(tag)) {
            return new ItemMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
        }
        // Received, sent and system messages are three layouts with three cases. Passing
        // R.layout.item_message_sent with a view tagged "layout/item_message_received_0" throws
        // here, with the message "The tag for item_message_sent is invalid. Received:
        // layout/item_message_received_0".
        case  LAYOUT_ITEMMESSAGESENT: {
          if ("layout/item_message_sent_0".equals(tag)) {
            return new ItemMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESYSTEM: {
          if ("layout/item_message_system_0".equals(tag)) {
            return new ItemMessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERHISTORY: {
          if ("layout/item_order_history_0".equals(tag)) {
            return new ItemOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYCARDLAYOUT: {
          if ("layout/item_pay_card_layout_0".equals(tag)) {
            return new ItemPayCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHODSLAYOUT: {
          if ("layout/item_payment_methods_layout_0".equals(tag)) {
            return new ItemPaymentMethodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_methods_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACE: {
          if ("layout/item_place_0".equals(tag)) {
            return new ItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANETSLAYOUT: {
          if ("layout/item_planets_layout_0".equals(tag)) {
            return new ItemPlanetsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planets_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARQUERIES: {
          if ("layout/item_popular_queries_0".equals(tag)) {
            return new ItemPopularQueriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_queries is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREDEFINEDMSG: {
          if ("layout/item_predefined_msg_0".equals(tag)) {
            return new ItemPredefinedMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_predefined_msg is invalid. Received: " + tag);
        }
        // item_profile (114) is separate from activity_profile (32) and fragment_saved_profile
        // (78). Each of the three has its own tag literal.
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKSELECTLAYOUT: {
          if ("layout/item_quick_select_layout_0".equals(tag)) {
            return new ItemQuickSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGREVIEW: {
          if ("layout/item_rating_review_0".equals(tag)) {
            return new ItemRatingReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTPLAYED: {
          if ("layout/item_recent_played_0".equals(tag)) {
            return new ItemRecentPlayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_played is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEMINIMUM: {
          if ("layout/item_recharge_minimum_0".equals(tag)) {
            return new ItemRechargeMinimumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_minimum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDING: {
          if ("layout/item_recording_0".equals(tag)) {
            return new ItemRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recording is invalid. Received: " + tag);
        }
        // item_review (121) and item_rating_review (117) are separate cases, as are
        // activity_review (35) and activity_rating_review (33). A tag from one pair never passes a
        // case of the other.
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new ItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIDEMENU: {
          if ("layout/item_side_menu_0".equals(tag)) {
            return new ItemSideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_side_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMILARASTROLOGER: {
          if ("layout/item_similar_astrologer_0".equals(tag)) {
            return new ItemSimilarAstrologerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_similar_astrologer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLETEXT: {
          if ("layout/item_single_text_0".equals(tag)) {
            return new ItemSingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELAYOUT: {
          if ("layout/item_time_layout_0".equals(tag)) {
            return new ItemTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_layout is invalid. Received: " + tag);
        }
        // item_time_layout_chat gets 127, next to item_time_layout at 126. Its tag
        // "layout/item_time_layout_chat_0" and R.layout.item_time_layout_chat must stay paired, as
        // in every case.
        case  LAYOUT_ITEMTIMELAYOUTCHAT: {
          if ("layout/item_time_layout_chat_0".equals(tag)) {
            return new ItemTimeLayoutChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_layout_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCHATMESSAGE: {
          if ("layout/item_video_chat_message_0".equals(tag)) {
            return new ItemVideoChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETTRANSACTION: {
          if ("layout/item_wallet_transaction_0".equals(tag)) {
            return new ItemWalletTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELCOMECOURSE: {
          if ("layout/item_welcome_course_0".equals(tag)) {
            return new ItemWelcomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZODIACSIGN: {
          if ("layout/item_zodiac_sign_0".equals(tag)) {
            return new ItemZodiacSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zodiac_sign is invalid. Received: " + tag);
        }
        // In "layout/layout_dialog_0" the leading "layout/" is the prefix every tag here has, and
        // the second "layout" belongs to the layout name. Neither part can be dropped.
        case  LAYOUT_LAYOUTDIALOG: {
          if ("layout/layout_dialog_0".equals(tag)) {
            return new LayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMEROLOGY: {
          if ("layout/layout_numerology_0".equals(tag)) {
            return new LayoutNumerologyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_numerology is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDITATIONCATEGORYFRAGMENT: {
          if ("layout/meditation_category_fragment_0".equals(tag)) {
            return new MeditationCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meditation_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVSIDEMENU: {
          if ("layout/nav_side_menu_0".equals(tag)) {
            return new NavSideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_side_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVSIDEMENUASTROLOGER: {
          if ("layout/nav_side_menu_astrologer_0".equals(tag)) {
            return new NavSideMenuAstrologerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_side_menu_astrologer is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMAGICLAYOUT: {
          if ("layout/popup_magic_layout_0".equals(tag)) {
            return new PopupMagicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_magic_layout is invalid. Received: " + tag);
        }
        // user_header, like the other cases, returns a binding only when the root view's tag
        // equals "layout/user_header_0". Any other non-null tag throws IllegalArgumentException.
        case  LAYOUT_USERHEADER: {
          if ("layout/user_header_0".equals(tag)) {
            return new UserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACCEPTREJECT: {
          if ("layout/view_accept_reject_0".equals(tag)) {
            return new ViewAcceptRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_accept_reject is invalid. Received: " + tag);
        }
        // view_timer_layout (140) and view_timer_layout_chat (141) differ only by the _chat
        // suffix. Exact equals keeps them apart.
        case  LAYOUT_VIEWTIMERLAYOUT: {
          if ("layout/view_timer_layout_0".equals(tag)) {
            return new ViewTimerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_timer_layout is invalid. Received: " + tag);
        }
        // This is the last case, 141. Adding a layout takes matching edits in three places: a
        // LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and a case like this one.
        // getLayoutId also needs the same tag in InnerLayoutIdLookup.
        case  LAYOUT_VIEWTIMERLAYOUTCHAT: {
          if ("layout/view_timer_layout_chat_0".equals(tag)) {
            return new ViewTimerLayoutChatBindingImpl(component, view);
          }
          // As in every case, the thrown exception is unchecked, so the method declares no throws
          // clause, and callers see it only at run time.
          throw new IllegalArgumentException("The tag for view_timer_layout_chat is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached for ids with no LAYOUT_ number, or for a positive number without a
    // case. null means this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Takes an array of root views and reads the tag of the first one. Its switch lists no cases, so
   * every call ends in null or an exception. It returns null for a null or empty array, for an
   * unmapped id, and for a mapped id whose first view has a tag. It throws RuntimeException when a
   * mapped id's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first, so views[0] below cannot fail on a null or zero-length array. A null
    // element at index 0 would still throw NullPointerException from getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, with the same result of 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every mapped id passes straight through to the null below once the
      // tag check has passed.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string to its R.layout id, or to 0 when the tag is null or unknown. For
   * example, "layout/item_goal_0" gives R.layout.item_goal, while "layout/item_goal_1" or
   * "item_goal" give 0. A non-zero result, passed to getDataBinder with a view carrying the same
   * tag, reaches the case that accepts that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null tag never touches InnerLayoutIdLookup, so the holder class
    // is not initialized for it. HashMap itself would accept a null key and just return null.
    if (tag == null) {
      return 0;
    }
    // Keys are matched by hash and String.equals, so the tag must match character for character,
    // including the trailing "_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked before it is unboxed, because unboxing a null Integer would throw
    // NullPointerException. Unknown tags therefore come back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup: 22 gives "viewModel" and 0 gives
   * "_all". Any id outside 0 to 25, such as 26 or -1, gives null, because SparseArray.get returns
   * null for a missing key. The first call initializes InnerBrLookup and runs its 26 puts.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // The result may be null, so a caller that prints or compares it must allow for that.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the base adapters
   * mapper. Each caller gets its own list, so changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one. An import of it would clash with the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name pairs. Its static block runs on the first read of sKeys, which
   * only convertBrIdToString does. An app that never asks for a name never fills it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 26 equals the keys 0 to 25 put below. The keys are put in ascending order, so
     * each one lands after the largest key so far and no stored entries need shifting.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Ids rise by one for each name, and all 26 names are in character-code order: "_all" comes
      // first, and uppercase sorts before lowercase, as "itemData", "itemTotal" and "items" show.
      // An id is therefore the position of its name in this list.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "actualPrice");
      sKeys.put(3, "astroDetail");
      sKeys.put(4, "avatar");
      sKeys.put(5, "basicDetail");
      sKeys.put(6, "data");
      sKeys.put(7, "image");
      sKeys.put(8, "item");
      sKeys.put(9, "itemData");
      sKeys.put(10, "itemTotal");
      // "item", "itemData", "itemTotal" and "items" are four separate names with ids 8 to 11. The
      // lookup is by id only, so similar spellings never collide.
      sKeys.put(11, "items");
      sKeys.put(12, "kundliData");
      sKeys.put(13, "name");
      sKeys.put(14, "offerPrice");
      sKeys.put(15, "panchang");
      sKeys.put(16, "price");
      sKeys.put(17, "profileData");
      sKeys.put(18, "type");
      sKeys.put(19, "typeMaintenance");
      sKeys.put(20, "url");
      // "vModel" (21) and "viewModel" (22) are separate entries; each id returns exactly the
      // string stored for it.
      sKeys.put(21, "vModel");
      sKeys.put(22, "viewModel");
      sKeys.put(23, "viewModelDashboard");
      // "viewModelPay" (24) and "viewModelpay" (25) differ only in the case of one letter and are
      // kept as two entries. The id decides which of the two strings is returned.
      sKeys.put(24, "viewModelPay");
      sKeys.put(25, "viewModelpay");
    }
  }

  /**
   * Reverse of the tag strings in getDataBinder: it maps a root tag string back to its R.layout
   * id. With an initial capacity of 130, HashMap rounds its table up to 256 slots, and at the
   * default load factor of 0.75 it resizes only past 192 entries. That means all 130 entries fit
   * without a rehash. Like InnerBrLookup, it is only built when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Each key is the same literal that the matching case in getDataBinder accepts, and each
      // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case. Round trip:
      // getLayoutId("layout/activity_add_cash_0") gives R.layout.activity_add_cash, which looks up
      // to 1. The LAYOUT_ACTIVITYADDCASH case then accepts that very tag.
      sKeys.put("layout/activity_add_cash_0", R.layout.activity_add_cash);
      sKeys.put("layout/activity_astro_details_0", R.layout.activity_astro_details);
      sKeys.put("layout/activity_astro_search_list_0", R.layout.activity_astro_search_list);
      sKeys.put("layout/activity_astrologer_profile_0", R.layout.activity_astrologer_profile);
      sKeys.put("layout/activity_bookmark_0", R.layout.activity_bookmark);
      sKeys.put("layout/activity_call_chat_history_0", R.layout.activity_call_chat_history);
      sKeys.put("layout/activity_call_recording_0", R.layout.activity_call_recording);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_user_0", R.layout.activity_chat_user);
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_daily_horoscope_0", R.layout.activity_daily_horoscope);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_dashboard_astro_0", R.layout.activity_dashboard_astro);
      sKeys.put("layout/activity_free_kundali_0", R.layout.activity_free_kundali);
      sKeys.put("layout/activity_help_and_support_0", R.layout.activity_help_and_support);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_incoming_call_0", R.layout.activity_incoming_call);
      sKeys.put("layout/activity_kundali_details_0", R.layout.activity_kundali_details);
      sKeys.put("layout/activity_kundli_0", R.layout.activity_kundli);
      sKeys.put("layout/activity_kundli_matching_0", R.layout.activity_kundli_matching);
      sKeys.put("layout/activity_kundli_matching_details_0", R.layout.activity_kundli_matching_details);
      sKeys.put("layout/activity_learn_course_0", R.layout.activity_learn_course);
      sKeys.put("layout/activity_lifetime_earning_0", R.layout.activity_lifetime_earning);
      sKeys.put("layout/activity_login_sign_up_0", R.layout.activity_login_sign_up);
      sKeys.put("layout/activity_looking_for_0", R.layout.activity_looking_for);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_meditate_details_0", R.layout.activity_meditate_details);
      sKeys.put("layout/activity_palm_report_package_0", R.layout.activity_palm_report_package);
      sKeys.put("layout/activity_payment_methods_0", R.layout.activity_payment_methods);
      sKeys.put("layout/activity_pre_defined_messages_0", R.layout.activity_pre_defined_messages);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_rating_review_0", R.layout.activity_rating_review);
      sKeys.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_signup_user_detail_0", R.layout.activity_signup_user_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transactions_0", R.layout.activity_transactions);
      sKeys.put("layout/activity_video_chat_0", R.layout.activity_video_chat);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_webpages_0", R.layout.activity_webpages);
      sKeys.put("layout/activity_welocme_message_0", R.layout.activity_welocme_message);
      sKeys.put("layout/banner_layout_0", R.layout.banner_layout);
      sKeys.put("layout/bottom_sheet_course_insufficient_balance_0", R.layout.bottom_sheet_course_insufficient_balance);
      sKeys.put("layout/bottom_sheet_filter_0", R.layout.bottom_sheet_filter);
      sKeys.put("layout/bottom_sheet_recharge_wallet_0", R.layout.bottom_sheet_recharge_wallet);
      sKeys.put("layout/bottom_sheet_view_gallery_0", R.layout.bottom_sheet_view_gallery);
      // The key keeps the layout's name, bottomsheet_location_serach_dilaog, exactly. A tag
      // spelled any other way returns 0 from getLayoutId.
      sKeys.put("layout/bottomsheet_location_serach_dilaog_0", R.layout.bottomsheet_location_serach_dilaog);
      sKeys.put("layout/bottomsheet_miss_offer_dilaog_0", R.layout.bottomsheet_miss_offer_dilaog);
      sKeys.put("layout/bottomsheet_one_rupees_offer_0", R.layout.bottomsheet_one_rupees_offer);
      sKeys.put("layout/bottomsheet_tax_information_layout_0", R.layout.bottomsheet_tax_information_layout);
      sKeys.put("layout/content_astro_dashboard_0", R.layout.content_astro_dashboard);
      sKeys.put("layout/content_dashboard_0", R.layout.content_dashboard);
      sKeys.put("layout/course_chapter_adapter_0", R.layout.course_chapter_adapter);
      sKeys.put("layout/dashboard_item_extra_layout_0", R.layout.dashboard_item_extra_layout);
      sKeys.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_first_chat_0", R.layout.dialog_first_chat);
      sKeys.put("layout/dialog_leave_chat_0", R.layout.dialog_leave_chat);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_select_profile_0", R.layout.dialog_select_profile);
      sKeys.put("layout/feedback_dialog_0", R.layout.feedback_dialog);
      sKeys.put("layout/fragment_call_history_0", R.layout.fragment_call_history);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_history_0", R.layout.fragment_chat_history);
      sKeys.put("layout/fragment_home_astro_0", R.layout.fragment_home_astro);
      sKeys.put("layout/fragment_learn_0", R.layout.fragment_learn);
      sKeys.put("layout/fragment_meditate_0", R.layout.fragment_meditate);
      sKeys.put("layout/fragment_new_matching_0", R.layout.fragment_new_matching);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_saved_profile_0", R.layout.fragment_saved_profile);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_accept_reject_0", R.layout.item_accept_reject);
      sKeys.put("layout/item_astrologer_call_history_0", R.layout.item_astrologer_call_history);
      sKeys.put("layout/item_astrologer_chat_history_0", R.layout.item_astrologer_chat_history);
      sKeys.put("layout/item_bookmark_0", R.layout.item_bookmark);
      sKeys.put("layout/item_bottom_option_0", R.layout.item_bottom_option);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_chat_user_layout_0", R.layout.item_chat_user_layout);
      sKeys.put("layout/item_chip_astro_type_0", R.layout.item_chip_astro_type);
      sKeys.put("layout/item_circular_progress_today_0", R.layout.item_circular_progress_today);
      sKeys.put("layout/item_daily_horoscope_detail_0", R.layout.item_daily_horoscope_detail);
      sKeys.put("layout/item_dasha_layout_0", R.layout.item_dasha_layout);
      sKeys.put("layout/item_devisional_layout_0", R.layout.item_devisional_layout);
      sKeys.put("layout/item_extra_layout_0", R.layout.item_extra_layout);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_gallery_large_0", R.layout.item_gallery_large);
      sKeys.put("layout/item_goal_0", R.layout.item_goal);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_container_0", R.layout.item_home_container);
      sKeys.put("layout/item_kundali_layout_0", R.layout.item_kundali_layout);
      sKeys.put("layout/item_kundli_matching_layout_0", R.layout.item_kundli_matching_layout);
      sKeys.put("layout/item_lesson_0", R.layout.item_lesson);
      sKeys.put("layout/item_message_received_0", R.layout.item_message_received);
      sKeys.put("layout/item_message_sent_0", R.layout.item_message_sent);
      sKeys.put("layout/item_message_system_0", R.layout.item_message_system);
      sKeys.put("layout/item_order_history_0", R.layout.item_order_history);
      sKeys.put("layout/item_pay_card_layout_0", R.layout.item_pay_card_layout);
      sKeys.put("layout/item_payment_methods_layout_0", R.layout.item_payment_methods_layout);
      sKeys.put("layout/item_place_0", R.layout.item_place);
      sKeys.put("layout/item_planets_layout_0", R.layout.item_planets_layout);
      sKeys.put("layout/item_popular_queries_0", R.layout.item_popular_queries);
      sKeys.put("layout/item_predefined_msg_0", R.layout.item_predefined_msg);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_quick_select_layout_0", R.layout.item_quick_select_layout);
      sKeys.put("layout/item_rating_review_0", R.layout.item_rating_review);
      sKeys.put("layout/item_recent_played_0", R.layout.item_recent_played);
      sKeys.put("layout/item_recharge_minimum_0", R.layout.item_recharge_minimum);
      sKeys.put("layout/item_recording_0", R.layout.item_recording);
      sKeys.put("layout/item_review_0", R.layout.item_review);
      sKeys.put("layout/item_side_menu_0", R.layout.item_side_menu);
      sKeys.put("layout/item_similar_astrologer_0", R.layout.item_similar_astrologer);
      sKeys.put("layout/item_single_text_0", R.layout.item_single_text);
      sKeys.put("layout/item_time_layout_0", R.layout.item_time_layout);
      // "layout/item_time_layout_0" and "layout/item_time_layout_chat_0" are different keys.
      // HashMap matches whole strings, so neither tag returns the other's id.
      sKeys.put("layout/item_time_layout_chat_0", R.layout.item_time_layout_chat);
      sKeys.put("layout/item_video_chat_message_0", R.layout.item_video_chat_message);
      sKeys.put("layout/item_wallet_transaction_0", R.layout.item_wallet_transaction);
      sKeys.put("layout/item_welcome_course_0", R.layout.item_welcome_course);
      sKeys.put("layout/item_zodiac_sign_0", R.layout.item_zodiac_sign);
      sKeys.put("layout/layout_dialog_0", R.layout.layout_dialog);
      sKeys.put("layout/layout_numerology_0", R.layout.layout_numerology);
      sKeys.put("layout/meditation_category_fragment_0", R.layout.meditation_category_fragment);
      sKeys.put("layout/nav_side_menu_0", R.layout.nav_side_menu);
      sKeys.put("layout/nav_side_menu_astrologer_0", R.layout.nav_side_menu_astrologer);
      sKeys.put("layout/popup_magic_layout_0", R.layout.popup_magic_layout);
      sKeys.put("layout/user_header_0", R.layout.user_header);
      sKeys.put("layout/view_accept_reject_0", R.layout.view_accept_reject);
      sKeys.put("layout/view_timer_layout_0", R.layout.view_timer_layout);
      // This is the last of the 130 puts. A repeated key would replace the earlier value, and the
      // layout it first pointed to could then no longer be found through getLayoutId.
      sKeys.put("layout/view_timer_layout_chat_0", R.layout.view_timer_layout_chat);
    }
  }
}
