/*
 * Connects the app's data-binding layouts to their binding classes and answers the lookups the
 * data binding runtime makes through DataBinderMapper. A layout resource id is first turned into a
 * small key from 1 to 95 by layoutIdsByKey. getDataBinder then requires a tag on the root view and
 * passes the key and tag to one of two factory methods, whose switches check the tag text and
 * construct the binding. getLayoutId maps a tag back to a layout id by reflection on app.R.layout,
 * convertBrIdToString maps a variable id to its name, and collectDependencies supplies four
 * library mappers.
 */
package com.galdatia.android.presentation;

import GeneratedResources.LayoutIds;

import app.databinding.ActionButtonsBindingImpl;
import app.databinding.ActionButtonsBindingImpl2;
import app.databinding.ActionButtonsBindingImpl3;
import app.databinding.AvatarBindingImpl;
import app.databinding.AvatarCardBindingImpl;
import app.databinding.AvatarHeaderBinding;
import app.databinding.AvatarImageBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.CardActionsBindingImpl;
import app.databinding.ChooseEnvelopeBindingImpl;
import app.databinding.ContainerLayoutBinding;
import app.databinding.DeveloperToolsFragmentBindingImpl;
import app.databinding.DetailScrollBinding;
import app.databinding.DonationDetailBindingImpl;
import app.databinding.DonationItemBindingImpl;
import app.databinding.DonationLabelBinding;
import app.databinding.DonationProgressBinding;
import app.databinding.DonorHomeCardBinding;
import app.databinding.DrpAnnouncementFragmentBinding2;
import app.databinding.DrpLevelsBinding;
import app.databinding.DrpProgressCardBinding;
import app.databinding.DrpSummaryBindingImpl;
import app.databinding.DrpTierBindingImpl;
import app.databinding.DrpTokenCardBindingImpl;
import app.databinding.DrpTokenItemBindingImpl;
import app.databinding.DrpTokenLegendBindingImpl;
import app.databinding.DrpTokenListBinding2;
import app.databinding.EditRecurringAmountBindingImpl;
import app.databinding.EditRecurringBinding2;
import app.databinding.EditRecurringContentBinding;
import app.databinding.EmptyBindingImpl;
import app.databinding.EngagementCardBindingImpl;
import app.databinding.EngagementHomeBindingImpl;
import app.databinding.FabBinding;
import app.databinding.FavoriteDoneeItemContentBinding;
import app.databinding.FragmentDrpTokenListBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.FrameContainerBinding;
import app.databinding.FrameContainerBinding2;
import app.databinding.FrameTextBinding;
import app.databinding.GivingOptionsBinding;
import app.databinding.GivingSummaryContentViewBinding;
import app.databinding.GivingSummaryFrequencyBindingImpl;
import app.databinding.GivingSummaryHeartItemBindingImpl;
import app.databinding.GiftOptionsBinding;
import app.databinding.HomeHeaderBindingImpl;
import app.databinding.HomeScreenBinding;
import app.databinding.HomeTrendingCausesModuleBinding;
import app.databinding.IconProgressBinding;
import app.databinding.InfoCardBindingImpl;
import app.databinding.IntroSlidesBindingImpl;
import app.databinding.ItemCardBinding;
import app.databinding.ItemListBindingImpl;
import app.databinding.ItemRecentGiftBindingImpl;
import app.databinding.LabelBinding;
import app.databinding.LabelTextBinding;
import app.databinding.ListButtonBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.LoginButtonsBindingImpl;
import app.databinding.LoginFormBindingImpl;
import app.databinding.PaymentCardBinding;
import app.databinding.PaymentMethodsBindingImpl;
import app.databinding.PlaceOfWorshipItemBinding;
import app.databinding.PlaceSuggestionItemBindingImpl;
import app.databinding.ProgressBarFlatViewBinding;
import app.databinding.ProgressBarLineStartViewBinding;
import app.databinding.ProgressBarLineViewBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerListBinding2;
import app.databinding.ReminderPopupBinding;
import app.databinding.ReminderSettingsBinding;
import app.databinding.RemindersBindingImpl;
import app.databinding.RemindersFragmentBinding;
import app.databinding.RuleTextBindingImpl;
import app.databinding.ScrollChipsBinding;
import app.databinding.ScrollContentBindingImpl;
import app.databinding.SearchLocationSuggestionItemBinding;
import app.databinding.SmallLabelItemBindingImpl;
import app.databinding.SocialLoginBindingImpl;
import app.databinding.SupportActivityBindingImpl;
import app.databinding.SupportFragmentBinding2;
import app.databinding.SupportLinkListItemBinding;
import app.databinding.SurveyFeedbackBinding;
import app.databinding.SurveyProgressBinding;
import app.databinding.TextRowBindingImpl;
import app.databinding.ThankYouBinding;
import app.databinding.ThankYouCardBindingImpl;
import app.databinding.ThankYouCardBindingImpl2;
import app.databinding.ThankYouCardBindingImpl3;
import app.databinding.ThankYouCardTextBinding;
import app.databinding.TrendingCauseItemBinding;
import app.databinding.ViewAvatarBindingImpl;
import app.databinding.ViewThankyouLevelReachedCardBinding;
import app.databinding.WebContentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: both lookup tables are static, so every instance answers the same way.
 * Three things must agree for a layout to bind: its key in the static block, the case label
 * carrying that key in one of the two factory methods, and the group arithmetic in getDataBinder
 * that picks the factory. Adding a layout therefore means a new key here, a matching case in the
 * factory for its group, and a tag string of the form layout/<name>_0 in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a key from 1 to 95. SparseIntArray.get returns 0 for an id that
   * was never put, so 0 means "not one of these layouts" and no real key may be 0. The initial
   * capacity of 95 equals the number of entries, so the table does not need to grow while the
   * static block fills it.
   */
  private static final SparseIntArray layoutIdsByKey = new SparseIntArray(95);

  static {
    // Runs once, when the class is initialized and before any method can read the table. Keys are
    // handed out in the order the entries appear, starting at 1, and each key must equal the case
    // label that builds its binding. Putting the same layout id twice would overwrite the earlier
    // key, leaving that earlier case unreachable.
    layoutIdsByKey.put(LayoutIds.ACTIVITY_BASE, 1);
    // Key 2 pairs with the tag layout/activity_developer_tools_0 in createGroupOneBinding; every
    // later entry lines up the same way with its case.
    layoutIdsByKey.put(LayoutIds.ACTIVITY_DEVELOPER_TOOLS, 2);
    layoutIdsByKey.put(LayoutIds.ACTIVITY_DRP_TOKEN_LIST, 3);
    layoutIdsByKey.put(LayoutIds.ACTIVITY_REMINDERS, 4);
    layoutIdsByKey.put(LayoutIds.ACTIVITY_SEARCH_LOCATION_SELECTOR, 5);
    layoutIdsByKey.put(LayoutIds.ACTIVITY_SUPPORT, 6);
    layoutIdsByKey.put(LayoutIds.ACTIVITY_THANK_YOU, 7);
    layoutIdsByKey.put(LayoutIds.AVATAR_RESIZEABLE, 8);
    layoutIdsByKey.put(LayoutIds.AVATAR_WITH_BADGE_LARGE, 9);
    layoutIdsByKey.put(LayoutIds.AVATAR_WITH_BADGE_MEDIUM, 10);
    layoutIdsByKey.put(LayoutIds.AVATAR_WITH_BADGE_RESIZEABLE, 11);
    layoutIdsByKey.put(LayoutIds.AVATAR_WITH_BADGE_SMALL, 12);
    layoutIdsByKey.put(LayoutIds.BACK_BUTTON_WHITE_WITH_SHADOW, 13);
    layoutIdsByKey.put(LayoutIds.BUTTON_FAVORITE_OR_POW, 14);
    layoutIdsByKey.put(LayoutIds.CHOOSE_PAYMENT_ACCOUNT_LIST_ITEM, 15);
    layoutIdsByKey.put(LayoutIds.DIALOG_DONATION_RECOVERY, 16);
    layoutIdsByKey.put(LayoutIds.DIALOG_DRP_INTRODUCTION, 17);
    layoutIdsByKey.put(LayoutIds.DIALOG_DRP_NEW_TOKEN, 18);
    layoutIdsByKey.put(LayoutIds.DIALOG_ERROR_UPDATING_EXPIRED_CARD, 19);
    layoutIdsByKey.put(LayoutIds.DIALOG_PICK_AUTHENTICATION, 20);
    layoutIdsByKey.put(LayoutIds.DIALOG_SELECT_REMINDER_DAY_OF_MONTH, 21);
    layoutIdsByKey.put(LayoutIds.DIALOG_SELECT_REMINDER_DAY_OF_WEEK, 22);
    layoutIdsByKey.put(LayoutIds.DIALOG_SELECT_REMINDER_FREQUENCY, 23);
    layoutIdsByKey.put(LayoutIds.DIALOG_SELECT_REMINDER_TIME, 24);
    layoutIdsByKey.put(LayoutIds.DIALOG_UPDATE_EXPIRED_CARD, 25);
    layoutIdsByKey.put(LayoutIds.DIALOG_UPDATE_HOME_OR_FAVORITE, 26);
    layoutIdsByKey.put(LayoutIds.DONEE_LIST_ITEM, 27);
    layoutIdsByKey.put(LayoutIds.DRP_LEVEL_IMAGE, 28);
    layoutIdsByKey.put(LayoutIds.DRP_PROGRESS_BAR_MULTI_LEVEL, 29);
    layoutIdsByKey.put(LayoutIds.DRP_PROGRESS_BAR_SINGLE_LEVEL, 30);
    layoutIdsByKey.put(LayoutIds.EDIT_RECURRING_ACTIVITY, 31);
    layoutIdsByKey.put(LayoutIds.EDIT_RECURRING_CHOOSE_AMOUNT_FRAGMENT, 32);
    layoutIdsByKey.put(LayoutIds.EDIT_RECURRING_CHOOSE_ENVELOPE_FRAGMENT, 33);
    layoutIdsByKey.put(LayoutIds.EDIT_RECURRING_FRAGMENT, 34);
    layoutIdsByKey.put(LayoutIds.EDIT_RECURRING_LIST_ITEM, 35);
    layoutIdsByKey.put(LayoutIds.ENTER_NAME_ON_CARD_CONTENT_VIEW, 36);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_DEVELOPER_TOOLS, 37);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_DRP_ANNOUNCEMENT, 38);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_DRP_TOKEN_LIST, 39);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_REMINDERS, 40);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_SEARCH_LOCATION_SELECTOR, 41);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_SUPPORT, 42);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_THANK_YOU, 43);
    layoutIdsByKey.put(LayoutIds.FRAGMENT_THANKYOU_TRUE_IMPACT_BOTTOM_SHEET, 44);
    layoutIdsByKey.put(LayoutIds.GIVING_SUMMARY_CONTENT_VIEW, 45);
    layoutIdsByKey.put(LayoutIds.GIVING_SUMMARY_DRP, 46);
    layoutIdsByKey.put(LayoutIds.GIVING_SUMMARY_FREQUENCY_LIST_ITEM, 47);
    layoutIdsByKey.put(LayoutIds.GIVING_SUMMARY_ITEM_HEART, 48);
    layoutIdsByKey.put(LayoutIds.GIVING_SUMMARY_SURVEY, 49);
    // Key 50 is the last key of the first group. getDataBinder computes (50 − 1) / 50 = 0, so
    // home_activity is built by createGroupOneBinding.
    layoutIdsByKey.put(LayoutIds.HOME_ACTIVITY, 50);
    // From here on the keys belong to the second group: (51 − 1) / 50 = 1, so the bindings come
    // from createGroupTwoBinding.
    layoutIdsByKey.put(LayoutIds.HOME_BANNER_MODULE, 51);
    layoutIdsByKey.put(LayoutIds.HOME_CONTENT_VIEW, 52);
    layoutIdsByKey.put(LayoutIds.HOME_DRP_MODULE, 53);
    layoutIdsByKey.put(LayoutIds.HOME_DRP_MODULE_BASE_USER, 54);
    layoutIdsByKey.put(LayoutIds.HOME_DRP_MODULE_RETAINED_USER, 55);
    layoutIdsByKey.put(LayoutIds.HOME_ENABLE_LOCATION_MODULE, 56);
    layoutIdsByKey.put(LayoutIds.HOME_FAVORITES_LIST_ITEM, 57);
    layoutIdsByKey.put(LayoutIds.HOME_FAVORITES_MODULE, 58);
    layoutIdsByKey.put(LayoutIds.HOME_HEADER_MODULE, 59);
    layoutIdsByKey.put(LayoutIds.HOME_NEARBY_ORGS_MODULE, 60);
    layoutIdsByKey.put(LayoutIds.HOME_PLACE_OF_WORSHIP_MODULE, 61);
    layoutIdsByKey.put(LayoutIds.HOME_RECENT_GIFTS_MODULE, 62);
    layoutIdsByKey.put(LayoutIds.HOME_RECENT_LIST_ITEM, 63);
    layoutIdsByKey.put(LayoutIds.HOME_TRENDING_CAUSE_LIST_ITEM, 64);
    layoutIdsByKey.put(LayoutIds.HOME_TRENDING_CAUSES_MODULE, 65);
    layoutIdsByKey.put(LayoutIds.LIST_ITEM_DRP_TOKEN_LEGEND, 66);
    layoutIdsByKey.put(LayoutIds.LIST_ITEM_LOCATION_CURRENT_LOCATION, 67);
    layoutIdsByKey.put(LayoutIds.LIST_ITEM_LOCATION_SUGGESTION, 68);
    layoutIdsByKey.put(LayoutIds.LIST_ITEM_REMINDER_SPINNER, 69);
    layoutIdsByKey.put(LayoutIds.LIST_ITEM_SEARCH, 70);
    layoutIdsByKey.put(LayoutIds.PAYMENT_INSTRUMENT_VIEW, 71);
    layoutIdsByKey.put(LayoutIds.PROGRESS_BAR_FLAT_VIEW, 72);
    layoutIdsByKey.put(LayoutIds.PROGRESS_BAR_LINE_START_VIEW, 73);
    layoutIdsByKey.put(LayoutIds.PROGRESS_BAR_LINE_VIEW, 74);
    layoutIdsByKey.put(LayoutIds.PROGRESS_BAR_ROUNDED_START_VIEW, 75);
    layoutIdsByKey.put(LayoutIds.PROGRESS_BAR_ROUNDED_VIEW, 76);
    layoutIdsByKey.put(LayoutIds.SELECTABLE_TEXT_VIEW_WITH_CHECK_BOX, 77);
    layoutIdsByKey.put(LayoutIds.STATUS_BAR_PLACEHOLDER, 78);
    layoutIdsByKey.put(LayoutIds.SUPPORT_LINK_LIST_ITEM, 79);
    layoutIdsByKey.put(LayoutIds.THANKYOU_TRUE_IMPACT_BOTTOM_SHEET_DIALOG, 80);
    layoutIdsByKey.put(LayoutIds.VIEW_ACCOUNT_RECOGNIZED_CONTENT, 81);
    layoutIdsByKey.put(LayoutIds.VIEW_DRP_TOKEN_LEGEND, 82);
    layoutIdsByKey.put(LayoutIds.VIEW_ENABLE_LOCATION_TESTA_CONTENTVIEW, 83);
    layoutIdsByKey.put(LayoutIds.VIEW_ENABLE_LOCATION_TESTB_CONTENTVIEW, 84);
    layoutIdsByKey.put(LayoutIds.VIEW_INTRO_SLIDE, 85);
    layoutIdsByKey.put(LayoutIds.VIEW_SEARCH_TIPS, 86);
    layoutIdsByKey.put(LayoutIds.VIEW_THANK_YOU_CARD_CONTENT, 87);
    layoutIdsByKey.put(LayoutIds.VIEW_THANK_YOU_CARD_DEFAULT, 88);
    layoutIdsByKey.put(LayoutIds.VIEW_THANK_YOU_CARD_WITH_IMAGE, 89);
    layoutIdsByKey.put(LayoutIds.VIEW_THANKYOU_CARDS, 90);
    layoutIdsByKey.put(LayoutIds.VIEW_THANKYOU_LEVEL_REACHED_CARD, 91);
    layoutIdsByKey.put(LayoutIds.VIEW_THANKYOU_PROGRESS_CARD, 92);
    layoutIdsByKey.put(LayoutIds.VIEW_THANKYOU_STREAK_CARD, 93);
    layoutIdsByKey.put(LayoutIds.VIEW_TOAST, 94);
    // Last key. (95 − 1) / 50 = 1 still selects the second group. A key of 101 or more would give
    // 2, which getDataBinder has no case for, so that layout would get null.
    layoutIdsByKey.put(LayoutIds.VIEW_YEAR_SELECTOR, 95);
  }

  /**
   * Returns a new list on each call. It holds the base data-binding adapters mapper and the
   * binding-collection-adapter core, RecyclerView and ViewPager2 mappers. These let the runtime
   * look up the layouts and variable ids those libraries own, which this class's own tables do not
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency is a new instance. This class keeps no reference to it after returning the
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for keys 1 to 50. fieldId is the key from layoutIdsByKey, not a layout
   * resource id, and tag is the root view's tag. The tag is compared with equals against the
   * expected string, so a tag of another type or with different text fails the check. A matching
   * case returns a new binding and a failing one throws; a key outside 1 to 50 falls through to
   * null.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int fieldId, Object tag) {
    // Every case has the same shape: return on an exact tag match, otherwise throw. No case falls
    // into the next one, because each block ends in either return or throw.
    switch (fieldId) {
          case 1: {
            // equals is called on the literal rather than on tag, so a null tag gives false
            // instead of a NullPointerException. getDataBinder already rejects a null tag before
            // calling here, but this check does not rely on that.
            if ("layout/activity_base_0".equals(tag)) {
              // The component and view are passed straight to the binding's constructor; this
              // method neither reads nor keeps them.
              return new FrameBindingImpl(component, view);
            }
            // The message names the expected layout and the tag actually received, and string
            // concatenation prints a null tag as null. A view inflated from a different layout, or
            // one whose tag was changed after inflation, is reported here with both values.
            throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_developer_tools_0".equals(tag)) {
              return new FrameContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_developer_tools is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_drp_token_list_0".equals(tag)) {
              return new ContainerLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_drp_token_list is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/activity_reminders_0".equals(tag)) {
              return new RemindersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/activity_search_location_selector_0".equals(tag)) {
              return new FrameContainerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_location_selector is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_support_0".equals(tag)) {
              return new SupportActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_thank_you_0".equals(tag)) {
              return new ReminderPopupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_thank_you is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/avatar_resizeable_0".equals(tag)) {
              return new AvatarItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for avatar_resizeable is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/avatar_with_badge_large_0".equals(tag)) {
              return new AvatarHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for avatar_with_badge_large is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/avatar_with_badge_medium_0".equals(tag)) {
              return new AvatarCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for avatar_with_badge_medium is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/avatar_with_badge_resizeable_0".equals(tag)) {
              return new AvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for avatar_with_badge_resizeable is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/avatar_with_badge_small_0".equals(tag)) {
              return new ViewAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for avatar_with_badge_small is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/back_button_white_with_shadow_0".equals(tag)) {
              return new FabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for back_button_white_with_shadow is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/button_favorite_or_pow_0".equals(tag)) {
              return new ProgressCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for button_favorite_or_pow is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/choose_payment_account_list_item_0".equals(tag)) {
              return new PaymentCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for choose_payment_account_list_item is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/dialog_donation_recovery_0".equals(tag)) {
              return new DonationDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_donation_recovery is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/dialog_drp_introduction_0".equals(tag)) {
              return new GivingOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_drp_introduction is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/dialog_drp_new_token_0".equals(tag)) {
              return new DrpTokenCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_drp_new_token is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/dialog_error_updating_expired_card_0".equals(tag)) {
              return new InfoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_error_updating_expired_card is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/dialog_pick_authentication_0".equals(tag)) {
              return new SocialLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_pick_authentication is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/dialog_select_reminder_day_of_month_0".equals(tag)) {
              return new ScrollContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_select_reminder_day_of_month is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/dialog_select_reminder_day_of_week_0".equals(tag)) {
              return new ActionButtonsBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_select_reminder_day_of_week is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/dialog_select_reminder_frequency_0".equals(tag)) {
              return new ReminderSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_select_reminder_frequency is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/dialog_select_reminder_time_0".equals(tag)) {
              return new GiftOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_select_reminder_time is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/dialog_update_expired_card_0".equals(tag)) {
              return new CardActionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_update_expired_card is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/dialog_update_home_or_favorite_0".equals(tag)) {
              return new RuleTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_update_home_or_favorite is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/donee_list_item_0".equals(tag)) {
              return new DonationItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for donee_list_item is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/drp_level_image_0".equals(tag)) {
              return new AvatarImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for drp_level_image is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/drp_progress_bar_multi_level_0".equals(tag)) {
              return new DrpLevelsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for drp_progress_bar_multi_level is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/drp_progress_bar_single_level_0".equals(tag)) {
              return new DonationProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for drp_progress_bar_single_level is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/edit_recurring_activity_0".equals(tag)) {
              return new EditRecurringContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_recurring_activity is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/edit_recurring_choose_amount_fragment_0".equals(tag)) {
              return new EditRecurringAmountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_recurring_choose_amount_fragment is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/edit_recurring_choose_envelope_fragment_0".equals(tag)) {
              return new ChooseEnvelopeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_recurring_choose_envelope_fragment is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/edit_recurring_fragment_0".equals(tag)) {
              return new EditRecurringBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_recurring_fragment is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/edit_recurring_list_item_0".equals(tag)) {
              return new DonationLabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_recurring_list_item is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/enter_name_on_card_content_view_0".equals(tag)) {
              return new LoginFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for enter_name_on_card_content_view is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/fragment_developer_tools_0".equals(tag)) {
              return new DeveloperToolsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_developer_tools is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/fragment_drp_announcement_0".equals(tag)) {
              return new DrpAnnouncementFragmentBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_drp_announcement is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/fragment_drp_token_list_0".equals(tag)) {
              return new FragmentDrpTokenListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_drp_token_list is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/fragment_reminders_0".equals(tag)) {
              return new RemindersFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/fragment_search_location_selector_0".equals(tag)) {
              return new LocationSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_location_selector is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/fragment_support_0".equals(tag)) {
              return new SupportFragmentBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/fragment_thank_you_0".equals(tag)) {
              return new ThankYouBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/fragment_thankyou_true_impact_bottom_sheet_0".equals(tag)) {
              return new DrpTokenLegendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_thankyou_true_impact_bottom_sheet is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/giving_summary_content_view_0".equals(tag)) {
              return new GivingSummaryContentViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for giving_summary_content_view is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/giving_summary_drp_0".equals(tag)) {
              return new DrpSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for giving_summary_drp is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/giving_summary_frequency_list_item_0".equals(tag)) {
              return new GivingSummaryFrequencyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for giving_summary_frequency_list_item is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/giving_summary_item_heart_0".equals(tag)) {
              return new GivingSummaryHeartItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for giving_summary_item_heart is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/giving_summary_survey_0".equals(tag)) {
              return new SurveyFeedbackBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for giving_summary_survey is invalid. Received: " + tag);
          }
          case 50: {
            if ("layout/home_activity_0".equals(tag)) {
              // End-to-end example: LayoutIds.HOME_ACTIVITY maps to key 50 in the static block,
              // (50 − 1) / 50 = 0 sends it here, and a root tag of exactly layout/home_activity_0
              // yields a HomeScreenBinding. Any other tag throws an exception naming
              // home_activity.
              return new HomeScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
          }
      }
    // Reached only for keys outside 1 to 50. getDataBinder never sends such a key here, because
    // (key − 1) / 50 = 0 holds for positive keys only when the key is 50 or less.
    return null;
  }

  /**
   * Same contract as createGroupOneBinding, for keys 51 to 95. Key 51, for example, arrives here
   * because (51 − 1) / 50 = 1, and with the tag layout/home_banner_module_0 it yields a
   * WebContentBindingImpl.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int fieldId, Object tag) {
    switch (fieldId) {
          // The cases run in the same order as the second half of the static block, and each tag
          // string carries the layout name of the entry with the same key.
          case 51: {
            if ("layout/home_banner_module_0".equals(tag)) {
              return new WebContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_banner_module is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/home_content_view_0".equals(tag)) {
              return new RecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_content_view is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/home_drp_module_0".equals(tag)) {
              return new EngagementCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_drp_module is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/home_drp_module_base_user_0".equals(tag)) {
              return new DonorHomeCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_drp_module_base_user is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/home_drp_module_retained_user_0".equals(tag)) {
              return new EngagementHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_drp_module_retained_user is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/home_enable_location_module_0".equals(tag)) {
              return new ItemCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_enable_location_module is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/home_favorites_list_item_0".equals(tag)) {
              return new FavoriteDoneeItemContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_favorites_list_item is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/home_favorites_module_0".equals(tag)) {
              return new PaymentMethodsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_favorites_module is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/home_header_module_0".equals(tag)) {
              return new HomeHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_header_module is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/home_nearby_orgs_module_0".equals(tag)) {
              return new ListButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_nearby_orgs_module is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/home_place_of_worship_module_0".equals(tag)) {
              return new PlaceOfWorshipItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_place_of_worship_module is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/home_recent_gifts_module_0".equals(tag)) {
              return new ItemListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_recent_gifts_module is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/home_recent_list_item_0".equals(tag)) {
              return new ItemRecentGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_recent_list_item is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/home_trending_cause_list_item_0".equals(tag)) {
              return new TrendingCauseItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_trending_cause_list_item is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/home_trending_causes_module_0".equals(tag)) {
              return new HomeTrendingCausesModuleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_trending_causes_module is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/list_item_drp_token_legend_0".equals(tag)) {
              return new DrpTierBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_drp_token_legend is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/list_item_location_current_location_0".equals(tag)) {
              return new PlaceSuggestionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_location_current_location is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/list_item_location_suggestion_0".equals(tag)) {
              return new SearchLocationSuggestionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_location_suggestion is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/list_item_reminder_spinner_0".equals(tag)) {
              return new LabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_reminder_spinner is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/list_item_search_0".equals(tag)) {
              return new DrpTokenItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/payment_instrument_view_0".equals(tag)) {
              return new ActionButtonsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for payment_instrument_view is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/progress_bar_flat_view_0".equals(tag)) {
              return new ProgressBarFlatViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_bar_flat_view is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/progress_bar_line_start_view_0".equals(tag)) {
              return new ProgressBarLineStartViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_bar_line_start_view is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/progress_bar_line_view_0".equals(tag)) {
              return new ProgressBarLineViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_bar_line_view is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/progress_bar_rounded_start_view_0".equals(tag)) {
              return new SurveyProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_bar_rounded_start_view is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/progress_bar_rounded_view_0".equals(tag)) {
              return new IconProgressBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_bar_rounded_view is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/selectable_text_view_with_check_box_0".equals(tag)) {
              return new TextRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for selectable_text_view_with_check_box is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/status_bar_placeholder_0".equals(tag)) {
              return new EmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for status_bar_placeholder is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/support_link_list_item_0".equals(tag)) {
              return new LabelTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for support_link_list_item is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/thankyou_true_impact_bottom_sheet_dialog_0".equals(tag)) {
              return new DrpTokenListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for thankyou_true_impact_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/view_account_recognized_content_0".equals(tag)) {
              return new LoginButtonsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_account_recognized_content is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/view_drp_token_legend_0".equals(tag)) {
              return new RecyclerListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for view_drp_token_legend is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/view_enable_location_testa_contentview_0".equals(tag)) {
              return new ActionButtonsBindingImpl3(component, view);
            }
            throw new IllegalArgumentException("The tag for view_enable_location_testa_contentview is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/view_enable_location_testb_contentview_0".equals(tag)) {
              return new IntroSlidesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_enable_location_testb_contentview is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/view_intro_slide_0".equals(tag)) {
              return new SmallLabelItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_intro_slide is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/view_search_tips_0".equals(tag)) {
              return new DetailScrollBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_search_tips is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/view_thank_you_card_content_0".equals(tag)) {
              return new ThankYouCardTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thank_you_card_content is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/view_thank_you_card_default_0".equals(tag)) {
              return new ThankYouCardBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thank_you_card_default is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/view_thank_you_card_with_image_0".equals(tag)) {
              return new ThankYouCardBindingImpl3(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thank_you_card_with_image is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/view_thankyou_cards_0".equals(tag)) {
              return new FrameTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thankyou_cards is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/view_thankyou_level_reached_card_0".equals(tag)) {
              return new ViewThankyouLevelReachedCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thankyou_level_reached_card is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/view_thankyou_progress_card_0".equals(tag)) {
              return new DrpProgressCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thankyou_progress_card is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/view_thankyou_streak_card_0".equals(tag)) {
              return new ThankYouCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_thankyou_streak_card is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/view_toast_0".equals(tag)) {
              return new SupportLinkListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_toast is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/view_year_selector_0".equals(tag)) {
              // Key 95: (95 − 1) / 50 = 1 routes view_year_selector here, and only the tag
              // layout/view_year_selector_0 produces its binding.
              return new ScrollChipsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_year_selector is invalid. Received: " + tag);
          }
      }
    // Reached only for keys outside 51 to 95. getDataBinder routes keys 51 to 100 here, and keys
    // 96 to 100 never occur because no key above 95 is assigned.
    return null;
  }

  /**
   * Creates the binding for a single root view inflated from layoutId. It returns null when the
   * layout id is not in layoutIdsByKey, telling the caller this mapper has no binding for it. It
   * throws when the view has no tag, because the factories need the tag to confirm the layout.
   * Otherwise the chosen factory either returns a new binding or throws on a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The local named tag holds the key (1 to 95), not the view's tag. SparseIntArray.get gives 0
    // for any layout id never put in the static block.
    int tag = layoutIdsByKey.get(layoutId);
    // Every assigned key is positive, so this one comparison separates known layouts from unknown
    // ones without a second lookup.
    if(tag > 0) {
      // The view's tag is read only for known layouts, so views of unrelated layouts pass through
      // without needing one.
      final Object tagObj = view.getTag();
      if(tagObj == null) {
        // This is a plain RuntimeException, while a wrong tag raises IllegalArgumentException. A
        // caller catching only IllegalArgumentException will therefore not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method.
      switch((tag - 1) / 50) {
        // Integer division maps keys 1 to 50 to 0 and keys 51 to 100 to 1. With keys capped at 95,
        // these two cases cover every known key, so the final return null is reached only for
        // unknown layout ids.
        case 0: {
          // Passes the key, not layoutId, because the factory cases are labelled with keys.
          return createGroupOneBinding(component, view, tag, tagObj);
        }
        case 1: {
          return createGroupTwoBinding(component, view, tag, tagObj);
        }
      }
    }
    // Unknown layout id: this mapper provides no binding for it.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. A null or empty array returns null
   * before any lookup. For a known layout the first view must carry a tag, or a RuntimeException
   * is thrown. After that check the method returns null whether the layout is known or not, so no
   * layout in this table is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 marks a layout id that is not in the table.
    int tag = layoutIdsByKey.get(layoutId);
    if(tag > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tagObj = views[0].getTag();
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for a known layout once its first view's tag is present.
    return null;
  }

  /**
   * Finds the layout id a root tag names ("layout/<name>_0") among the app's layouts; 0 when the
   * tag names none.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag must have both the prefix and the suffix. The prefix ends in a slash and the suffix
    // starts with an underscore, so the two cannot overlap. Any tag that passes is therefore at
    // least nine characters long, and the substring below has valid bounds.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix. For example,
    // layout/home_activity_0 has 22 characters, so this is substring(7, 20), which gives
    // home_activity.
    String name = tag.substring("layout/".length(), tag.length() - "_0".length());
    try {
      // getField finds a public field with that name on app.R.layout, and getInt(null) reads it as
      // a static int, the layout's resource id. The lookup accepts any field of that class, not
      // only the 95 layouts listed in layoutIdsByKey.
      return app.R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers a missing field (NoSuchFieldException) and an
      // inaccessible one (IllegalAccessException). Both are reported as 0, the same as a malformed
      // tag. An exception of any other type from getField or getInt reaches the caller.
      return 0;
    }
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys. Ids 0 to 134 give a name, for example 133 gives
   * viewModel. Any other id gives null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
     // No range check is needed, because negative or too-large ids simply miss in the SparseArray
     // and come back as null.
     return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder class. The JVM initializes it, and so fills sKeys, only on first use: the first
   * convertBrIdToString call, not when DataBinderMapperImpl is loaded. Class initialization runs
   * once while other threads wait for it, so concurrent first calls see the full table.
   */
  private static class InnerBrLookup {
    /**
     * Maps each binding-variable id to its name. The capacity of 135 matches the 135 entries, ids
     * 0 to 134. Entries are put only during initialization; nothing in this class changes them
     * afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(135);

    static {
      // Id 0 is named _all. The remaining names follow in alphabetical order from id 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarBadgeUrl");
      sKeys.put(2, "avatarImageUrl");
      sKeys.put(3, "avatarInitials");
      sKeys.put(4, "badgeUrl");
      sKeys.put(5, "bannerUrl");
      sKeys.put(6, "biweeklySelected");
      sKeys.put(7, "bottomDescription");
      sKeys.put(8, "canSelectRow");
      sKeys.put(9, "cardBrand");
      sKeys.put(10, "cardExpired");
      sKeys.put(11, "cardInfo");
      sKeys.put(12, "cardName");
      sKeys.put(13, "cardSelected");
      sKeys.put(14, "cause");
      sKeys.put(15, "currentTier");
      sKeys.put(16, "dismissText");
      sKeys.put(17, "donee");
      sKeys.put(18, "doneeName");
      sKeys.put(19, "doneeType");
      sKeys.put(20, "donor");
      sKeys.put(21, "donorInitials");
      sKeys.put(22, "donorName");
      sKeys.put(23, "drpEngagement");
      sKeys.put(24, "drpNewToken");
      sKeys.put(25, "drpTierImageUrl");
      sKeys.put(26, "drpTierInfo");
      sKeys.put(27, "enableLocationModule");
      sKeys.put(28, "favorite");
      sKeys.put(29, "favoriteModule");
      sKeys.put(30, "favoriteOrPowState");
      sKeys.put(31, "frequencyItem");
      sKeys.put(32, "headerModule");
      sKeys.put(33, "headingText");
      sKeys.put(34, "homeDRP");
      sKeys.put(35, "initialTierImageUrl");
      sKeys.put(36, "isAddingReminder");
      sKeys.put(37, "isBannerPresent");
      sKeys.put(38, "isDrpSummaryShown");
      sKeys.put(39, "isEmptySummaryShown");
      sKeys.put(40, "isFavorite");
      sKeys.put(41, "isGivingNavButtonVisible");
      sKeys.put(42, "isHome");
      sKeys.put(43, "isOptionSelected");
      sKeys.put(44, "isSecondProfileImageShown");
      sKeys.put(45, "isShowingGotItThanks");
      sKeys.put(46, "isSummaryDetailsShown");
      sKeys.put(47, "isSurveyShown");
      sKeys.put(48, "isTokenVisible");
      sKeys.put(49, "loading");
      sKeys.put(50, "locationDisabledClickableTextResId");
      sKeys.put(51, "maskedNumber");
      sKeys.put(52, "message");
      sKeys.put(53, "monthlySelected");
      sKeys.put(54, "nearbyOrgModule");
      sKeys.put(55, "negativeText");
      sKeys.put(56, "newDrpSummary");
      sKeys.put(57, "onAddNewCardClick");
      sKeys.put(58, "onAmountRowClickListener");
      sKeys.put(59, "onAuthWithEmailListener");
      sKeys.put(60, "onAuthWithFacebookListener");
      sKeys.put(61, "onAuthWithGoogleListener");
      sKeys.put(62, "onAvatarClick");
      sKeys.put(63, "onBackClick");
      sKeys.put(64, "onBackClickListener");
      sKeys.put(65, "onCancelRecurringClickListener");
      sKeys.put(66, "onCardClick");
      sKeys.put(67, "onCardClickListener");
      sKeys.put(68, "onChangePaymentClickListener");
      sKeys.put(69, "onClick");
      sKeys.put(70, "onClickListener");
      sKeys.put(71, "onCloseClick");
      sKeys.put(72, "onCloseClicked");
      sKeys.put(73, "onCloseListener");
      sKeys.put(74, "onDismissButtonClick");
      sKeys.put(75, "onDismissClick");
      sKeys.put(76, "onDismissClicked");
      sKeys.put(77, "onDismissListener");
      sKeys.put(78, "onDoneClick");
      sKeys.put(79, "onEditChoiceClicked");
      sKeys.put(80, "onEditEmailListener");
      sKeys.put(81, "onEmailButtonClick");
      sKeys.put(82, "onEnableLocationClick");
      sKeys.put(83, "onFacebookButtonClick");
      sKeys.put(84, "onFavoriteClickListener");
      sKeys.put(85, "onFinishGivingListener");
      sKeys.put(86, "onFrequencyChangeListener");
      sKeys.put(87, "onGiveClickListener");
      sKeys.put(88, "onGoogleButtonClick");
      sKeys.put(89, "onHomeClickListener");
      sKeys.put(90, "onItemClickListener");
      sKeys.put(91, "onOptionSelected");
      sKeys.put(92, "onOuterAreaClick");
      sKeys.put(93, "onOutsideClickListener");
      sKeys.put(94, "onPrimaryButtonClick");
      sKeys.put(95, "onRankSelected");
      sKeys.put(96, "onSecondaryButtonClick");
      sKeys.put(97, "onSeeMoreListener");
      sKeys.put(98, "onSelectClicked");
      sKeys.put(99, "onShowMeListener");
      sKeys.put(100, "onSkipListener");
      sKeys.put(101, "onStateClickListener");
      sKeys.put(102, "onSurveyCloseListener");
      sKeys.put(103, "onSurveyDismissListener");
      sKeys.put(104, "onSurveyEditChoiceListener");
      sKeys.put(105, "onSurveyRankSelectedListener");
      sKeys.put(106, "onUpdateCardClick");
      sKeys.put(107, "onUpdateClickListener");
      sKeys.put(108, "onUseDifferentCardClick");
      sKeys.put(109, "onViewGenerosityLevelsClickListener");
      sKeys.put(110, "optionText");
      sKeys.put(111, "powModule");
      sKeys.put(112, "progressBarColor");
      sKeys.put(113, "progressPercent");
      sKeys.put(114, "progressTier");
      sKeys.put(115, "progressTierImageUrl");
      sKeys.put(116, "recentGift");
      sKeys.put(117, "recentGiftsModule");
      sKeys.put(118, "retainedTierLevel");
      sKeys.put(119, "retainedTierLevelAvailable");
      sKeys.put(120, "selectedRank");
      sKeys.put(121, "selectedSurveyRank");
      sKeys.put(122, "showAsProgress");
      sKeys.put(123, "showGoogleSignIn");
      sKeys.put(124, "subHeadingText");
      sKeys.put(125, "suggestion");
      sKeys.put(126, "summary");
      sKeys.put(127, "survey");
      sKeys.put(128, "text");
      sKeys.put(129, "tinyImageUrl");
      sKeys.put(130, "title");
      sKeys.put(131, "topDescription");
      sKeys.put(132, "updating");
      sKeys.put(133, "viewModel");
      // Id 134 is the last entry, so convertBrIdToString(135) returns null.
      sKeys.put(134, "weeklySelected");
    }
  }
}
