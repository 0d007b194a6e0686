/*
 * Declares the app's analytics events as subtypes of one sealed class. Events without data are
 * singleton objects that keep the default empty property map. Events with data are classes that
 * build their map once, in the call to the parent constructor. Enum arguments are sent by constant
 * name and loosely typed arguments by toString, so apart from the two deeplink events, which pass
 * in a map as given, property values are text, numbers, booleans or null. Plain objects such as
 * Navigation only group events, while Action and ScreenView are events themselves. Two private
 * helpers at the end build the maps that several events share.
 */
package analytics

import java.time.DayOfWeek

/**
 * An event the app reports to analytics: the senders log [name] with [properties], and add the
 * device fields to them when [isDeviceInfoRequired]. An event's name is its own name in snake
 * case, led by the name of the object it is nested in; a property's key is its parameter's name
 * in snake case.
 */
sealed class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?> = emptyMap(),
    val isDeviceInfoRequired: Boolean = false
) {

    /**
     * Constants are sent by their name, so LoginEvent(GOOGLE) and SignUpEvent(GOOGLE) report
     * provider "GOOGLE" in upper case, not in the snake case of event names and keys.
     */
    enum class AuthProvider { EMAIL, FACEBOOK, GOOGLE }
    /**
     * With HOME as its one constant, every DRP_INTRO event carries entry_screen "HOME".
     */
    enum class EntryScreen { HOME }
    /**
     * Has the same two constant names as Variation, so PrimerExperimentExposed's arm and Started's
     * variation send identical text and are told apart by event name.
     */
    enum class ExperimentArm { CONTROL, VARIATION }
    /**
     * ResultClicked sends result_type as one of these names, e.g. PASTOR becomes "PASTOR".
     */
    enum class ResultType { DONEE, ENVELOPE, PASTOR }
    /**
     * Referral sends its origin as one of these names, e.g. "DONEE_PROFILE".
     */
    enum class ShareSource { DONEE_PROFILE, HOME_WORSHIP }
    enum class Source { YOUR_GIVING }
    enum class Variation { CONTROL, VARIATION }

    /** A change to a donee membership, reported on its own or inside [DoneeMembershipEvent]. */
    sealed class Action(name: String) : AnalyticsEvent(name) {
        /**
         * Action passes its name argument up to AnalyticsEvent, so action.name reads this string
         * and not the Kotlin object name. The nested objects extend Action, which makes each of
         * them an event and also a value DoneeMembershipEvent accepts.
         */
        object ADD : Action("action_add")
        object CANCEL : Action("action_cancel")
        object REMOVE : Action("action_remove")
        object RESTORE_BACKUP : Action("action_restore_backup")
        object UPDATE : Action("action_update")
    }

    /**
     * Navigation is a plain object, not an event, and cannot be logged itself. It only scopes
     * ERROR, whose name carries the "navigation" prefix. The groups that follow through
     * SocialProofEvent work the same way, except ScreenView.
     */
    object Navigation {
        object ERROR : AnalyticsEvent("navigation_error")
    }

    object PasswordRecovery {
        object SUBMIT : AnalyticsEvent("password_recovery_submit")
    }

    object Payment {
        object ERROR : AnalyticsEvent("payment_error")
    }

    object RecurringEdit {
        object CARD_UPDATED : AnalyticsEvent("recurring_edit_card_updated")
    }

    /**
     * The group prefix is added even where the nested name already ends in Screen, which gives
     * "screen_choose_envelope_screen".
     */
    object Screen {
        object ChooseEnvelopeScreen : AnalyticsEvent("screen_choose_envelope_screen")
    }

    /**
     * ScreenView is a loggable event, "screen_view", and also encloses DONATION_SUMMARY. That
     * nested object extends AnalyticsEvent directly rather than ScreenView, so an "is ScreenView"
     * check does not match it, unlike the Action objects.
     */
    object ScreenView : AnalyticsEvent("screen_view") {
        object DONATION_SUMMARY : AnalyticsEvent("screen_view_donation_summary")
    }

    object ScreenViewed {
        object TrendingCauses : AnalyticsEvent("screen_viewed_trending_causes")
    }

    object SearchLocation {
        object SELECTOR_OPENED : AnalyticsEvent("search_location_selector_opened")
    }

    /**
     * Despite the Event suffix, SocialProofEvent is only a grouping object; COMPLETED is the
     * event.
     */
    object SocialProofEvent {
        object COMPLETED : AnalyticsEvent("social_proof_event_completed")
    }

    /**
     * Each class-based event is created anew per report, with its properties fixed in the
     * constructor. For example, ABANDONED_DONATION("42", "A") has name "abandoned_donation" and
     * properties {donee_id=42, donee_name=A}.
     */
    class ABANDONED_DONATION(doneeId: String, doneeName: String) :
        AnalyticsEvent("abandoned_donation", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * An object event is a single instance with an empty property map, so every report of it is
     * identical.
     */
    object ABANDONED_FINISH : AnalyticsEvent("abandoned_finish")
    object APP_SETTINGS : AnalyticsEvent("app_settings")
    object AddFilter : AnalyticsEvent("add_filter")
    object AddNewAccount : AnalyticsEvent("add_new_account")
    /**
     * The amount is kept as the String passed in, whereas ContributionRemoved and
     * RemoveContribution send Double numbers.
     */
    class AmountEntered(amount: String) : AnalyticsEvent("amount_entered", mapOf("amount" to amount))
    /**
     * mapOf keeps entries whose value is null, so "message" is present as a key even when the
     * message is null.
     */
    class AuthErrorEvent(message: String?) : AnalyticsEvent("auth_error_event", mapOf("message" to message))
    /**
     * eventTag may be null here, but BANNER_CLOSE requires one.
     */
    class BANNER(eventTag: String?) : AnalyticsEvent("banner", mapOf("event_tag" to eventTag))
    class BANNER_CLOSE(eventTag: String) : AnalyticsEvent("banner_close", mapOf("event_tag" to eventTag))
    object BillingAddressNextClicked : AnalyticsEvent("billing_address_next_clicked")
    object BillingAddressViewed : AnalyticsEvent("billing_address_viewed")
    object BillingCityStateNext : AnalyticsEvent("billing_city_state_next")
    object BillingCityStateShown : AnalyticsEvent("billing_city_state_shown")
    class CANNOT_RECEIVE(doneeName: String) : AnalyticsEvent("cannot_receive", mapOf("donee_name" to doneeName))
    object Cancel : AnalyticsEvent("cancel")
    /**
     * CardCogTierShown, CardProgressShown and CardThankYouShown pass the same five arguments to
     * thankYouCardProperties and differ only in event name.
     */
    class CardCogTierShown(cardCount: Int, cardIndex: Int, giftNumber: Int, level: String, donation: Any) :
        AnalyticsEvent("card_cog_tier_shown", thankYouCardProperties(cardCount, cardIndex, giftNumber, level, donation))
    object CardDetailsShown : AnalyticsEvent("card_details_shown")
    object CardDetailsSubmitted : AnalyticsEvent("card_details_submitted")
    class CardProgressShown(cardCount: Int, cardIndex: Int, giftNumber: Int, level: String, donation: Any) :
        AnalyticsEvent("card_progress_shown", thankYouCardProperties(cardCount, cardIndex, giftNumber, level, donation))
    class CardThankYouShown(cardCount: Int, cardIndex: Int, giftNumber: Int, level: String, donation: Any) :
        AnalyticsEvent("card_thank_you_shown", thankYouCardProperties(cardCount, cardIndex, giftNumber, level, donation))
    object ChooseAmountViewed : AnalyticsEvent("choose_amount_viewed")
    object ChooseEnvelopeClicked : AnalyticsEvent("choose_envelope_clicked")
    class ChooseEnvelopeDone(doneeId: String, doneeName: String) :
        AnalyticsEvent("choose_envelope_done", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    object ClearTapped : AnalyticsEvent("clear_tapped")
    /**
     * CloseClick, NextCardClick, ProgressCardClick, ReceiptClick, ReminderClick, ShareClick and
     * YourGivingClick each carry the single key card_name.
     */
    class CloseClick(cardName: String) : AnalyticsEvent("close_click", mapOf("card_name" to cardName))
    /**
     * Sends amount as a Double number, and the donee fields as required strings.
     */
    class ContributionRemoved(doneeId: String, doneeName: String, amount: Double) :
        AnalyticsEvent("contribution_removed", mapOf("donee_id" to doneeId, "donee_name" to doneeName, "amount" to amount))
    object ContributionRowClick : AnalyticsEvent("contribution_row_click")
    object ContributionScreenView : AnalyticsEvent("contribution_screen_view")
    object ContributionTotalClick : AnalyticsEvent("contribution_total_click")
    object CreateMemoViewed : AnalyticsEvent("create_memo_viewed")
    /**
     * tier is nullable for DRP_CLOSE and DRP_DIALOG, but a String is required for DRP_TIER,
     * DrpDialogOk and DrpDialogShown.
     */
    class DRP_CLOSE(tier: String?) : AnalyticsEvent("drp_close", mapOf("tier" to tier))
    class DRP_DIALOG(tier: String?) : AnalyticsEvent("drp_dialog", mapOf("tier" to tier))
    class DRP_INTRO(entryScreen: EntryScreen) : AnalyticsEvent("drp_intro", mapOf("entry_screen" to entryScreen.name))
    object DRP_SKIP : AnalyticsEvent("drp_skip")
    class DRP_TIER(tier: String) : AnalyticsEvent("drp_tier", mapOf("tier" to tier))
    /**
     * host and scheme are required and the donee fields nullable, so a link without a donee still
     * reports, with donee_name and donee_id set to null.
     */
    class DeeplinkOpened(doneeName: String?, doneeId: String?, host: String, scheme: String) :
        AnalyticsEvent("deeplink_opened", mapOf("donee_name" to doneeName, "donee_id" to doneeId, "host" to host, "scheme" to scheme))
    /** The link's own parameters are the properties. */
    class DeeplinkParams(params: Map<String, Any>) : AnalyticsEvent("deeplink_params", params)
    /**
     * DeleteConfirmed and SetPreferred both send the key instrument_id.
     */
    class DeleteConfirmed(instrumentId: String) : AnalyticsEvent("delete_confirmed", mapOf("instrument_id" to instrumentId))
    object DeleteTapped : AnalyticsEvent("delete_tapped")
    object DismissAfterSlides : AnalyticsEvent("dismiss_after_slides")
    object DismissWithoutPermission : AnalyticsEvent("dismiss_without_permission")
    class DonationComplete(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("donation_complete", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class DonationDetailsClick(transactionId: String) :
        AnalyticsEvent("donation_details_click", mapOf("transaction_id" to transactionId))
    class DonationError(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("donation_error", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class DoneClicked(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("done_clicked", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class DoneeConfirmed(doneeId: String, doneeName: String) :
        AnalyticsEvent("donee_confirmed", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * DoneeMembershipEvent(Action.REMOVE) yields name "donee_membership_event" and properties
     * {action=action_remove}. Only the action's name text is copied in; the Action's own empty map
     * is not merged.
     */
    class DoneeMembershipEvent(action: Action) : AnalyticsEvent("donee_membership_event", mapOf("action" to action.name))
    class DoneeNotAccepting(doneeName: String) : AnalyticsEvent("donee_not_accepting", mapOf("donee_name" to doneeName))
    class DoneeNotConfirmed(doneeName: String) : AnalyticsEvent("donee_not_confirmed", mapOf("donee_name" to doneeName))
    /**
     * The defaulted doneeId comes before the required organizationName. A caller leaving out
     * doneeId must therefore name the other argument, as in DoneeNotRegistered(organizationName =
     * "A").
     */
    class DoneeNotRegistered(doneeId: String? = null, organizationName: String?) :
        AnalyticsEvent("donee_not_registered", mapOf("donee_id" to doneeId, "organization_name" to organizationName))
    object DoneeProfileOpened : AnalyticsEvent("donee_profile_opened")
    object DoneeProfileView : AnalyticsEvent("donee_profile_view")
    class DoneeSelected(doneeId: String, doneeName: String) :
        AnalyticsEvent("donee_selected", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * envelopeId is a Long and goes in the map as a number, next to three string values.
     */
    class DoneeSelectedEvent(doneeId: String, doneeName: String, envelopeId: Long, envelopeName: String) :
        AnalyticsEvent(
            "donee_selected_event",
            mapOf("donee_id" to doneeId, "donee_name" to doneeName, "envelope_id" to envelopeId, "envelope_name" to envelopeName)
        )
    class DoneeUnavailable(doneeName: String) : AnalyticsEvent("donee_unavailable", mapOf("donee_name" to doneeName))
    object DonorImageClick : AnalyticsEvent("donor_image_click")
    object DonorImageUpload : AnalyticsEvent("donor_image_upload")
    object DonorNameClick : AnalyticsEvent("donor_name_click")
    object DrpAnnouncementGotItClicked : AnalyticsEvent("drp_announcement_got_it_clicked")
    object DrpAnnouncementShown : AnalyticsEvent("drp_announcement_shown")
    object DrpDialogDismissed : AnalyticsEvent("drp_dialog_dismissed")
    class DrpDialogOk(tier: String) : AnalyticsEvent("drp_dialog_ok", mapOf("tier" to tier))
    class DrpDialogShown(tier: String) : AnalyticsEvent("drp_dialog_shown", mapOf("tier" to tier))
    class DrpIntroductionShown(source: Source) : AnalyticsEvent("drp_introduction_shown", mapOf("source" to source.name))
    object DrpTokenListShared : AnalyticsEvent("drp_token_list_shared")
    object DrpTokenListViewed : AnalyticsEvent("drp_token_list_viewed")
    object EDIT_NAME_FROM_HISTORY_EXPORTS : AnalyticsEvent("edit_name_from_history_exports")
    object ENTER_EMAIL_NEXT : AnalyticsEvent("enter_email_next")
    object ENTER_EMAIL_VIEW : AnalyticsEvent("enter_email_view")
    object EXIT : AnalyticsEvent("exit")
    object EditAmountClicked : AnalyticsEvent("edit_amount_clicked")
    class EditContributionsStarted(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("edit_contributions_started", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    object EditEmailClicked : AnalyticsEvent("edit_email_clicked")
    object EditFilter : AnalyticsEvent("edit_filter")
    object EditPaymentClicked : AnalyticsEvent("edit_payment_clicked")
    object EditProfileClick : AnalyticsEvent("edit_profile_click")
    object EditRecurringChangeEnvelopeAmount : AnalyticsEvent("edit_recurring_change_envelope_amount")
    object EditRecurringChooseAmountOpened : AnalyticsEvent("edit_recurring_choose_amount_opened")
    class EditRecurringTapped(recurringId: String) : AnalyticsEvent("edit_recurring_tapped", mapOf("recurring_id" to recurringId))
    object EmailSignInClicked : AnalyticsEvent("email_sign_in_clicked")
    object EmptyProfile : AnalyticsEvent("empty_profile")
    object EnableLocationTapped : AnalyticsEvent("enable_location_tapped")
    class EnterEntityName(doneeName: String) : AnalyticsEvent("enter_entity_name", mapOf("donee_name" to doneeName))
    object EnterNameOnCardNextClicked : AnalyticsEvent("enter_name_on_card_next_clicked")
    object EnterNameOnCardViewed : AnalyticsEvent("enter_name_on_card_viewed")
    object EnterPasswordNextTapped : AnalyticsEvent("enter_password_next_tapped")
    object EnterPasswordViewed : AnalyticsEvent("enter_password_viewed")
    object EnteredBackground : AnalyticsEvent("entered_background")
    object EnteredForeground : AnalyticsEvent("entered_foreground")
    /**
     * EnvelopeChecked and EnvelopeToggled send the same is_checked boolean under different event
     * names.
     */
    class EnvelopeChecked(isChecked: Boolean) : AnalyticsEvent("envelope_checked", mapOf("is_checked" to isChecked))
    /**
     * hasMultipleContributions may be null and is then kept as a null entry, while
     * isAddingContribution is always true or false.
     */
    class EnvelopeSelected(
        envelopeName: String,
        doneeId: String,
        doneeName: String,
        hasMultipleContributions: Boolean?,
        isAddingContribution: Boolean
    ) : AnalyticsEvent(
        "envelope_selected",
        mapOf(
            "envelope_name" to envelopeName,
            "donee_id" to doneeId,
            "donee_name" to doneeName,
            "has_multiple_contributions" to hasMultipleContributions,
            "is_adding_contribution" to isAddingContribution
        )
    )
    class EnvelopeToggled(isChecked: Boolean) : AnalyticsEvent("envelope_toggled", mapOf("is_checked" to isChecked))
    /**
     * Inside AnalyticsEvent, a bare Error resolves to this nested class and shadows kotlin.Error;
     * elsewhere it is written AnalyticsEvent.Error.
     */
    class Error(message: String?) : AnalyticsEvent("error", mapOf("message" to message))
    object ExportHistory : AnalyticsEvent("export_history")
    class FAVORITE(doneeId: String, doneeName: String) :
        AnalyticsEvent("favorite", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class FAVORITE_DONEE(doneeId: String, doneeName: String) :
        AnalyticsEvent("favorite_donee", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class FAVORITE_GIVE(doneeId: String, doneeName: String) :
        AnalyticsEvent("favorite_give", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * The Facebook events are split by name rather than by property. FacebookLoginError and
     * FacebookLoginFailed both carry a nullable message, and FacebookLoginStarted,
     * FacebookLoginSucceeded and FacebookUserIdLoaded carry facebook_id.
     */
    object FacebookCancelled : AnalyticsEvent("facebook_cancelled")
    object FacebookLoadingHidden : AnalyticsEvent("facebook_loading_hidden")
    object FacebookLoadingShown : AnalyticsEvent("facebook_loading_shown")
    object FacebookLoginCancelled : AnalyticsEvent("facebook_login_cancelled")
    class FacebookLoginError(message: String?) : AnalyticsEvent("facebook_login_error", mapOf("message" to message))
    class FacebookLoginFailed(message: String?) : AnalyticsEvent("facebook_login_failed", mapOf("message" to message))
    object FacebookLoginFinished : AnalyticsEvent("facebook_login_finished")
    class FacebookLoginStarted(facebookId: String?) : AnalyticsEvent("facebook_login_started", mapOf("facebook_id" to facebookId))
    class FacebookLoginSucceeded(facebookId: String?) :
        AnalyticsEvent("facebook_login_succeeded", mapOf("facebook_id" to facebookId))
    object FacebookProfileMissing : AnalyticsEvent("facebook_profile_missing")
    object FacebookRecoveryError : AnalyticsEvent("facebook_recovery_error")
    object FacebookSuccess : AnalyticsEvent("facebook_success")
    class FacebookUserIdLoaded(facebookId: String?) : AnalyticsEvent("facebook_user_id_loaded", mapOf("facebook_id" to facebookId))
    /**
     * doneeProfileProperties builds the map, so donee_id and eft_unit_number can be null entries
     * while donee_name is required.
     */
    class FavoritesOff(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("favorites_off", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    class FavoritesOn(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("favorites_on", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    class FinishWithResult(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("finish_with_result", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /** The link's own parameters are the properties. */
    class FirstLaunchDeeplinkParams(params: Map<String, Any>) : AnalyticsEvent("first_launch_deeplink_params", params)
    object ForgotPasswordTapped : AnalyticsEvent("forgot_password_tapped")
    object GiftConfirmationSubmit : AnalyticsEvent("gift_confirmation_submit")
    object GiftConfirmationView : AnalyticsEvent("gift_confirmation_view")
    class GiftSubmitted(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("gift_submitted", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class Give(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("give", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    object GiveToDoneeTapped : AnalyticsEvent("give_to_donee_tapped")
    object Google : AnalyticsEvent("google")
    object GoogleSignInClicked : AnalyticsEvent("google_sign_in_clicked")
    object HISTORY_EXPORTS_OPENED : AnalyticsEvent("history_exports_opened")
    object HOME_VIEW : AnalyticsEvent("home_view")
    /**
     * The id is a Long here, unlike the String ids of the donee and search events.
     */
    class HistoryItemSelected(historyItemId: Long) :
        AnalyticsEvent("history_item_selected", mapOf("history_item_id" to historyItemId))
    object HistoryScreenViewed : AnalyticsEvent("history_screen_viewed")
    /**
     * HistoryYearTabSelected, SelectYear, YearSelected and TAPPED_SEND_HISTORY_EXPORTS each send
     * one Int under the key year.
     */
    class HistoryYearTabSelected(year: Int) : AnalyticsEvent("history_year_tab_selected", mapOf("year" to year))
    class IconExplain(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("icon_explain", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    class Id(id: String?) : AnalyticsEvent("id", mapOf("id" to id))
    object ImageUpdated : AnalyticsEvent("image_updated")
    object IntroSlidesSlideSwiped : AnalyticsEvent("intro_slides_slide_swiped")
    object InviteDone : AnalyticsEvent("invite_done")
    class InviteDonee(doneeName: String) : AnalyticsEvent("invite_donee", mapOf("donee_name" to doneeName))
    class InviteFailed(error: String?) : AnalyticsEvent("invite_failed", mapOf("error" to error))
    object InviteScreenOpened : AnalyticsEvent("invite_screen_opened")
    /**
     * The inviter fields are nullable and kept as null entries. errors is flattened by
     * joinToString with its default ", " separator, so listOf("email", "phone") is sent as "email,
     * phone".
     */
    class InviteSubmitted(
        inviterId: String?,
        doneeId: String?,
        inviterName: String?,
        inviterEmail: String?,
        inviterPhone: String?,
        inviterState: String?,
        inviterCity: String?,
        errors: List<String>
    ) : AnalyticsEvent(
        "invite_submitted",
        mapOf(
            "inviter_id" to inviterId,
            "donee_id" to doneeId,
            "inviter_name" to inviterName,
            "inviter_email" to inviterEmail,
            "inviter_phone" to inviterPhone,
            "inviter_state" to inviterState,
            "inviter_city" to inviterCity,
            "errors" to errors.joinToString()
        )
    )
    object LOCATION_DENIED : AnalyticsEvent("location_denied")
    /** [permissionType] is the app's location permission type (coarse or fine). */
    class LOCATION_GRANTED(permissionType: Enum<*>) :
        AnalyticsEvent("location_granted", mapOf("permission_type" to permissionType.name))
    object LOCATION_REQUEST : AnalyticsEvent("location_request")
    object Loading : AnalyticsEvent("loading")
    object LocationPrompt : AnalyticsEvent("location_prompt")
    /**
     * LoginEvent and SignUpEvent take the same AuthProvider and send it under the key provider.
     */
    class LoginEvent(provider: AuthProvider) : AnalyticsEvent("login_event", mapOf("provider" to provider.name))
    object LoginFailed : AnalyticsEvent("login_failed")
    object LoginScreenViewed : AnalyticsEvent("login_screen_viewed")
    object LoginSubmitted : AnalyticsEvent("login_submitted")
    class MapImageClick(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("map_image_click", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    object Maximized : AnalyticsEvent("maximized")
    class MerchantMap(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("merchant_map", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    object Minimized : AnalyticsEvent("minimized")
    class NEARBY_ORG_CLICK(doneeId: String, doneeName: String) :
        AnalyticsEvent("nearby_org_click", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class NEARBY_ORG_GIVE(doneeId: String, doneeName: String) :
        AnalyticsEvent("nearby_org_give", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class NextCardClick(cardName: String) : AnalyticsEvent("next_card_click", mapOf("card_name" to cardName))
    class NotEligible(orgName: String) : AnalyticsEvent("not_eligible", mapOf("org_name" to orgName))
    object NotificationsOpened : AnalyticsEvent("notifications_opened")
    /**
     * The parameter donee gives the key "donee" rather than "donee_name", which shows that keys
     * follow the parameter names. amounts arrives as one preformatted String.
     */
    class OfferingSelected(doneeId: String, donee: String, amounts: String) :
        AnalyticsEvent("offering_selected", mapOf("donee_id" to doneeId, "donee" to donee, "amounts" to amounts))
    object OpenChoosePayment : AnalyticsEvent("open_choose_payment")
    class OtherOfferingSelected(doneeId: String, doneeName: String) :
        AnalyticsEvent("other_offering_selected", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * PERMISSION_DENIED has the same event name as PermissionDenied. PERMISSION_GRANTED shares its
     * name with PermissionGranted, which adds permission_type. Each pair reaches the log under one
     * name.
     */
    object PERMISSION_DENIED : AnalyticsEvent("permission_denied")
    object PERMISSION_GRANTED : AnalyticsEvent("permission_granted")
    object PERMISSION_PROMPT : AnalyticsEvent("permission_prompt")
    /**
     * The POW_ events from here to POW_YES_CLICK each require both donee fields, unlike PowClick
     * and PowOn/PowOff, which allow a null id.
     */
    class POW_DISMISSED(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_dismissed", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class POW_DONEE(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_donee", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class POW_INFO(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_info", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class POW_NO(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_no", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class POW_SET(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_set", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class POW_YES(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_yes", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class POW_YES_CLICK(doneeId: String, doneeName: String) :
        AnalyticsEvent("pow_yes_click", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    object PasswordLinkSentCheckInboxTapped : AnalyticsEvent("password_link_sent_check_inbox_tapped")
    object PasswordLinkSentResendTapped : AnalyticsEvent("password_link_sent_resend_tapped")
    object PasswordLinkSentViewed : AnalyticsEvent("password_link_sent_viewed")
    object PaymentInstrumentUpdated : AnalyticsEvent("payment_instrument_updated")
    /** A profile update about the donor's payment method; like a profile push, it carries the device fields. */
    object PaymentMethod : AnalyticsEvent("payment_method", isDeviceInfoRequired = true)
    object PermissionDenied : AnalyticsEvent("permission_denied")
    /** [permissionType] is the app's location permission type (coarse or fine). */
    class PermissionGranted(permissionType: Enum<*>) :
        AnalyticsEvent("permission_granted", mapOf("permission_type" to permissionType.name))
    object PermissionPromptShown : AnalyticsEvent("permission_prompt_shown")
    class PhoneClick(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("phone_click", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    /**
     * Builds its map inline with no donee_id key, while PowOn and PowOff go through
     * doneeProfileProperties and include one.
     */
    class PowClick(doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("pow_click", mapOf("donee_name" to doneeName, "eft_unit_number" to eftUnitNumber))
    class PowOff(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("pow_off", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    class PowOn(doneeId: String?, doneeName: String, eftUnitNumber: String?) :
        AnalyticsEvent("pow_on", doneeProfileProperties(doneeId, doneeName, eftUnitNumber))
    object PrimerCompleted : AnalyticsEvent("primer_completed")
    class PrimerExperimentExposed(arm: ExperimentArm) :
        AnalyticsEvent("primer_experiment_exposed", mapOf("arm" to arm.name))
    object ProfileChangePasswordClicked : AnalyticsEvent("profile_change_password_clicked")
    object ProfileDetailViewed : AnalyticsEvent("profile_detail_viewed")
    object ProfileHelpClick : AnalyticsEvent("profile_help_click")
    object ProfileLogoutClicked : AnalyticsEvent("profile_logout_clicked")
    object ProfilePaymentClick : AnalyticsEvent("profile_payment_click")
    /**
     * The failing field names are joined with ", ", e.g. listOf("city", "zip") becomes "city, zip"
     * under fields_with_errors.
     */
    class ProfileSaveClicked(fieldsWithErrors: List<String>) :
        AnalyticsEvent("profile_save_clicked", mapOf("fields_with_errors" to fieldsWithErrors.joinToString()))
    class ProfileSaveFailed(message: String?) : AnalyticsEvent("profile_save_failed", mapOf("message" to message))
    object ProfileSaveSucceeded : AnalyticsEvent("profile_save_succeeded")
    object ProfileScreen : AnalyticsEvent("profile_screen")
    object ProfileSettingsClick : AnalyticsEvent("profile_settings_click")
    object ProfileSupportClick : AnalyticsEvent("profile_support_click")
    object ProfileUpdateImageClicked : AnalyticsEvent("profile_update_image_clicked")
    class ProgressCardClick(cardName: String) : AnalyticsEvent("progress_card_click", mapOf("card_name" to cardName))
    /**
     * position is an Int, sent as a number beside the donee fields.
     */
    class RECENT_GIFT(doneeId: String, doneeName: String, position: Int) :
        AnalyticsEvent("recent_gift", mapOf("donee_id" to doneeId, "donee_name" to doneeName, "position" to position))
    object RECENT_GIFTS_VIEW_MORE : AnalyticsEvent("recent_gifts_view_more")
    object REMINDER_PROMPT : AnalyticsEvent("reminder_prompt")
    class ReceiptClick(cardName: String) : AnalyticsEvent("receipt_click", mapOf("card_name" to cardName))
    object RecoverAccountScreenShown : AnalyticsEvent("recover_account_screen_shown")
    /**
     * RecurringCancelCompleted and EditRecurringTapped both send the key recurring_id.
     */
    class RecurringCancelCompleted(recurringId: String) :
        AnalyticsEvent("recurring_cancel_completed", mapOf("recurring_id" to recurringId))
    object RecurringEditScreenViewed : AnalyticsEvent("recurring_edit_screen_viewed")
    object RecurringScreenViewed : AnalyticsEvent("recurring_screen_viewed")
    /**
     * donorToken may be null, and origin is sent by constant name. Referral("t",
     * ShareSource.HOME_WORSHIP, "42") gives {donor_token=t, origin=HOME_WORSHIP, donee_id=42}.
     */
    class Referral(donorToken: String?, origin: ShareSource, doneeId: String) :
        AnalyticsEvent("referral", mapOf("donor_token" to donorToken, "origin" to origin.name, "donee_id" to doneeId))
    object RegisterDoneeClicked : AnalyticsEvent("register_donee_clicked")
    object ReloadSettings : AnalyticsEvent("reload_settings")
    object ReminderChangeClicked : AnalyticsEvent("reminder_change_clicked")
    class ReminderClick(cardName: String) : AnalyticsEvent("reminder_click", mapOf("card_name" to cardName))
    object ReminderDayOfMonthDialogShown : AnalyticsEvent("reminder_day_of_month_dialog_shown")
    /**
     * The day of the month comes in as a String. The day-of-week event that follows takes a
     * java.time DayOfWeek and sends its constant name, e.g. "MONDAY".
     */
    class ReminderDayOfMonthSelected(dayOfMonth: String) :
        AnalyticsEvent("reminder_day_of_month_selected", mapOf("day_of_month" to dayOfMonth))
    object ReminderDayOfWeekDialogShown : AnalyticsEvent("reminder_day_of_week_dialog_shown")
    class ReminderDayOfWeekSelected(dayOfWeek: DayOfWeek) :
        AnalyticsEvent("reminder_day_of_week_selected", mapOf("day_of_week" to dayOfWeek.name))
    object ReminderDaySelected : AnalyticsEvent("reminder_day_selected")
    object ReminderDisabled : AnalyticsEvent("reminder_disabled")
    object ReminderEnabled : AnalyticsEvent("reminder_enabled")
    object ReminderFrequencyCancelClicked : AnalyticsEvent("reminder_frequency_cancel_clicked")
    /** [frequency] is the app's reminder frequency. */
    class ReminderFrequencyChanged(frequency: Enum<*>) :
        AnalyticsEvent("reminder_frequency_changed", mapOf("frequency" to frequency.name))
    object ReminderFrequencyContinueClicked : AnalyticsEvent("reminder_frequency_continue_clicked")
    object ReminderFrequencyDialogShown : AnalyticsEvent("reminder_frequency_dialog_shown")
    /** [frequency] is the app's reminder frequency. */
    class ReminderFrequencySelected(frequency: Enum<*>) :
        AnalyticsEvent("reminder_frequency_selected", mapOf("frequency" to frequency.name)) {
        /** The same event where the frequency picked is not at hand (the reminders screen). */
        companion object : AnalyticsEvent("reminder_frequency_selected")
    }
    object ReminderScreenOpened : AnalyticsEvent("reminder_screen_opened")
    object ReminderSetShown : AnalyticsEvent("reminder_set_shown")
    object ReminderTimeSelected : AnalyticsEvent("reminder_time_selected")
    /**
     * Carries the same kind of data as ContributionRemoved, but under the key contribution_amount
     * instead of amount, and with nullable donee fields.
     */
    class RemoveContribution(doneeId: String?, doneeName: String?, contributionAmount: Double) :
        AnalyticsEvent(
            "remove_contribution",
            mapOf("donee_id" to doneeId, "donee_name" to doneeName, "contribution_amount" to contributionAmount)
        )
    /**
     * RemoveHomeChurch and SetHomeChurch use identical keys and are told apart only by event name.
     */
    class RemoveHomeChurch(doneeId: String, doneeName: String) :
        AnalyticsEvent("remove_home_church", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    object Reset : AnalyticsEvent("reset")
    /**
     * Nine properties in parameter order. result_type is the enum's constant name, and the
     * nullable pastorName, envelopeId and envelopeName are kept as null entries.
     */
    class ResultClicked(
        position: Int,
        resultId: String,
        session: String,
        sessionLength: Int,
        resultType: ResultType,
        pastorName: String?,
        envelopeId: Long?,
        envelopeName: String?,
        resultName: String
    ) : AnalyticsEvent(
        "result_clicked",
        mapOf(
            "position" to position,
            "result_id" to resultId,
            "session" to session,
            "session_length" to sessionLength,
            "result_type" to resultType.name,
            "pastor_name" to pastorName,
            "envelope_id" to envelopeId,
            "envelope_name" to envelopeName,
            "result_name" to resultName
        )
    )
    object SEARCH_BAR : AnalyticsEvent("search_bar")
    object ScreenShown : AnalyticsEvent("screen_shown")
    object SearchFocused : AnalyticsEvent("search_focused")
    /**
     * The SearchResult events from here to SearchResultSelected each carry result_id and
     * result_name and differ only in name.
     */
    class SearchResultAltActionTapped(resultId: String, resultName: String) :
        AnalyticsEvent("search_result_alt_action_tapped", mapOf("result_id" to resultId, "result_name" to resultName))
    class SearchResultCallTapped(resultId: String, resultName: String) :
        AnalyticsEvent("search_result_call_tapped", mapOf("result_id" to resultId, "result_name" to resultName))
    class SearchResultDetailViewed(resultId: String, resultName: String) :
        AnalyticsEvent("search_result_detail_viewed", mapOf("result_id" to resultId, "result_name" to resultName))
    class SearchResultDismissed(resultId: String, resultName: String) :
        AnalyticsEvent("search_result_dismissed", mapOf("result_id" to resultId, "result_name" to resultName))
    class SearchResultOpened(resultId: String, resultName: String) :
        AnalyticsEvent("search_result_opened", mapOf("result_id" to resultId, "result_name" to resultName))
    class SearchResultSelected(resultId: String, resultName: String) :
        AnalyticsEvent("search_result_selected", mapOf("result_id" to resultId, "result_name" to resultName))
    /**
     * SelectAccount and SelectExpiredAccount both send one card_brand string.
     */
    class SelectAccount(cardBrand: String) : AnalyticsEvent("select_account", mapOf("card_brand" to cardBrand))
    class SelectDonee(doneeId: String, doneeName: String) :
        AnalyticsEvent("select_donee", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class SelectExpiredAccount(cardBrand: String) :
        AnalyticsEvent("select_expired_account", mapOf("card_brand" to cardBrand))
    class SelectYear(year: Int) : AnalyticsEvent("select_year", mapOf("year" to year))
    class SetHomeChurch(doneeId: String, doneeName: String) :
        AnalyticsEvent("set_home_church", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    class SetPreferred(instrumentId: String) : AnalyticsEvent("set_preferred", mapOf("instrument_id" to instrumentId))
    object SetPreferredTapped : AnalyticsEvent("set_preferred_tapped")
    class ShareClick(cardName: String) : AnalyticsEvent("share_click", mapOf("card_name" to cardName))
    object ShowIncompleteProfile : AnalyticsEvent("show_incomplete_profile")
    class SignUpEvent(provider: AuthProvider) : AnalyticsEvent("sign_up_event", mapOf("provider" to provider.name))
    object SplashShown : AnalyticsEvent("splash_shown")
    /**
     * variation is sent as "CONTROL" or "VARIATION", the same text PrimerExperimentExposed uses
     * for its arm.
     */
    class Started(variation: Variation) : AnalyticsEvent("started", mapOf("variation" to variation.name))
    class StoryOfGratitudeSubmitted(doneeId: String?, doneeName: String?) :
        AnalyticsEvent("story_of_gratitude_submitted", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * amountOfContributions is an Int sent as a number under amount_of_contributions.
     */
    class SubmitContributions(doneeId: String?, doneeName: String?, amountOfContributions: Int) :
        AnalyticsEvent(
            "submit_contributions",
            mapOf("donee_id" to doneeId, "donee_name" to doneeName, "amount_of_contributions" to amountOfContributions)
        )
    object SupportContactClicked : AnalyticsEvent("support_contact_clicked")
    object SupportFacebookClicked : AnalyticsEvent("support_facebook_clicked")
    object SupportFaqClicked : AnalyticsEvent("support_faq_clicked")
    object SupportRateUsClicked : AnalyticsEvent("support_rate_us_clicked")
    object SupportScreenViewed : AnalyticsEvent("support_screen_viewed")
    object SupportTosClicked : AnalyticsEvent("support_tos_clicked")
    /** [surveyType] is the survey's type; it is sent as its text. */
    class SurveyClosed(surveyId: String, surveyType: Any) :
        AnalyticsEvent("survey_closed", mapOf("survey_id" to surveyId, "survey_type" to surveyType.toString()))
    /**
     * As with SurveyClosed, surveyType is Any and sent via toString; surveyId is required.
     */
    class SurveyDismissed(surveyId: String, surveyType: Any) :
        AnalyticsEvent("survey_dismissed", mapOf("survey_id" to surveyId, "survey_type" to surveyType.toString()))
    class SurveyEditChoice(surveyId: String, surveyType: Any) :
        AnalyticsEvent("survey_edit_choice", mapOf("survey_id" to surveyId, "survey_type" to surveyType.toString()))
    /**
     * rank arrives as a String here, not the Int that ActionHandler.onRankSelected receives.
     */
    class SurveyRankSelected(rank: String, surveyId: String, surveyType: Any) :
        AnalyticsEvent(
            "survey_rank_selected",
            mapOf("rank" to rank, "survey_id" to surveyId, "survey_type" to surveyType.toString())
        )
    class SurveyShown(surveyId: String, surveyType: Any) :
        AnalyticsEvent("survey_shown", mapOf("survey_id" to surveyId, "survey_type" to surveyType.toString()))
    class TAPPED_SEND_HISTORY_EXPORTS(year: Int) : AnalyticsEvent("tapped_send_history_exports", mapOf("year" to year))
    /**
     * TRENDING_CAUSE sends cause_id and cause_name, while TrendingCauseSelected sends cause_id
     * alone.
     */
    class TRENDING_CAUSE(causeId: String, causeName: String) :
        AnalyticsEvent("trending_cause", mapOf("cause_id" to causeId, "cause_name" to causeName))
    class TRUE_HOME(doneeId: String, doneeName: String) :
        AnalyticsEvent("true_home", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    /**
     * nextScreen may be null and is then kept as a null next_screen entry.
     */
    class TabNavigation(fromScreen: String, nextScreen: String?) :
        AnalyticsEvent("tab_navigation", mapOf("from_screen" to fromScreen, "next_screen" to nextScreen))
    class TemplateSelected(doneeId: String?, doneeName: String?, template: String) :
        AnalyticsEvent("template_selected", mapOf("donee_id" to doneeId, "donee_name" to doneeName, "template" to template))
    /** [card] is the recognition card shown when closing and [donation] the gift thanked for; both are sent as their text. */
    class ThankYouCardClosed(card: Any?, donation: Any) :
        AnalyticsEvent("thank_you_card_closed", mapOf("card" to card?.toString(), "donation" to donation.toString()))
    object TrendingCauseScreenEvent : AnalyticsEvent("trending_cause_screen_event")
    class TrendingCauseSelected(causeId: String) : AnalyticsEvent("trending_cause_selected", mapOf("cause_id" to causeId))
    /**
     * UNFAVORITE mirrors FAVORITE with the same two keys.
     */
    class UNFAVORITE(doneeId: String, doneeName: String) :
        AnalyticsEvent("unfavorite", mapOf("donee_id" to doneeId, "donee_name" to doneeName))
    object UpdateExpiredTapped : AnalyticsEvent("update_expired_tapped")
    /** The donor's profile as sent to analytics; like a profile push, it carries the device fields. */
    class UserProfile(
        userName: String,
        hasRecurringDonation: Boolean?,
        hasReminder: Boolean?,
        totalDonations: Int?,
        lastYearDonations: Int?,
        drpLevel: String?
    ) : AnalyticsEvent(
        "user_profile",
        mapOf(
            "user_name" to userName,
            "has_recurring_donation" to hasRecurringDonation,
            "has_reminder" to hasReminder,
            "total_donations" to totalDonations,
            "last_year_donations" to lastYearDonations,
            "drp_level" to drpLevel
        ),
        isDeviceInfoRequired = true
    )
    object VIEW_MORE : AnalyticsEvent("view_more")
    /**
     * YearSelected and SelectYear carry the same year key under different event names.
     */
    class YearSelected(year: Int) : AnalyticsEvent("year_selected", mapOf("year" to year))
    class YourGivingClick(cardName: String) : AnalyticsEvent("your_giving_click", mapOf("card_name" to cardName))
}

/** The properties of a thank-you card shown; [donation] (the gift thanked for) is sent as its text. */
private fun thankYouCardProperties(cardCount: Int, cardIndex: Int, giftNumber: Int, level: String, donation: Any) =
    mapOf(
        "card_count" to cardCount,
        "card_index" to cardIndex,
        "gift_number" to giftNumber,
        "level" to level,
        "donation" to donation.toString()
    )

/**
 * Private to this file. FavoritesOff, FavoritesOn, Give, IconExplain, MapImageClick, MerchantMap,
 * PhoneClick, PowOff and PowOn share it. mapOf keeps both nulls and the order of the keys, so
 * doneeProfileProperties(null, "A", "7") gives {donee_id=null, donee_name=A, eft_unit_number=7}.
 */
private fun doneeProfileProperties(doneeId: String?, doneeName: String, eftUnitNumber: String?) =
    mapOf("donee_id" to doneeId, "donee_name" to doneeName, "eft_unit_number" to eftUnitNumber)
