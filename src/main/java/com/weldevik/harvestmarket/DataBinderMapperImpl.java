/*
 * Maps Android layout resource ids and view tags to data-binding objects for the app's layouts. A
 * call to getDataBinder turns a layout resource id into a dense internal number from 1 to 123
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then uses (internalId - 1) / 50 to pick one of three
 * switch methods, and each of those checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding class. The tables are filled
 * once in static initialisers and only read afterwards. InnerLayoutIdLookup serves the reverse
 * path from tag string to resource id, and InnerBrLookup turns bindable-property numbers into
 * names. A view whose tag is missing or names another layout makes a lookup throw rather than
 * return a binding built over the wrong view tree.
 */
package com.weldevik.harvestmarket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.databinding.AboutLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ActivityExoPlayerVideoViewBindingImpl;
import com.weldevik.harvestmarket.databinding.ActivityFlyerPageLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ActivityLoginBindingImpl;
import com.weldevik.harvestmarket.databinding.ActivityMainBindingImpl;
import com.weldevik.harvestmarket.databinding.ActivitySplashBindingImpl;
import com.weldevik.harvestmarket.databinding.ActivityTabBasedProductCardsBindingImpl;
import com.weldevik.harvestmarket.databinding.AppBarMainBindingImpl;
import com.weldevik.harvestmarket.databinding.AppMainContentBindingImpl;
import com.weldevik.harvestmarket.databinding.AutocompleteViewHeaderLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.BannerPagerViewBindingImpl;
import com.weldevik.harvestmarket.databinding.BottomSheetChooseMealPlannerDayBindingImpl;
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingSaveListBindingImpl;
import com.weldevik.harvestmarket.databinding.ContinuousBarcodeScanLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.CouponDetailsContentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.CouponDetailsFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.CouponDetailsPagerDialogFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.CustomCouponsTabBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogFragmentCreateSaveShoppingListBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogFragmentFreeTextBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogFragmentSaveListBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogFragmentSavedListBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogStoreDetailLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogStoreListBindingImpl;
import com.weldevik.harvestmarket.databinding.DialogWarningBindingImpl;
import com.weldevik.harvestmarket.databinding.DirectionsItemAdapterLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FavoriteErrorLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FeedbackFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FilterListDialogLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FilterListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FlyerDetailsFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FlyerPageBottomSheetLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FlyerPageListBottomSheetLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentDashboardBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentEventsBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentEventsDetailBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentFindItMapBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentForgotPasswordBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentLoginBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentMealPlannerBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentProductBadgesBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentProductCardListBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentProfileBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentRecipeDetailBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentRecipesBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentRegisterUserBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentSavingsBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentStoreOperationsLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentStoreSelectionBindingImpl;
import com.weldevik.harvestmarket.databinding.FragmentTabCardListBindingImpl;
import com.weldevik.harvestmarket.databinding.FreeTextRelatedItemBindingImpl;
import com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutMyFavBindingImpl;
import com.weldevik.harvestmarket.databinding.GlobalProgressCircularBindingImpl;
import com.weldevik.harvestmarket.databinding.GlobalTabLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.GlobalToolbarLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.HelpFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.InboxCoreLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.InboxDetailsDialogFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.InboxDetailsPageLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.IncrementDecrementButtonsLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.IngredientsItemAdapterLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.IngredientsTabAddAllLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutChooseMealDayItemBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutDashboardBannerCardBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutDashboardCouponTileBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutDashboardEventsCardBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutDashboardSearchCardBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopCouponsCardBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopProductsCardBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutEventsTileBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutMealPlannerItemBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutMeatBallMenuBottomsheetBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutMeatBallMenuItemBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutRecipeCategoryTileBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutRecipeFavoriteTileBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutRecipeTileBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutRecipeWeekDayTileBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutShoppingListAlertBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBindingImpl;
import com.weldevik.harvestmarket.databinding.LayoutSideMenuItemBindingImpl;
import com.weldevik.harvestmarket.databinding.ListViewLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.LocalSearchViewBindingImpl;
import com.weldevik.harvestmarket.databinding.LoyaltyCardLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.MainToolbarLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.MyFavFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.NotifyBaseViewBindingImpl;
import com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.NotifyItemBaseBindingImpl;
import com.weldevik.harvestmarket.databinding.ProductBadgeBindingImpl;
import com.weldevik.harvestmarket.databinding.ProductCardBigLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ProductChangeHeadsUpLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ProductDetailsFragmentLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.RecipeContentsLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SavingsEmptyViewBindingImpl;
import com.weldevik.harvestmarket.databinding.SavingsFlyersGridLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SavingsProductsGridLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SearchResultExpandableLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SearchResultListItemHeaderBindingImpl;
import com.weldevik.harvestmarket.databinding.SearchResultMainLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SearchResultProductItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ShoppingListErrorLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ShoppingListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.ShowHideCompletedListLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SimilarItemFragmentBindingImpl;
import com.weldevik.harvestmarket.databinding.SimilarProductCardLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SimpleListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.StoreListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SuggestionListItemBindingImpl;
import com.weldevik.harvestmarket.databinding.SuggestionsListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.SwipeInboxListItemLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.UserSettingsFragmentBindingImpl;
import com.weldevik.harvestmarket.databinding.VFourShoppingListFooterBindingImpl;
import com.weldevik.harvestmarket.databinding.WebViewActivityLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.WebViewCardLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.WebViewLayoutAdflyersBindingImpl;
import com.weldevik.harvestmarket.databinding.WebViewLayoutBindingImpl;
import com.weldevik.harvestmarket.databinding.WeeklyAdflyerCardItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper that answers its lookups from the static
 * tables below. It declares no instance fields, so every instance gives the same answers and
 * creating several costs only the object itself. The three overridden lookups are independent of
 * one another and can be called in any order. The layout tables are loaded when the class is
 * initialised, and the two nested holder classes load their tables on the first call that reads
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 123 with no gaps and follow the sorted order of the layout
   * names. Zero is kept free on purpose: SparseIntArray.get returns 0 for a key that was never
   * put, and getDataBinder reads 0 as "not one of this class's layouts". A new constant must
   * therefore never be 0 or negative, or its layout would be treated as unknown and null would
   * come back.
   */
  private static final int LAYOUT_ABOUTLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYEXOPLAYERVIDEOVIEW = 2;

  private static final int LAYOUT_ACTIVITYFLYERPAGELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS = 7;

  private static final int LAYOUT_APPBARMAIN = 8;

  private static final int LAYOUT_APPMAINCONTENT = 9;

  private static final int LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT = 10;

  private static final int LAYOUT_BANNERPAGERVIEW = 11;

  private static final int LAYOUT_BOTTOMSHEETCHOOSEMEALPLANNERDAY = 12;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT = 13;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT = 14;

  private static final int LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST = 15;

  private static final int LAYOUT_CONTINUOUSBARCODESCANLAYOUT = 16;

  private static final int LAYOUT_COUPONDETAILSCONTENTLAYOUT = 17;

  private static final int LAYOUT_COUPONDETAILSFRAGMENTLAYOUT = 18;

  private static final int LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT = 19;

  private static final int LAYOUT_CUSTOMCOUPONSTAB = 20;

  private static final int LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST = 21;

  private static final int LAYOUT_DIALOGFRAGMENTFREETEXT = 22;

  private static final int LAYOUT_DIALOGFRAGMENTHEADERLAYOUT = 23;

  /**
   * Declared before LAYOUT_DIALOGFRAGMENTSAVELIST but numbered 25, one above it, because the
   * numbers follow sorted layout names and "save_list" sorts before "saved_list" ('_' comes before
   * 'd'). Lookups go by the value, never by where the constant is declared, and both 24 and 25
   * fall in the first block of fifty, so either one is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSAVEDLIST = 25;

  private static final int LAYOUT_DIALOGFRAGMENTSAVELIST = 24;

  private static final int LAYOUT_DIALOGSTOREDETAILLAYOUT = 26;

  private static final int LAYOUT_DIALOGSTORELIST = 27;

  private static final int LAYOUT_DIALOGWARNING = 28;

  private static final int LAYOUT_DIRECTIONSITEMADAPTERLAYOUT = 29;

  private static final int LAYOUT_EXPANDABLELISTVIEWLAYOUT = 30;

  private static final int LAYOUT_FAVORITEERRORLAYOUT = 31;

  private static final int LAYOUT_FEEDBACKFRAGMENTLAYOUT = 32;

  private static final int LAYOUT_FILTERLISTDIALOGLAYOUT = 33;

  private static final int LAYOUT_FILTERLISTITEMLAYOUT = 34;

  private static final int LAYOUT_FLYERDETAILSFRAGMENTLAYOUT = 35;

  private static final int LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT = 36;

  private static final int LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT = 37;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 38;

  private static final int LAYOUT_FRAGMENTEVENTS = 39;

  private static final int LAYOUT_FRAGMENTEVENTSDETAIL = 40;

  private static final int LAYOUT_FRAGMENTFINDITMAP = 41;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 42;

  private static final int LAYOUT_FRAGMENTLOGIN = 43;

  private static final int LAYOUT_FRAGMENTMEALPLANNER = 44;

  private static final int LAYOUT_FRAGMENTPRODUCTBADGES = 45;

  private static final int LAYOUT_FRAGMENTPRODUCTCARDLIST = 46;

  private static final int LAYOUT_FRAGMENTPROFILE = 47;

  private static final int LAYOUT_FRAGMENTRECIPEDETAIL = 48;

  private static final int LAYOUT_FRAGMENTRECIPES = 49;

  /**
   * Highest number of the first block. (50 - 1) / 50 = 0, so fragment_register_user is dispatched
   * to internalGetViewDataBinding0, which holds its case.
   */
  private static final int LAYOUT_FRAGMENTREGISTERUSER = 50;

  /**
   * First number of the second block. (51 - 1) / 50 = 1 routes fragment_savings to
   * internalGetViewDataBinding1. Moving this layout's case into another method without changing
   * the number would leave it unreachable.
   */
  private static final int LAYOUT_FRAGMENTSAVINGS = 51;

  private static final int LAYOUT_FRAGMENTSTOREOPERATIONSLAYOUT = 52;

  private static final int LAYOUT_FRAGMENTSTORESELECTION = 53;

  private static final int LAYOUT_FRAGMENTTABCARDLIST = 54;

  private static final int LAYOUT_FREETEXTRELATEDITEM = 55;

  private static final int LAYOUT_GLOBALBASICERRORLAYOUT = 56;

  private static final int LAYOUT_GLOBALBASICERRORLAYOUTMYFAV = 57;

  private static final int LAYOUT_GLOBALPROGRESSCIRCULAR = 58;

  private static final int LAYOUT_GLOBALTABLAYOUT = 59;

  private static final int LAYOUT_GLOBALTOOLBARLAYOUT = 60;

  private static final int LAYOUT_HELPFRAGMENTLAYOUT = 61;

  private static final int LAYOUT_INBOXCORELAYOUT = 62;

  private static final int LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT = 63;

  private static final int LAYOUT_INBOXDETAILSPAGELAYOUT = 64;

  private static final int LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT = 65;

  private static final int LAYOUT_INGREDIENTSITEMADAPTERLAYOUT = 66;

  private static final int LAYOUT_INGREDIENTSTABADDALLLAYOUT = 67;

  private static final int LAYOUT_LAYOUTCHOOSEMEALDAYITEM = 68;

  private static final int LAYOUT_LAYOUTDASHBOARDBANNERCARD = 69;

  private static final int LAYOUT_LAYOUTDASHBOARDCOUPONTILE = 70;

  private static final int LAYOUT_LAYOUTDASHBOARDEVENTSCARD = 71;

  private static final int LAYOUT_LAYOUTDASHBOARDSEARCHCARD = 72;

  private static final int LAYOUT_LAYOUTDASHBOARDTOPCOUPONSCARD = 73;

  private static final int LAYOUT_LAYOUTDASHBOARDTOPPRODUCTSCARD = 74;

  private static final int LAYOUT_LAYOUTEVENTSTILE = 75;

  private static final int LAYOUT_LAYOUTMEALPLANNERITEM = 76;

  private static final int LAYOUT_LAYOUTMEATBALLMENUBOTTOMSHEET = 77;

  private static final int LAYOUT_LAYOUTMEATBALLMENUITEM = 78;

  private static final int LAYOUT_LAYOUTRECIPECATEGORYTILE = 79;

  private static final int LAYOUT_LAYOUTRECIPEFAVORITETILE = 80;

  private static final int LAYOUT_LAYOUTRECIPETILE = 81;

  private static final int LAYOUT_LAYOUTRECIPEWEEKDAYTILE = 82;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTALERT = 83;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTERROR = 84;

  private static final int LAYOUT_LAYOUTSIDEMENUITEM = 85;

  private static final int LAYOUT_LISTVIEWLAYOUT = 86;

  private static final int LAYOUT_LOCALSEARCHVIEW = 87;

  private static final int LAYOUT_LOYALTYCARDLAYOUT = 88;

  private static final int LAYOUT_MAINTOOLBARLAYOUT = 89;

  private static final int LAYOUT_MYFAVFRAGMENTLAYOUT = 90;

  private static final int LAYOUT_NOTIFYBASEVIEW = 91;

  private static final int LAYOUT_NOTIFYHEADERLAYOUT = 92;

  private static final int LAYOUT_NOTIFYITEMBASE = 93;

  private static final int LAYOUT_PRODUCTBADGE = 94;

  private static final int LAYOUT_PRODUCTCARDBIGLAYOUT = 95;

  private static final int LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT = 96;

  private static final int LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT = 97;

  private static final int LAYOUT_RECIPECONTENTSLAYOUT = 98;

  private static final int LAYOUT_RECYCLEVIEWVERTICALLAYOUT = 99;

  /**
   * Highest number of the second block. With integer division, (100 - 1) / 50 = 99 / 50 = 1, so
   * savings_empty_view still belongs to internalGetViewDataBinding1 and not to the third method.
   */
  private static final int LAYOUT_SAVINGSEMPTYVIEW = 100;

  /**
   * First number of the third block. (101 - 1) / 50 = 2 routes savings_flyers_grid_layout to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_SAVINGSFLYERSGRIDLAYOUT = 101;

  private static final int LAYOUT_SAVINGSPRODUCTSGRIDLAYOUT = 102;

  private static final int LAYOUT_SEARCHRESULTEXPANDABLELAYOUT = 103;

  private static final int LAYOUT_SEARCHRESULTLISTITEMHEADER = 104;

  private static final int LAYOUT_SEARCHRESULTMAINLAYOUT = 105;

  private static final int LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT = 106;

  private static final int LAYOUT_SHOPPINGLISTERRORLAYOUT = 107;

  private static final int LAYOUT_SHOPPINGLISTITEMLAYOUT = 108;

  private static final int LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT = 109;

  private static final int LAYOUT_SIMILARITEMFRAGMENT = 110;

  private static final int LAYOUT_SIMILARPRODUCTCARDLAYOUT = 111;

  private static final int LAYOUT_SIMPLELISTITEMLAYOUT = 112;

  private static final int LAYOUT_STORELISTITEMLAYOUT = 113;

  private static final int LAYOUT_SUGGESTIONLISTITEM = 114;

  private static final int LAYOUT_SUGGESTIONSLISTITEMLAYOUT = 115;

  private static final int LAYOUT_SWIPEINBOXLISTITEMLAYOUT = 116;

  private static final int LAYOUT_USERSETTINGSFRAGMENT = 117;

  private static final int LAYOUT_VFOURSHOPPINGLISTFOOTER = 118;

  private static final int LAYOUT_WEBVIEWACTIVITYLAYOUT = 119;

  private static final int LAYOUT_WEBVIEWCARDLAYOUT = 120;

  private static final int LAYOUT_WEBVIEWLAYOUT = 121;

  private static final int LAYOUT_WEBVIEWLAYOUTADFLYERS = 122;

  /**
   * Highest internal number in use. (123 - 1) / 50 = 2 keeps it in the third block, which
   * therefore holds 23 of its possible fifty slots. A layout added after this one can take 124
   * through 150 and still fall into block 2. From 151 on, getDataBinder would need a fourth case
   * and a fourth switch method.
   */
  private static final int LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT = 123;

  /**
   * Translates R.layout resource ids, which are large and scattered, into the small internal
   * numbers above. SparseIntArray keeps its keys sorted and looks them up by binary search, so no
   * array spanning the whole id range is needed. The capacity of 123 equals the number of put
   * calls in the static block, so the array does not grow while it is being filled. After class
   * initialisation it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Each put ties one layout resource to its internal number. A layout left out of this block is
    // never bound by this class, even if its switch case exists, because getDataBinder gets 0 from
    // the lookup and returns null before reaching any switch. A layout put here without a matching
    // case returns null from its block method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_layout, LAYOUT_ABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo_player_video_view, LAYOUT_ACTIVITYEXOPLAYERVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flyer_page_layout, LAYOUT_ACTIVITYFLYERPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_based_product_cards, LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_main_content, LAYOUT_APPMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.autocomplete_view_header_layout, LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_pager_view, LAYOUT_BANNERPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_choose_meal_planner_day, LAYOUT_BOTTOMSHEETCHOOSEMEALPLANNERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_list_item_layout, LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_list_layout, LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shopping_save_list, LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continuous_barcode_scan_layout, LAYOUT_CONTINUOUSBARCODESCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_details_content_layout, LAYOUT_COUPONDETAILSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_details_fragment_layout, LAYOUT_COUPONDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_details_pager_dialog_fragment_layout, LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_coupons_tab, LAYOUT_CUSTOMCOUPONSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_create_save_shopping_list, LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_free_text, LAYOUT_DIALOGFRAGMENTFREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_header_layout, LAYOUT_DIALOGFRAGMENTHEADERLAYOUT);
    // This layout and the next differ by one letter in name, but their resource ids are distinct
    // keys. Each therefore keeps its own number (24 and 25) and its own tag check in the first
    // switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_save_list, LAYOUT_DIALOGFRAGMENTSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_saved_list, LAYOUT_DIALOGFRAGMENTSAVEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_detail_layout, LAYOUT_DIALOGSTOREDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_list, LAYOUT_DIALOGSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.directions_item_adapter_layout, LAYOUT_DIRECTIONSITEMADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_list_view_layout, LAYOUT_EXPANDABLELISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_error_layout, LAYOUT_FAVORITEERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment_layout, LAYOUT_FEEDBACKFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_dialog_layout, LAYOUT_FILTERLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_item_layout, LAYOUT_FILTERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_details_fragment_layout, LAYOUT_FLYERDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_page_bottom_sheet_layout, LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flyer_page_list_bottom_sheet_layout, LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_detail, LAYOUT_FRAGMENTEVENTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_it_map, LAYOUT_FRAGMENTFINDITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_planner, LAYOUT_FRAGMENTMEALPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_badges, LAYOUT_FRAGMENTPRODUCTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_card_list, LAYOUT_FRAGMENTPRODUCTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_detail, LAYOUT_FRAGMENTRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipes, LAYOUT_FRAGMENTRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_user, LAYOUT_FRAGMENTREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_savings, LAYOUT_FRAGMENTSAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_operations_layout, LAYOUT_FRAGMENTSTOREOPERATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_selection, LAYOUT_FRAGMENTSTORESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_card_list, LAYOUT_FRAGMENTTABCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_text_related_item, LAYOUT_FREETEXTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_basic_error_layout, LAYOUT_GLOBALBASICERRORLAYOUT);
    // This layout and the one before share a name prefix but are separate entries with numbers 56
    // and 57, both in the second block. Each has its own tag check, so neither view can be bound
    // as the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_basic_error_layout_my_fav, LAYOUT_GLOBALBASICERRORLAYOUTMYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_progress_circular, LAYOUT_GLOBALPROGRESSCIRCULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_tab_layout, LAYOUT_GLOBALTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_toolbar_layout, LAYOUT_GLOBALTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment_layout, LAYOUT_HELPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_core_layout, LAYOUT_INBOXCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_details_dialog_fragment_layout, LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_details_page_layout, LAYOUT_INBOXDETAILSPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.increment_decrement_buttons_layout, LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ingredients_item_adapter_layout, LAYOUT_INGREDIENTSITEMADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ingredients_tab_add_all_layout, LAYOUT_INGREDIENTSTABADDALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_meal_day_item, LAYOUT_LAYOUTCHOOSEMEALDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_banner_card, LAYOUT_LAYOUTDASHBOARDBANNERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_coupon_tile, LAYOUT_LAYOUTDASHBOARDCOUPONTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_events_card, LAYOUT_LAYOUTDASHBOARDEVENTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_search_card, LAYOUT_LAYOUTDASHBOARDSEARCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_top_coupons_card, LAYOUT_LAYOUTDASHBOARDTOPCOUPONSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_top_products_card, LAYOUT_LAYOUTDASHBOARDTOPPRODUCTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_events_tile, LAYOUT_LAYOUTEVENTSTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meal_planner_item, LAYOUT_LAYOUTMEALPLANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meat_ball_menu_bottomsheet, LAYOUT_LAYOUTMEATBALLMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meat_ball_menu_item, LAYOUT_LAYOUTMEATBALLMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipe_category_tile, LAYOUT_LAYOUTRECIPECATEGORYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipe_favorite_tile, LAYOUT_LAYOUTRECIPEFAVORITETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipe_tile, LAYOUT_LAYOUTRECIPETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipe_week_day_tile, LAYOUT_LAYOUTRECIPEWEEKDAYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_alert, LAYOUT_LAYOUTSHOPPINGLISTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_list_error, LAYOUT_LAYOUTSHOPPINGLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_side_menu_item, LAYOUT_LAYOUTSIDEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_layout, LAYOUT_LISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_search_view, LAYOUT_LOCALSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_layout, LAYOUT_LOYALTYCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_toolbar_layout, LAYOUT_MAINTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fav_fragment_layout, LAYOUT_MYFAVFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_base_view, LAYOUT_NOTIFYBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_header_layout, LAYOUT_NOTIFYHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_base, LAYOUT_NOTIFYITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_badge, LAYOUT_PRODUCTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_card_big_layout, LAYOUT_PRODUCTCARDBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_change_heads_up_layout, LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_details_fragment_layout, LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_contents_layout, LAYOUT_RECIPECONTENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_view_vertical_layout, LAYOUT_RECYCLEVIEWVERTICALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.savings_empty_view, LAYOUT_SAVINGSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.savings_flyers_grid_layout, LAYOUT_SAVINGSFLYERSGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.savings_products_grid_layout, LAYOUT_SAVINGSPRODUCTSGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_expandable_layout, LAYOUT_SEARCHRESULTEXPANDABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_list_item_header, LAYOUT_SEARCHRESULTLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_main_layout, LAYOUT_SEARCHRESULTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_product_item_layout, LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_error_layout, LAYOUT_SHOPPINGLISTERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_item_layout, LAYOUT_SHOPPINGLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_hide_completed_list_layout, LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_item_fragment, LAYOUT_SIMILARITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_product_card_layout, LAYOUT_SIMILARPRODUCTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list_item_layout, LAYOUT_SIMPLELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_item_layout, LAYOUT_STORELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestion_list_item, LAYOUT_SUGGESTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestions_list_item_layout, LAYOUT_SUGGESTIONSLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_inbox_list_item_layout, LAYOUT_SWIPEINBOXLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_settings_fragment, LAYOUT_USERSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_four_shopping_list_footer, LAYOUT_VFOURSHOPPINGLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity_layout, LAYOUT_WEBVIEWACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_card_layout, LAYOUT_WEBVIEWCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_layout, LAYOUT_WEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_layout_adflyers, LAYOUT_WEBVIEWLAYOUTADFLYERS);
    // Last of the 123 entries. Adding a layout takes four matching edits: a new constant, a put
    // here, a case in the switch method its number falls into, and a tag entry in
    // InnerLayoutIdLookup. Without all four, one of the lookup paths misses it and returns null or
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_adflyer_card_item_layout, LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT);
  }

  /**
   * Handles internal numbers 1 through 50, the first block picked by getDataBinder. Each case
   * compares the tag with the single string its layout is known by. On a match it builds that
   * binding from the component and the root view; otherwise it throws IllegalArgumentException
   * naming the layout and the tag received. A number outside 1 to 50 matches no case and falls
   * through to the null return at the end.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases are keyed by the named constants rather than literals. If a constant were renumbered
    // into another block of fifty, this code would still compile but the case would never be
    // reached: getDataBinder would send that number to a different method, which has no case for
    // it and returns null.
    switch(internalId) {
      // Worked path: for a view inflated from about_layout, getDataBinder receives the
      // about_layout resource id and the table gives 1. Then (1 - 1) / 50 = 0 sends the call here,
      // and the tag layout/about_layout_0 passes the check, producing an AboutLayoutBindingImpl.
      case  LAYOUT_ABOUTLAYOUT: {
        // The string literal is the receiver of equals, so the result is false rather than a
        // NullPointerException if the tag were null, and false for any tag that is not a String.
        // getDataBinder has already rejected null tags, so here this matters for tags of other
        // types or other text.
        if ("layout/about_layout_0".equals(tag)) {
          return new AboutLayoutBindingImpl(component, view);
        }
        // Reaching this throw means the layout id and the view disagree, for example a view tagged
        // layout/activity_login_0 passed together with the about_layout id. The message carries
        // the expected layout's file name and the tag actually found, which points straight at the
        // mismatched pair.
        throw new IllegalArgumentException("The tag for about_layout is invalid. Received: " + tag);
      }
      // Number 2, also in block 0. The tag must end in _0 exactly; a tag for the same file with
      // any other suffix fails equals and throws.
      case  LAYOUT_ACTIVITYEXOPLAYERVIDEOVIEW: {
        if ("layout/activity_exo_player_video_view_0".equals(tag)) {
          return new ActivityExoPlayerVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exo_player_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLYERPAGELAYOUT: {
        if ("layout/activity_flyer_page_layout_0".equals(tag)) {
          return new ActivityFlyerPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flyer_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Number 5. Every case in this block has the same shape, a tag check and then a constructor
      // taking the component and one root view, except favorite_error_layout, whose constructor
      // takes an array.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABBASEDPRODUCTCARDS: {
        if ("layout/activity_tab_based_product_cards_0".equals(tag)) {
          return new ActivityTabBasedProductCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_based_product_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMAINCONTENT: {
        if ("layout/app_main_content_0".equals(tag)) {
          return new AppMainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_main_content is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOCOMPLETEVIEWHEADERLAYOUT: {
        if ("layout/autocomplete_view_header_layout_0".equals(tag)) {
          return new AutocompleteViewHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for autocomplete_view_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERPAGERVIEW: {
        if ("layout/banner_pager_view_0".equals(tag)) {
          return new BannerPagerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_pager_view is invalid. Received: " + tag);
      }
      // Number 12, handled here because (12 - 1) / 50 = 0. The constructor receives the component
      // passed into getDataBinder unchanged. Whatever component the caller supplies, including
      // null, is handed on as it is.
      case  LAYOUT_BOTTOMSHEETCHOOSEMEALPLANNERDAY: {
        if ("layout/bottom_sheet_choose_meal_planner_day_0".equals(tag)) {
          return new BottomSheetChooseMealPlannerDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_choose_meal_planner_day is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGLISTITEMLAYOUT: {
        if ("layout/bottom_sheet_shopping_list_item_layout_0".equals(tag)) {
          return new BottomSheetShoppingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGLISTLAYOUT: {
        if ("layout/bottom_sheet_shopping_list_layout_0".equals(tag)) {
          return new BottomSheetShoppingListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHOPPINGSAVELIST: {
        if ("layout/bottom_sheet_shopping_save_list_0".equals(tag)) {
          return new BottomSheetShoppingSaveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shopping_save_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTINUOUSBARCODESCANLAYOUT: {
        if ("layout/continuous_barcode_scan_layout_0".equals(tag)) {
          return new ContinuousBarcodeScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for continuous_barcode_scan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDETAILSCONTENTLAYOUT: {
        if ("layout/coupon_details_content_layout_0".equals(tag)) {
          return new CouponDetailsContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDETAILSFRAGMENTLAYOUT: {
        if ("layout/coupon_details_fragment_layout_0".equals(tag)) {
          return new CouponDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDETAILSPAGERDIALOGFRAGMENTLAYOUT: {
        if ("layout/coupon_details_pager_dialog_fragment_layout_0".equals(tag)) {
          return new CouponDetailsPagerDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details_pager_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCOUPONSTAB: {
        if ("layout/custom_coupons_tab_0".equals(tag)) {
          return new CustomCouponsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_coupons_tab is invalid. Received: " + tag);
      }
      // Number 21. Tag strings in this method are compared in full, so layouts whose names share a
      // long prefix, like the dialog_fragment group here, cannot be mistaken for one another.
      case  LAYOUT_DIALOGFRAGMENTCREATESAVESHOPPINGLIST: {
        if ("layout/dialog_fragment_create_save_shopping_list_0".equals(tag)) {
          return new DialogFragmentCreateSaveShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_create_save_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFREETEXT: {
        if ("layout/dialog_fragment_free_text_0".equals(tag)) {
          return new DialogFragmentFreeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_free_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTHEADERLAYOUT: {
        if ("layout/dialog_fragment_header_layout_0".equals(tag)) {
          return new DialogFragmentHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_header_layout is invalid. Received: " + tag);
      }
      // Number 24. A view tagged layout/dialog_fragment_saved_list_0 but passed with this layout's
      // id lands here and throws, instead of building the other, nearly identically named binding.
      case  LAYOUT_DIALOGFRAGMENTSAVELIST: {
        if ("layout/dialog_fragment_save_list_0".equals(tag)) {
          return new DialogFragmentSaveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_save_list is invalid. Received: " + tag);
      }
      // Number 25. Its check mirrors the previous case, and the two tags differ only in the letter
      // d.
      case  LAYOUT_DIALOGFRAGMENTSAVEDLIST: {
        if ("layout/dialog_fragment_saved_list_0".equals(tag)) {
          return new DialogFragmentSavedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_saved_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOREDETAILLAYOUT: {
        if ("layout/dialog_store_detail_layout_0".equals(tag)) {
          return new DialogStoreDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORELIST: {
        if ("layout/dialog_store_list_0".equals(tag)) {
          return new DialogStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARNING: {
        if ("layout/dialog_warning_0".equals(tag)) {
          return new DialogWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTIONSITEMADAPTERLAYOUT: {
        if ("layout/directions_item_adapter_layout_0".equals(tag)) {
          return new DirectionsItemAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for directions_item_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLELISTVIEWLAYOUT: {
        if ("layout/expandable_list_view_layout_0".equals(tag)) {
          return new ExpandableListViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_list_view_layout is invalid. Received: " + tag);
      }
      // Number 31, and the one case in this block whose binding constructor takes an array. The
      // single root view is wrapped in a one-element array so that the same constructor serves
      // both this path and the View[] overload of getDataBinder, which passes every root it was
      // given.
      case  LAYOUT_FAVORITEERRORLAYOUT: {
        if ("layout/favorite_error_layout_0".equals(tag)) {
          // The array is created fresh for each call and holds only the view that getDataBinder
          // received, so the binding built here sees exactly one root.
          return new FavoriteErrorLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for favorite_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKFRAGMENTLAYOUT: {
        if ("layout/feedback_fragment_layout_0".equals(tag)) {
          return new FeedbackFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTDIALOGLAYOUT: {
        if ("layout/filter_list_dialog_layout_0".equals(tag)) {
          return new FilterListDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTITEMLAYOUT: {
        if ("layout/filter_list_item_layout_0".equals(tag)) {
          return new FilterListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERDETAILSFRAGMENTLAYOUT: {
        if ("layout/flyer_details_fragment_layout_0".equals(tag)) {
          return new FlyerDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERPAGEBOTTOMSHEETLAYOUT: {
        if ("layout/flyer_page_bottom_sheet_layout_0".equals(tag)) {
          return new FlyerPageBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_page_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLYERPAGELISTBOTTOMSHEETLAYOUT: {
        if ("layout/flyer_page_list_bottom_sheet_layout_0".equals(tag)) {
          return new FlyerPageListBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flyer_page_list_bottom_sheet_layout is invalid. Received: " + tag);
      }
      // Number 38: (38 - 1) / 50 = 37 / 50 = 0, so fragment_dashboard is built here.
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTSDETAIL: {
        if ("layout/fragment_events_detail_0".equals(tag)) {
          return new FragmentEventsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDITMAP: {
        if ("layout/fragment_find_it_map_0".equals(tag)) {
          return new FragmentFindItMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_it_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      // Number 43. The binding object is newly constructed on every matching call; this method
      // keeps no cache, so binding the same view twice yields two separate binding objects.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEALPLANNER: {
        if ("layout/fragment_meal_planner_0".equals(tag)) {
          return new FragmentMealPlannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_planner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTBADGES: {
        if ("layout/fragment_product_badges_0".equals(tag)) {
          return new FragmentProductBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCARDLIST: {
        if ("layout/fragment_product_card_list_0".equals(tag)) {
          return new FragmentProductCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPEDETAIL: {
        if ("layout/fragment_recipe_detail_0".equals(tag)) {
          return new FragmentRecipeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPES: {
        if ("layout/fragment_recipes_0".equals(tag)) {
          return new FragmentRecipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
      }
      // Number 50, the top of this block. (50 - 1) / 50 = 0 keeps it here, whereas 51 gives (51 -
      // 1) / 50 = 1, so fragment_savings is handled by the next method instead.
      case  LAYOUT_FRAGMENTREGISTERUSER: {
        if ("layout/fragment_register_user_0".equals(tag)) {
          return new FragmentRegisterUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_user is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case above. getDataBinder returns this null unchanged, so
    // the caller sees the same result as for a layout id that is not in the table at all.
    return null;
  }

  /**
   * Handles internal numbers 51 through 100, the second block picked by getDataBinder. It works
   * like the first method: each case checks the tag and then either constructs its binding or
   * throws IllegalArgumentException. Numbers outside 51 to 100 fall through to null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1. A view tagged
      // layout/fragment_savings_0 and passed with the fragment_savings id gets a
      // FragmentSavingsBindingImpl.
      case  LAYOUT_FRAGMENTSAVINGS: {
        if ("layout/fragment_savings_0".equals(tag)) {
          return new FragmentSavingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_savings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREOPERATIONSLAYOUT: {
        if ("layout/fragment_store_operations_layout_0".equals(tag)) {
          return new FragmentStoreOperationsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_operations_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESELECTION: {
        if ("layout/fragment_store_selection_0".equals(tag)) {
          return new FragmentStoreSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCARDLIST: {
        if ("layout/fragment_tab_card_list_0".equals(tag)) {
          return new FragmentTabCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FREETEXTRELATEDITEM: {
        if ("layout/free_text_related_item_0".equals(tag)) {
          return new FreeTextRelatedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_text_related_item is invalid. Received: " + tag);
      }
      // Number 56. This tag and the next one share the prefix layout/global_basic_error_layout.
      // Because equals needs the whole string, layout/global_basic_error_layout_my_fav_0 fails
      // this check, and the reverse holds in the next case.
      case  LAYOUT_GLOBALBASICERRORLAYOUT: {
        if ("layout/global_basic_error_layout_0".equals(tag)) {
          return new GlobalBasicErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_basic_error_layout is invalid. Received: " + tag);
      }
      // Number 57. Its tag is the previous case's tag with _my_fav inserted before the _0 suffix,
      // so each of the two views passes only its own check.
      case  LAYOUT_GLOBALBASICERRORLAYOUTMYFAV: {
        if ("layout/global_basic_error_layout_my_fav_0".equals(tag)) {
          return new GlobalBasicErrorLayoutMyFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_basic_error_layout_my_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALPROGRESSCIRCULAR: {
        if ("layout/global_progress_circular_0".equals(tag)) {
          return new GlobalProgressCircularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_progress_circular is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALTABLAYOUT: {
        if ("layout/global_tab_layout_0".equals(tag)) {
          return new GlobalTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALTOOLBARLAYOUT: {
        if ("layout/global_toolbar_layout_0".equals(tag)) {
          return new GlobalToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENTLAYOUT: {
        if ("layout/help_fragment_layout_0".equals(tag)) {
          return new HelpFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXCORELAYOUT: {
        if ("layout/inbox_core_layout_0".equals(tag)) {
          return new InboxCoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_core_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXDETAILSDIALOGFRAGMENTLAYOUT: {
        if ("layout/inbox_details_dialog_fragment_layout_0".equals(tag)) {
          return new InboxDetailsDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_details_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INBOXDETAILSPAGELAYOUT: {
        if ("layout/inbox_details_page_layout_0".equals(tag)) {
          return new InboxDetailsPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_details_page_layout is invalid. Received: " + tag);
      }
      // Number 65: (65 - 1) / 50 = 64 / 50 = 1, so this layout belongs to the second block.
      case  LAYOUT_INCREMENTDECREMENTBUTTONSLAYOUT: {
        if ("layout/increment_decrement_buttons_layout_0".equals(tag)) {
          return new IncrementDecrementButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for increment_decrement_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INGREDIENTSITEMADAPTERLAYOUT: {
        if ("layout/ingredients_item_adapter_layout_0".equals(tag)) {
          return new IngredientsItemAdapterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_item_adapter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INGREDIENTSTABADDALLLAYOUT: {
        if ("layout/ingredients_tab_add_all_layout_0".equals(tag)) {
          return new IngredientsTabAddAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_tab_add_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEMEALDAYITEM: {
        if ("layout/layout_choose_meal_day_item_0".equals(tag)) {
          return new LayoutChooseMealDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_meal_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDBANNERCARD: {
        if ("layout/layout_dashboard_banner_card_0".equals(tag)) {
          return new LayoutDashboardBannerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_banner_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDCOUPONTILE: {
        if ("layout/layout_dashboard_coupon_tile_0".equals(tag)) {
          return new LayoutDashboardCouponTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_coupon_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDEVENTSCARD: {
        if ("layout/layout_dashboard_events_card_0".equals(tag)) {
          return new LayoutDashboardEventsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_events_card is invalid. Received: " + tag);
      }
      // Number 72. The exception text names the layout by file name, not by internal number. The
      // message stays meaningful in logs even if the numbers are shifted when layouts are added.
      case  LAYOUT_LAYOUTDASHBOARDSEARCHCARD: {
        if ("layout/layout_dashboard_search_card_0".equals(tag)) {
          return new LayoutDashboardSearchCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_search_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDTOPCOUPONSCARD: {
        if ("layout/layout_dashboard_top_coupons_card_0".equals(tag)) {
          return new LayoutDashboardTopCouponsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_top_coupons_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDTOPPRODUCTSCARD: {
        if ("layout/layout_dashboard_top_products_card_0".equals(tag)) {
          return new LayoutDashboardTopProductsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_top_products_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTSTILE: {
        if ("layout/layout_events_tile_0".equals(tag)) {
          return new LayoutEventsTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_events_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEALPLANNERITEM: {
        if ("layout/layout_meal_planner_item_0".equals(tag)) {
          return new LayoutMealPlannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_meal_planner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEATBALLMENUBOTTOMSHEET: {
        if ("layout/layout_meat_ball_menu_bottomsheet_0".equals(tag)) {
          return new LayoutMeatBallMenuBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_meat_ball_menu_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEATBALLMENUITEM: {
        if ("layout/layout_meat_ball_menu_item_0".equals(tag)) {
          return new LayoutMeatBallMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_meat_ball_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECIPECATEGORYTILE: {
        if ("layout/layout_recipe_category_tile_0".equals(tag)) {
          return new LayoutRecipeCategoryTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recipe_category_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECIPEFAVORITETILE: {
        if ("layout/layout_recipe_favorite_tile_0".equals(tag)) {
          return new LayoutRecipeFavoriteTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recipe_favorite_tile is invalid. Received: " + tag);
      }
      // Number 81. layout_recipe_tile sits between layout_recipe_favorite_tile (80) and
      // layout_recipe_week_day_tile (82) in sorted order, and each of the three checks its own
      // full tag.
      case  LAYOUT_LAYOUTRECIPETILE: {
        if ("layout/layout_recipe_tile_0".equals(tag)) {
          return new LayoutRecipeTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recipe_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECIPEWEEKDAYTILE: {
        if ("layout/layout_recipe_week_day_tile_0".equals(tag)) {
          return new LayoutRecipeWeekDayTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recipe_week_day_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGLISTALERT: {
        if ("layout/layout_shopping_list_alert_0".equals(tag)) {
          return new LayoutShoppingListAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGLISTERROR: {
        if ("layout/layout_shopping_list_error_0".equals(tag)) {
          return new LayoutShoppingListErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_list_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUITEM: {
        if ("layout/layout_side_menu_item_0".equals(tag)) {
          return new LayoutSideMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_side_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWLAYOUT: {
        if ("layout/list_view_layout_0".equals(tag)) {
          return new ListViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSEARCHVIEW: {
        if ("layout/local_search_view_0".equals(tag)) {
          return new LocalSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYCARDLAYOUT: {
        if ("layout/loyalty_card_layout_0".equals(tag)) {
          return new LoyaltyCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTOOLBARLAYOUT: {
        if ("layout/main_toolbar_layout_0".equals(tag)) {
          return new MainToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFAVFRAGMENTLAYOUT: {
        if ("layout/my_fav_fragment_layout_0".equals(tag)) {
          return new MyFavFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fav_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYBASEVIEW: {
        if ("layout/notify_base_view_0".equals(tag)) {
          return new NotifyBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_base_view is invalid. Received: " + tag);
      }
      // Number 92, the second case in all three methods whose constructor takes an array. As with
      // favorite_error_layout, the single root view is wrapped in a one-element array, so the
      // single-view and multi-view paths of getDataBinder construct the same class.
      case  LAYOUT_NOTIFYHEADERLAYOUT: {
        if ("layout/notify_header_layout_0".equals(tag)) {
          // The new array holds only the received view. A binding built here therefore has exactly
          // one root, whatever the View[] overload might pass for the same layout.
          return new NotifyHeaderLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for notify_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYITEMBASE: {
        if ("layout/notify_item_base_0".equals(tag)) {
          return new NotifyItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_item_base is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTBADGE: {
        if ("layout/product_badge_0".equals(tag)) {
          return new ProductBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCARDBIGLAYOUT: {
        if ("layout/product_card_big_layout_0".equals(tag)) {
          return new ProductCardBigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_card_big_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCHANGEHEADSUPLAYOUT: {
        if ("layout/product_change_heads_up_layout_0".equals(tag)) {
          return new ProductChangeHeadsUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_change_heads_up_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILSFRAGMENTLAYOUT: {
        if ("layout/product_details_fragment_layout_0".equals(tag)) {
          return new ProductDetailsFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPECONTENTSLAYOUT: {
        if ("layout/recipe_contents_layout_0".equals(tag)) {
          return new RecipeContentsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_contents_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEVIEWVERTICALLAYOUT: {
        if ("layout/recycle_view_vertical_layout_0".equals(tag)) {
          return new RecycleViewVerticalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_view_vertical_layout is invalid. Received: " + tag);
      }
      // Number 100, the top of this block: (100 - 1) / 50 = 1 with integer division. The next
      // number, 101, gives 100 / 50 = 2 and goes to the third method.
      case  LAYOUT_SAVINGSEMPTYVIEW: {
        if ("layout/savings_empty_view_0".equals(tag)) {
          return new SavingsEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_empty_view is invalid. Received: " + tag);
      }
    }
    // Reached for numbers that have no case in the second block. getDataBinder passes this null
    // back to its caller unchanged.
    return null;
  }

  /**
   * Handles internal numbers 101 through 123, the third block picked by getDataBinder. The block
   * is only partly filled: 23 cases where fifty would fit. Any number from 124 to 150 would reach
   * this method and return null, but the lookup table produces none.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101, first of this block: (101 - 1) / 50 = 2.
      case  LAYOUT_SAVINGSFLYERSGRIDLAYOUT: {
        if ("layout/savings_flyers_grid_layout_0".equals(tag)) {
          return new SavingsFlyersGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_flyers_grid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVINGSPRODUCTSGRIDLAYOUT: {
        if ("layout/savings_products_grid_layout_0".equals(tag)) {
          return new SavingsProductsGridLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for savings_products_grid_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTEXPANDABLELAYOUT: {
        if ("layout/search_result_expandable_layout_0".equals(tag)) {
          return new SearchResultExpandableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_expandable_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTLISTITEMHEADER: {
        if ("layout/search_result_list_item_header_0".equals(tag)) {
          return new SearchResultListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_list_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTMAINLAYOUT: {
        if ("layout/search_result_main_layout_0".equals(tag)) {
          return new SearchResultMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTPRODUCTITEMLAYOUT: {
        if ("layout/search_result_product_item_layout_0".equals(tag)) {
          return new SearchResultProductItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_product_item_layout is invalid. Received: " + tag);
      }
      // Number 107. shopping_list_error_layout and the earlier layout_shopping_list_error are
      // different layouts with different numbers (107 and 84) in different blocks. Only the exact
      // tag decides which binding is built.
      case  LAYOUT_SHOPPINGLISTERRORLAYOUT: {
        if ("layout/shopping_list_error_layout_0".equals(tag)) {
          return new ShoppingListErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTITEMLAYOUT: {
        if ("layout/shopping_list_item_layout_0".equals(tag)) {
          return new ShoppingListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWHIDECOMPLETEDLISTLAYOUT: {
        if ("layout/show_hide_completed_list_layout_0".equals(tag)) {
          return new ShowHideCompletedListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_hide_completed_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMILARITEMFRAGMENT: {
        if ("layout/similar_item_fragment_0".equals(tag)) {
          return new SimilarItemFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_item_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMILARPRODUCTCARDLAYOUT: {
        if ("layout/similar_product_card_layout_0".equals(tag)) {
          return new SimilarProductCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_product_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLELISTITEMLAYOUT: {
        if ("layout/simple_list_item_layout_0".equals(tag)) {
          return new SimpleListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELISTITEMLAYOUT: {
        if ("layout/store_list_item_layout_0".equals(tag)) {
          return new StoreListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_list_item_layout is invalid. Received: " + tag);
      }
      // Number 114. "suggestion_list_item" sorts before "suggestions_list_item_layout" ('_' comes
      // before 's'), which is why this case gets the lower number and comes first.
      case  LAYOUT_SUGGESTIONLISTITEM: {
        if ("layout/suggestion_list_item_0".equals(tag)) {
          return new SuggestionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_list_item is invalid. Received: " + tag);
      }
      // Number 115. Its tag differs from the previous one by the s and the _layout part, and each
      // case accepts only its own.
      case  LAYOUT_SUGGESTIONSLISTITEMLAYOUT: {
        if ("layout/suggestions_list_item_layout_0".equals(tag)) {
          return new SuggestionsListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestions_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEINBOXLISTITEMLAYOUT: {
        if ("layout/swipe_inbox_list_item_layout_0".equals(tag)) {
          return new SwipeInboxListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_inbox_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSETTINGSFRAGMENT: {
        if ("layout/user_settings_fragment_0".equals(tag)) {
          return new UserSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VFOURSHOPPINGLISTFOOTER: {
        if ("layout/v_four_shopping_list_footer_0".equals(tag)) {
          return new VFourShoppingListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_four_shopping_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWACTIVITYLAYOUT: {
        if ("layout/web_view_activity_layout_0".equals(tag)) {
          return new WebViewActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWCARDLAYOUT: {
        if ("layout/web_view_card_layout_0".equals(tag)) {
          return new WebViewCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/web_view_layout_0".equals(tag)) {
          return new WebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout is invalid. Received: " + tag);
      }
      // Number 122. web_view_layout_adflyers follows web_view_layout (121) in sorted order because
      // the shorter name is a prefix of the longer one.
      case  LAYOUT_WEBVIEWLAYOUTADFLYERS: {
        if ("layout/web_view_layout_adflyers_0".equals(tag)) {
          return new WebViewLayoutAdflyersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_layout_adflyers is invalid. Received: " + tag);
      }
      // Number 123, the highest in use: (123 - 1) / 50 = 2. A view tagged
      // layout/weekly_adflyer_card_item_layout_0 gets a WeeklyAdflyerCardItemLayoutBindingImpl.
      case  LAYOUT_WEEKLYADFLYERCARDITEMLAYOUT: {
        if ("layout/weekly_adflyer_card_item_layout_0".equals(tag)) {
          return new WeeklyAdflyerCardItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_adflyer_card_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case in this block. With the current table that means none,
    // because every number from 101 to 123 has a case.
    return null;
  }

  /**
   * Builds the binding for a layout with one root view. It returns null for a layout id this class
   * does not list, throws RuntimeException if the view has no tag, and throws
   * IllegalArgumentException from the block methods if the tag names a different layout. The
   * view's tag is the only state it reads, and it changes nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is not present. Any id not put in the static
    // block, such as a non-layout id or a layout without a data binding entry here, therefore
    // yields 0 rather than throwing.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero, and any value below it, means the id is not one of this class's layouts. The method
    // then skips the tag check and returns null without touching the view.
    if (internalId > 0) {
      // The tag is read only after the id is known to belong here, so views passed with unrelated
      // ids are not required to carry any tag.
      Object tag = view.getTag();
      if (tag == null) {
        // A plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong tag, so
        // a missing tag and a mismatched tag can be told apart by exception type. Its message
        // names neither the layout nor the id.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of fifty. Subtracting one first makes 50 land in block 0
      // and 51 in block 1. Without it, 50 / 50 = 1 would send fragment_register_user to the second
      // method, which has no case for it and would return null. For the highest number, (123 - 1)
      // / 50 = 2.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for ids not in the table and for any block number above 2, which the current numbers
    // 1 to 123 cannot produce.
    return null;
  }

  /**
   * Overload for a layout whose binding takes several root views. Only favorite_error_layout and
   * notify_header_layout have cases here. Any other listed layout returns null from this overload
   * even when its tag matches, so those layouts must be bound through the single-view overload
   * above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below is in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload: an unlisted id gives 0 and leads to the
    // null return at the end.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read and checked. The other roots in the array reach the
      // constructor without any tag check here, so their order matters to the caller, with the
      // tagged root first.
      Object tag = views[0].getTag();
      if (tag == null) {
        // Same exception and message as the single-view path, raised when the first root has no
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal number directly instead of by block, since only two layouts are
      // handled here. Their numbers, 31 and 93, lie in different blocks, and a block split would
      // gain nothing.
      switch(internalId) {
        case LAYOUT_FAVORITEERRORLAYOUT: {
          if ("layout/favorite_error_layout_0".equals(tag)) {
            // Passes the caller's array itself. This method makes no copy, so whatever the
            // constructor keeps refers to the caller's array.
            return new FavoriteErrorLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for favorite_error_layout is invalid. Received: " + tag);
        }
        // The second multi-root layout. The single-view path builds this same class from a
        // one-element array, so both overloads reach one constructor.
        case LAYOUT_NOTIFYHEADERLAYOUT: {
          if ("layout/notify_header_layout_0".equals(tag)) {
            return new NotifyHeaderLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for notify_header_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for listed layouts other than the two above; the caller gets
    // null in both cases.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/about_layout_0 to the resource id of
   * about_layout. Returns 0 when the tag is null or not in InnerLayoutIdLookup, so 0 here means
   * "not a layout of this mapper", matching the 0 used by the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null before touching the map keeps the null case explicit. The first call
    // that gets past this guard is the one that initialises InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integer values, so a miss gives null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw a
    // NullPointerException. A present value is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property number to its name, for example 6 to "product" and 10 to
   * "isLoaderOn". SparseArray.get returns null for a number not in InnerBrLookup, such as 11 or
   * -1, and that null is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one new instance of the data binding library's
   * base-adapters mapper, the only other mapper this class lists. The capacity of 1 matches that
   * single entry. Callers may modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in a nested class. Under Java's class initialisation rules the
   * table is filled on the first read of sKeys, which happens in convertBrIdToString, and not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the property numbers and values their names. The initial capacity is only a sizing
     * hint for the SparseArray, and the put calls in the static block below all take effect.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Number 0 is named "_all". Numbers 1 to 9 follow the alphabetical order of their names, but
      // isLoaderOn comes last at 10, out of that order. The numbers therefore cannot be worked out
      // from the names, and any caller passing a number must use this exact table.
      sKeys.put(0, "_all");
      sKeys.put(1, "cancel");
      sKeys.put(2, "loaderOn");
      sKeys.put(3, "message");
      sKeys.put(4, "ok");
      sKeys.put(5, "onClick");
      sKeys.put(6, "product");
      sKeys.put(7, "progressText");
      sKeys.put(8, "tag");
      sKeys.put(9, "title");
      // Added at the end rather than in alphabetical place. Renumbering it or the entries before
      // it would change which name convertBrIdToString returns for the numbers already in use.
      sKeys.put(10, "isLoaderOn");
    }
  }

  /**
   * Holder for the tag-to-resource map, initialised on the first call to getLayoutId that passes
   * the null check. It lists the same 123 layouts as INTERNAL_LAYOUT_ID_LOOKUP but is keyed by tag
   * string instead of resource id, giving the reverse direction of that table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a HashMap created with capacity 123 rounds its table
     * to 128 buckets and resizes once the size passes 96. Filling all 123 entries therefore causes
     * one resize during initialisation and does not affect later lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // Each key must match, character for character, the tag that the corresponding switch case
      // checks. Otherwise getLayoutId would give an id for a tag that getDataBinder then rejects,
      // or return 0 for a tag getDataBinder accepts.
      sKeys.put("layout/about_layout_0", R.layout.about_layout);
      sKeys.put("layout/activity_exo_player_video_view_0", R.layout.activity_exo_player_video_view);
      sKeys.put("layout/activity_flyer_page_layout_0", R.layout.activity_flyer_page_layout);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tab_based_product_cards_0", R.layout.activity_tab_based_product_cards);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/app_main_content_0", R.layout.app_main_content);
      sKeys.put("layout/autocomplete_view_header_layout_0", R.layout.autocomplete_view_header_layout);
      sKeys.put("layout/banner_pager_view_0", R.layout.banner_pager_view);
      sKeys.put("layout/bottom_sheet_choose_meal_planner_day_0", R.layout.bottom_sheet_choose_meal_planner_day);
      sKeys.put("layout/bottom_sheet_shopping_list_item_layout_0", R.layout.bottom_sheet_shopping_list_item_layout);
      sKeys.put("layout/bottom_sheet_shopping_list_layout_0", R.layout.bottom_sheet_shopping_list_layout);
      sKeys.put("layout/bottom_sheet_shopping_save_list_0", R.layout.bottom_sheet_shopping_save_list);
      sKeys.put("layout/continuous_barcode_scan_layout_0", R.layout.continuous_barcode_scan_layout);
      sKeys.put("layout/coupon_details_content_layout_0", R.layout.coupon_details_content_layout);
      sKeys.put("layout/coupon_details_fragment_layout_0", R.layout.coupon_details_fragment_layout);
      sKeys.put("layout/coupon_details_pager_dialog_fragment_layout_0", R.layout.coupon_details_pager_dialog_fragment_layout);
      sKeys.put("layout/custom_coupons_tab_0", R.layout.custom_coupons_tab);
      sKeys.put("layout/dialog_fragment_create_save_shopping_list_0", R.layout.dialog_fragment_create_save_shopping_list);
      sKeys.put("layout/dialog_fragment_free_text_0", R.layout.dialog_fragment_free_text);
      sKeys.put("layout/dialog_fragment_header_layout_0", R.layout.dialog_fragment_header_layout);
      // This key and the next differ by one letter and map to two different resource ids. Each
      // reverses its own put in the forward table.
      sKeys.put("layout/dialog_fragment_save_list_0", R.layout.dialog_fragment_save_list);
      sKeys.put("layout/dialog_fragment_saved_list_0", R.layout.dialog_fragment_saved_list);
      sKeys.put("layout/dialog_store_detail_layout_0", R.layout.dialog_store_detail_layout);
      sKeys.put("layout/dialog_store_list_0", R.layout.dialog_store_list);
      sKeys.put("layout/dialog_warning_0", R.layout.dialog_warning);
      sKeys.put("layout/directions_item_adapter_layout_0", R.layout.directions_item_adapter_layout);
      sKeys.put("layout/expandable_list_view_layout_0", R.layout.expandable_list_view_layout);
      // favorite_error_layout resolves here like every other layout. The array handling applies
      // only when its binding is constructed, not to this tag lookup.
      sKeys.put("layout/favorite_error_layout_0", R.layout.favorite_error_layout);
      sKeys.put("layout/feedback_fragment_layout_0", R.layout.feedback_fragment_layout);
      sKeys.put("layout/filter_list_dialog_layout_0", R.layout.filter_list_dialog_layout);
      sKeys.put("layout/filter_list_item_layout_0", R.layout.filter_list_item_layout);
      sKeys.put("layout/flyer_details_fragment_layout_0", R.layout.flyer_details_fragment_layout);
      sKeys.put("layout/flyer_page_bottom_sheet_layout_0", R.layout.flyer_page_bottom_sheet_layout);
      sKeys.put("layout/flyer_page_list_bottom_sheet_layout_0", R.layout.flyer_page_list_bottom_sheet_layout);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_events_detail_0", R.layout.fragment_events_detail);
      sKeys.put("layout/fragment_find_it_map_0", R.layout.fragment_find_it_map);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_meal_planner_0", R.layout.fragment_meal_planner);
      sKeys.put("layout/fragment_product_badges_0", R.layout.fragment_product_badges);
      sKeys.put("layout/fragment_product_card_list_0", R.layout.fragment_product_card_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recipe_detail_0", R.layout.fragment_recipe_detail);
      sKeys.put("layout/fragment_recipes_0", R.layout.fragment_recipes);
      sKeys.put("layout/fragment_register_user_0", R.layout.fragment_register_user);
      sKeys.put("layout/fragment_savings_0", R.layout.fragment_savings);
      sKeys.put("layout/fragment_store_operations_layout_0", R.layout.fragment_store_operations_layout);
      sKeys.put("layout/fragment_store_selection_0", R.layout.fragment_store_selection);
      sKeys.put("layout/fragment_tab_card_list_0", R.layout.fragment_tab_card_list);
      sKeys.put("layout/free_text_related_item_0", R.layout.free_text_related_item);
      sKeys.put("layout/global_basic_error_layout_0", R.layout.global_basic_error_layout);
      sKeys.put("layout/global_basic_error_layout_my_fav_0", R.layout.global_basic_error_layout_my_fav);
      sKeys.put("layout/global_progress_circular_0", R.layout.global_progress_circular);
      sKeys.put("layout/global_tab_layout_0", R.layout.global_tab_layout);
      sKeys.put("layout/global_toolbar_layout_0", R.layout.global_toolbar_layout);
      sKeys.put("layout/help_fragment_layout_0", R.layout.help_fragment_layout);
      sKeys.put("layout/inbox_core_layout_0", R.layout.inbox_core_layout);
      sKeys.put("layout/inbox_details_dialog_fragment_layout_0", R.layout.inbox_details_dialog_fragment_layout);
      sKeys.put("layout/inbox_details_page_layout_0", R.layout.inbox_details_page_layout);
      sKeys.put("layout/increment_decrement_buttons_layout_0", R.layout.increment_decrement_buttons_layout);
      sKeys.put("layout/ingredients_item_adapter_layout_0", R.layout.ingredients_item_adapter_layout);
      sKeys.put("layout/ingredients_tab_add_all_layout_0", R.layout.ingredients_tab_add_all_layout);
      sKeys.put("layout/layout_choose_meal_day_item_0", R.layout.layout_choose_meal_day_item);
      sKeys.put("layout/layout_dashboard_banner_card_0", R.layout.layout_dashboard_banner_card);
      sKeys.put("layout/layout_dashboard_coupon_tile_0", R.layout.layout_dashboard_coupon_tile);
      sKeys.put("layout/layout_dashboard_events_card_0", R.layout.layout_dashboard_events_card);
      sKeys.put("layout/layout_dashboard_search_card_0", R.layout.layout_dashboard_search_card);
      sKeys.put("layout/layout_dashboard_top_coupons_card_0", R.layout.layout_dashboard_top_coupons_card);
      sKeys.put("layout/layout_dashboard_top_products_card_0", R.layout.layout_dashboard_top_products_card);
      sKeys.put("layout/layout_events_tile_0", R.layout.layout_events_tile);
      sKeys.put("layout/layout_meal_planner_item_0", R.layout.layout_meal_planner_item);
      sKeys.put("layout/layout_meat_ball_menu_bottomsheet_0", R.layout.layout_meat_ball_menu_bottomsheet);
      sKeys.put("layout/layout_meat_ball_menu_item_0", R.layout.layout_meat_ball_menu_item);
      sKeys.put("layout/layout_recipe_category_tile_0", R.layout.layout_recipe_category_tile);
      sKeys.put("layout/layout_recipe_favorite_tile_0", R.layout.layout_recipe_favorite_tile);
      sKeys.put("layout/layout_recipe_tile_0", R.layout.layout_recipe_tile);
      sKeys.put("layout/layout_recipe_week_day_tile_0", R.layout.layout_recipe_week_day_tile);
      sKeys.put("layout/layout_shopping_list_alert_0", R.layout.layout_shopping_list_alert);
      sKeys.put("layout/layout_shopping_list_error_0", R.layout.layout_shopping_list_error);
      sKeys.put("layout/layout_side_menu_item_0", R.layout.layout_side_menu_item);
      sKeys.put("layout/list_view_layout_0", R.layout.list_view_layout);
      sKeys.put("layout/local_search_view_0", R.layout.local_search_view);
      sKeys.put("layout/loyalty_card_layout_0", R.layout.loyalty_card_layout);
      sKeys.put("layout/main_toolbar_layout_0", R.layout.main_toolbar_layout);
      sKeys.put("layout/my_fav_fragment_layout_0", R.layout.my_fav_fragment_layout);
      sKeys.put("layout/notify_base_view_0", R.layout.notify_base_view);
      // Like favorite_error_layout, notify_header_layout needs no special handling here, even
      // though its binding is the other one built from an array of roots.
      sKeys.put("layout/notify_header_layout_0", R.layout.notify_header_layout);
      sKeys.put("layout/notify_item_base_0", R.layout.notify_item_base);
      sKeys.put("layout/product_badge_0", R.layout.product_badge);
      sKeys.put("layout/product_card_big_layout_0", R.layout.product_card_big_layout);
      sKeys.put("layout/product_change_heads_up_layout_0", R.layout.product_change_heads_up_layout);
      sKeys.put("layout/product_details_fragment_layout_0", R.layout.product_details_fragment_layout);
      sKeys.put("layout/recipe_contents_layout_0", R.layout.recipe_contents_layout);
      sKeys.put("layout/recycle_view_vertical_layout_0", R.layout.recycle_view_vertical_layout);
      // Tag of internal number 100, the last layout of the second dispatch block. Block boundaries
      // play no part in this map, which is one flat table keyed by string.
      sKeys.put("layout/savings_empty_view_0", R.layout.savings_empty_view);
      sKeys.put("layout/savings_flyers_grid_layout_0", R.layout.savings_flyers_grid_layout);
      sKeys.put("layout/savings_products_grid_layout_0", R.layout.savings_products_grid_layout);
      sKeys.put("layout/search_result_expandable_layout_0", R.layout.search_result_expandable_layout);
      sKeys.put("layout/search_result_list_item_header_0", R.layout.search_result_list_item_header);
      sKeys.put("layout/search_result_main_layout_0", R.layout.search_result_main_layout);
      sKeys.put("layout/search_result_product_item_layout_0", R.layout.search_result_product_item_layout);
      sKeys.put("layout/shopping_list_error_layout_0", R.layout.shopping_list_error_layout);
      sKeys.put("layout/shopping_list_item_layout_0", R.layout.shopping_list_item_layout);
      sKeys.put("layout/show_hide_completed_list_layout_0", R.layout.show_hide_completed_list_layout);
      sKeys.put("layout/similar_item_fragment_0", R.layout.similar_item_fragment);
      sKeys.put("layout/similar_product_card_layout_0", R.layout.similar_product_card_layout);
      sKeys.put("layout/simple_list_item_layout_0", R.layout.simple_list_item_layout);
      sKeys.put("layout/store_list_item_layout_0", R.layout.store_list_item_layout);
      sKeys.put("layout/suggestion_list_item_0", R.layout.suggestion_list_item);
      sKeys.put("layout/suggestions_list_item_layout_0", R.layout.suggestions_list_item_layout);
      sKeys.put("layout/swipe_inbox_list_item_layout_0", R.layout.swipe_inbox_list_item_layout);
      sKeys.put("layout/user_settings_fragment_0", R.layout.user_settings_fragment);
      sKeys.put("layout/v_four_shopping_list_footer_0", R.layout.v_four_shopping_list_footer);
      sKeys.put("layout/web_view_activity_layout_0", R.layout.web_view_activity_layout);
      sKeys.put("layout/web_view_card_layout_0", R.layout.web_view_card_layout);
      sKeys.put("layout/web_view_layout_0", R.layout.web_view_layout);
      sKeys.put("layout/web_view_layout_adflyers_0", R.layout.web_view_layout_adflyers);
      // Last of the 123 entries. A tag missing from this map makes getLayoutId return 0 for that
      // layout, even though getDataBinder can still bind it from its resource id.
      sKeys.put("layout/weekly_adflyer_card_item_layout_0", R.layout.weekly_adflyer_card_item_layout);
    }
  }
}
