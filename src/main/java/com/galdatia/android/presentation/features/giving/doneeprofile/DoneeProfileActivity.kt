/*
 * Shows the profile of one donee, either loaded by id or built from a search result passed in the
 * intent, and lets the user give, favorite, set a home donee, share, call and open a map. Both
 * start paths end in setUIForSelectedDonee, which binds the detail view and then calls
 * loadHomeAndFavoriteToggles to watch favorite and home status. Every favorite or home change
 * posts an analytics event, shows a loading icon, checks login through validateOrDoLogin and then
 * calls the interactor. updateFavoriteButtonState is the single place that turns type, home and
 * favorite flags into the button icon. The views are lazy lookups, so nothing may touch them
 * before setContentView runs in onCreate.
 */
package com.galdatia.android.presentation.features.giving.doneeprofile

import alerts.DonationsUnavailableDialog
import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.galdatia.android.base.navigation.NavigationManager
import com.galdatia.android.domain.data.type.DoneeType
import app.analytics.ReferralTracker as PostDoneeShareAnalyticsEventUseCase
import app.interactor.FavoriteAndHomeDoneeInteractor
import app.interactor.GetDoneeInteractor
import app.interactor.GetDoneeIsFavoriteAndIsHomeInteractor
import app.interactor.GetEnvelopesInteractor
import app.interactor.GetIsAuthenticatedInteractor
import app.interactor.ShareUrlInteractor as GetShareUrlInteractor
import app.interactor.SocialProofInfoInteractor as GetSocialProofInfoInteractor
import app.interactor.StaticMapImageByLocationInteractor as GetStaticMapImageByLocationInteractor
import com.galdatia.android.interactor.model.SearchResult
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfile.GaldatiaDonee
import com.galdatia.android.presentation.features.giving.doneeprofile.DoneeProfile.YellowPagesOrganization
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.button.FavoriteOrPOWButton
import app.dialog.DismissActionDialog
import app.dialogs.InviteDialog
import app.dialogs.NavigationDialog
import app.ui.enableEdgeToEdge
import app.ui.getParcelableExtraCompat
import app.ui.loadImage
import app.ui.setLightStatusBarIcons
import app.ui.setStatusBarColorPrimary
import app.home.module.FavoriteIconState
import app.util.formatPhoneNumber
import kotlinx.coroutines.launch
import app.model.GeoLocation
import app.extensions.screenWidthDp
import navigation.BackNavigable
import org.kodein.di.instance
import com.galdatia.android.R
import shadow.elevateButton
import java.util.regex.Pattern

/**
 * Screen for one donee; the companion builders are the only writers of the extras that the lazy
 * providers below read.
 */
class DoneeProfileActivity : KtAndroidActivity() {

    private val backPressedDispatcher by lazyFindView<BackNavigable>(R.id.backButton)
    private val logoImageView by lazyFindView<AppCompatImageView>(R.id.tvDoneeLogoImageView)
    internal val detailView by lazyFindView<DoneeProfileDetailView>(R.id.detailView)
    private val shareButton by lazyFindView<View>(R.id.shareButton)
    /**
     * Null when the screen was started with createDoneeIntent, which puts no search result extra.
     */
    private val searchResultProvider by lazy {
        intent.getParcelableExtraCompat<SearchResult>(
            DONEE_SEARCH_RESULT_KEY, SearchResult::class.java
        )
    }
    /**
     * Null when the screen was started with createSearchResultIntent; onCreate then skips the
     * loading path.
     */
    private val doneeIdProvider by lazy { intent.getStringExtra(DONEE_KEY) }
    /**
     * An absent extra reads as 0L and is turned into null, so an envelope id of 0 is treated the
     * same as no envelope.
     */
    private val envelopeIdProvider by lazy { intent.getLongExtra(ENVELOPE_ID_KEY, 0L).takeIf { it != 0L } }
    /**
     * In this file this name is read only on the search result path; the id path takes the name
     * from the loaded envelope instead.
     */
    internal val envelopeNameProvider by lazy { EntityName.createOrNull(intent.getStringExtra(ENVELOPE_NAME_KEY)) }
    internal val favoriteAndHomeInteractor by instance<FavoriteAndHomeDoneeInteractor>()
    private val favoriteOrPowButton by lazyFindView<FavoriteOrPOWButton>(R.id.powButton)
    private val getDoneeInteractor by instance<GetDoneeInteractor>()
    private val getDoneeIsFavoriteAndHomeInteractor by instance<GetDoneeIsFavoriteAndIsHomeInteractor>()
    private val getIsAuthenticatedInteractor by instance<GetIsAuthenticatedInteractor>()
    internal val postDoneeShareAnalyticsEventUseCase by instance<PostDoneeShareAnalyticsEventUseCase>()
    private val getStaticMapImageByLocationInteractor by instance<GetStaticMapImageByLocationInteractor>()
    internal val getShareUrlInteractor by instance<GetShareUrlInteractor>()
    internal val getSocialProofInfoInteractor by instance<GetSocialProofInfoInteractor>()
    internal val getEnvelopesInteractor by instance<GetEnvelopesInteractor>()
    internal val navigationManager by instance<NavigationManager>()
    private val bannerImage by lazyFindView<ImageView>(R.id.tvBannerImage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any lazyFindView property is read, because those lookups resolve
        // against this layout on first access.
        setContentView(R.layout.activity_donee_profile)

        setStatusBarColorPrimary()
        setLightStatusBarIcons()
        enableEdgeToEdge()

        window.exitTransition = null

        setupBackHandler()

        // The button stays in LOADING until a status arrives from loadHomeAndFavoriteToggles or a
        // toggle finishes.
        favoriteOrPowButton.setState(FavoriteIconState.LOADING)

        // Id path: loads the donee, then either loads its envelopes or sets up the UI at once, and
        // binds sharing from the same result.
        doneeIdProvider?.let { doneeId ->
            runInteraction(
                interactorMethod = {
                    getDoneeInteractor.getDoneeInfo(doneeId)
                },
                onSuccess = { doneeResult ->
                    envelopeIdProvider?.let { envelopeId ->
                        runInteraction(
                            interactorMethod = {
                                getEnvelopesInteractor.getEnvelopes(doneeResult.id)
                            },
                            onSuccess = { envelopes ->
                                val envelope = envelopes.firstOrNull { it.id == envelopeId }
                                setUIForSelectedDonee(
                                    donee = GaldatiaDonee.fromDonee(doneeResult),
                                    envelopeName = EntityName.createOrNull(envelope?.name)
                                )
                                // Shows and checks the matching envelope, so Give hands it on.
                                EnvelopeMatchSuspend(envelopeId, this, doneeResult).invoke(envelopes)
                            }
                        )
                    }

                    if (envelopeIdProvider == null) {
                        // With no envelope id the UI is set up right after the donee loads, with
                        // no envelope name.
                        val donee = GaldatiaDonee.fromDonee(doneeResult)
                        setUIForSelectedDonee(donee, null)
                    }

                    val sharedUrl = doneeResult.shareUrl
                    if (sharedUrl.isNotBlank()) {
                        // The share button stays hidden unless the loaded donee has a non-blank
                        // share URL; search results never show it.
                        bindShareButton(doneeResult.id, doneeResult.name, sharedUrl)
                    }
                }
            )
        }

        // Search path: builds the profile from the parcelled result with no network call, and
        // takes the envelope name from the intent extra.
        searchResultProvider?.let { searchResult ->
            val yellowPagesOrganization = YellowPagesOrganization.fromSearchResult(searchResult)
            setUIForSelectedDonee(
                donee = yellowPagesOrganization,
                envelopeName = envelopeNameProvider
            )
        }

        // Two steps: the statistics are fetched only if the first call reports that social proof
        // is on.
        runInteraction(
            interactorMethod = { getSocialProofInfoInteractor.shouldShowSocialProof() },
            onSuccess = { isSocialProofEnabled ->
                if (isSocialProofEnabled) {
                    runInteraction(
                        interactorMethod = { getSocialProofInfoInteractor.getSocialProofInfo() },
                        onFailure = { true },
                        onSuccess = { payload -> SocialProofStatisticsHandler(this).invoke(payload) }
                    )
                }
            }
        )
    }

    /**
     * The first two callbacks send the inverse of the current flags, so a favorite donee is
     * removed and a non-home donee is set as home. The third redraws the button from the unchanged
     * flags.
     */
    internal fun showOptionsDialog(donee: DoneeProfile, isHome: Boolean, isFavorite: Boolean) {
        NavigationDialog(
            this,
            isFavorite,
            isHome,
            { updateDoneeProfileFavorite(donee, !isFavorite) },
            { updateHomeProfile(donee, !isHome) },
            { updateFavoriteButtonState(donee.type, isHome, isFavorite) }
        ).show()
    }

    private fun setupBackHandler() {
        // The back control closes the screen directly and does not go through another back
        // handler.
        backPressedDispatcher.setOnBackClickListener(::finish)
    }

    /**
     * Posts the On or Off event before the login check, so it is sent even when the user is not
     * logged in and nothing is saved.
     */
    internal fun updateDoneeProfileFavorite(donee: DoneeProfile, isFavorite: Boolean) {
        postAnalyticsEvent(
            if (isFavorite) {
                // Only one id is filled: a GaldatiaDonee id goes in doneeId, a
                // YellowPagesOrganization id goes in eftUnitNumber, and the other is null.
                AnalyticsEvent.FavoritesOn(
                    doneeId = (donee as? GaldatiaDonee)?.id,
                    doneeName = donee.name,
                    eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                )
            } else {
                AnalyticsEvent.FavoritesOff(
                    doneeId = (donee as? GaldatiaDonee)?.id,
                    doneeName = donee.name,
                    eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                )
            }
        )

        // Shows LOADING while the login check and the save run; every branch below replaces it,
        // except a search result donee with no search result extra.
        updateFavoriteButtonState(isLoadingState = true)

        validateOrDoLogin { isRegistered ->
            if (!isRegistered) {
                // Not logged in: with only the type given, the icon falls back to its off state,
                // POW_OFF for a church and FAVORITE_OFF otherwise.
                updateFavoriteButtonState(donee.type)
            } else if (donee is GaldatiaDonee) {
                runInteraction(
                    interactorMethod = { if (isFavorite) favoriteAndHomeInteractor.addFavorite(donee.id) else favoriteAndHomeInteractor.removeFavorite(donee.id) },
                    onSuccess = { updateFavoriteButtonState(donee.type, isFavorite = isFavorite) }
                )
            } else if (donee is YellowPagesOrganization) {
                // This path needs the parcelled search result; the interactor is given the whole
                // result, not an id.
                searchResultProvider?.let { searchResult ->
                    runInteraction(
                        interactorMethod = { favoriteAndHomeInteractor.addSearchResultToFavorites(searchResult) },
                        onSuccess = {
                            updateFavoriteButtonState(donee.type, isFavorite = isFavorite)
                        }
                    )
                }
            }
        }
    }

    /**
     * Same flow as updateDoneeProfileFavorite but for the home flag, using PowOn and PowOff
     * events.
     */
    private fun updateHomeProfile(donee: DoneeProfile, isHome: Boolean) {
        if (isHome) {
            postAnalyticsEvent(
                AnalyticsEvent.PowOn(
                    doneeId = (donee as? GaldatiaDonee)?.id,
                    doneeName = donee.name,
                    eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                )
            )
        } else {
            postAnalyticsEvent(
                AnalyticsEvent.PowOff(
                    doneeId = (donee as? GaldatiaDonee)?.id,
                    doneeName = donee.name,
                    eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                )
            )
        }

        // LOADING until the login check and the save finish, as in the favorite flow.
        updateFavoriteButtonState(isLoadingState = true)

        validateOrDoLogin { isRegistered ->
            if (!isRegistered) {
                // Without login the icon returns to its off state for the type, even if the donee
                // was home before.
                updateFavoriteButtonState(donee.type)
            } else if (donee is GaldatiaDonee) {
                // Clearing home takes no donee id, while setting home does.
                runInteraction(
                    interactorMethod = { if (isHome) favoriteAndHomeInteractor.setTrueHome(donee.id) else favoriteAndHomeInteractor.removeTrueHome() },
                    onSuccess = { updateFavoriteButtonState(donee.type, isHome = isHome) }
                )
            } else if (donee is YellowPagesOrganization) {
                // For a search result the interactor is handed the parcelled result; the branch
                // does nothing when that extra is null.
                searchResultProvider?.let { searchResult ->
                    runInteraction(
                        interactorMethod = { favoriteAndHomeInteractor.setDoneeResultAsHome(searchResult) },
                        onSuccess = { updateFavoriteButtonState(donee.type, isHome = isHome) }
                    )
                }
            }
        }
    }

    /**
     * Binds every part of the detail view for one donee and starts the map image and status loads,
     * so it does network work on every call.
     */
    internal fun setUIForSelectedDonee(donee: DoneeProfile, envelopeName: EntityName?) {
        // The verified icon posts an explanation event and opens a dismiss-only dialog.
        detailView.onVerifiedIconClicked = {
            postAnalyticsEvent(AnalyticsEvent.IconExplain(
                doneeId = (donee as? GaldatiaDonee)?.id,
                doneeName = donee.name,
                eftUnitNumber = (donee as? YellowPagesOrganization)?.id
            ))
            DismissActionDialog(this).show()
        }

        // Give runs a decision tree: a registered donee that can take donations opens giving, a
        // registered one that cannot shows a notice, and an unregistered one offers an invite.
        detailView.setOnGiveClickListener {
            postAnalyticsEvent(AnalyticsEvent.Give(
                doneeId = (donee as? GaldatiaDonee)?.id,
                doneeName = donee.name,
                eftUnitNumber = (donee as? YellowPagesOrganization)?.id
            ))

            if (donee.isRegistered) {
                if (donee.canReceiveDonations) {
                    // The envelope id and name are passed on only while the envelope box is
                    // checked; otherwise giving starts without an envelope.
                    if (detailView.isEnvelopeChecked) {
                        navigationManager.startGarviVoForDonee(
                            doneeId = donee.id,
                            logoImageView = logoImageView,
                            primaryTextImageView = detailView.nameText,
                            activity = this,
                            envelopeId = envelopeIdProvider,
                            envelopeInfo = envelopeName
                        )
                    } else {
                        navigationManager.startGarviVoForDonee(
                            doneeId = donee.id,
                            logoImageView = logoImageView,
                            primaryTextImageView = detailView.nameText,
                            activity = this
                        )
                    }
                } else {
                    // Donations are closed for this donee, so it logs this event and explains with
                    // a dialog instead of opening giving.
                    postAnalyticsEvent(AnalyticsEvent.EnterEntityName(donee.name))
                    DonationsUnavailableDialog(this).show()
                }
            } else {
                // Unregistered donee: the invite event is logged before the dialog opens, so it is
                // counted even if the user cancels.
                postAnalyticsEvent(AnalyticsEvent.InviteDonee(donee.name))
                if (donee is GaldatiaDonee) {
                    InviteDialog(this, donee.name) {
                        navigationManager.inviteDonee(donee, this)
                    }.show()
                } else if (donee is YellowPagesOrganization) {
                    InviteDialog(this, donee.name) {
                        navigationManager.inviteDonee(donee, this)
                    }.show()
                }
            }
        }

        // Fallback logo used when the logo URL fails to load; any type other than NON_PROFIT uses
        // the church artwork, active or inactive by registration.
        val logoImage = when (donee.type) {
            DoneeType.CHURCH -> if (donee.isRegistered) {
                R.drawable.ic_logo_church_active
            } else {
                R.drawable.ic_logo_church_inactive
            }

            DoneeType.NON_PROFIT -> if (donee.isRegistered) {
                R.drawable.ic_logo_nonprofit_active
            } else {
                R.drawable.ic_logo_nonprofit_inactive
            }

            else -> if (donee.isRegistered) {
                R.drawable.ic_logo_church_active
            } else {
                R.drawable.ic_logo_church_inactive
            }
        }
        logoImageView.loadImage(donee.logoImageUrl, errorResId = logoImage)
        detailView.setName(donee.name)

        // Only Galdatia donees report whether they can receive donations. Search results leave the
        // detail view's default.
        if (donee is GaldatiaDonee) {
            detailView.setCanReceiveDonations(donee.canReceiveDonations)
        }

        val bannerImageUrl = donee.bannerImageUrl

        // The banner URL wins; when it is null or blank the official image URL is shown instead.
        detailView.setOfficialImage(if (bannerImageUrl.isNullOrBlank()) {
            donee.officialImageUrl
        } else {
            bannerImageUrl
        })

        // A name that is only whitespace is skipped; otherwise it is shown trimmed.
        donee.officialName?.takeIf { it.trim().isNotEmpty() }?.let { search ->
            detailView.setOfficialName(search.trim())
        }

        donee.doneeDescription?.takeIf { it.isNotBlank() }?.let { description ->
            detailView.setAboutInformation(description)
        }

        // Phone row is set only for a non-blank number; the label is formatted but the click uses
        // the raw value.
        donee.phone?.takeIf { it.isNotBlank() }?.let { phone ->
            detailView.setPhoneNumber(formatPhoneNumber(phone))
            detailView.setOnPhoneClickListener {
                postAnalyticsEvent(AnalyticsEvent.PhoneClick(
                    doneeId = (donee as? GaldatiaDonee)?.id,
                    doneeName = donee.name,
                    eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                ))
                // The raw phone string is handed to showWebPage as its url argument.
                navigationManager.showWebPage(url = phone, context = this)
            }
        }

        // With no street address the address row is not set and the map is hidden, even if
        // coordinates exist.
        if (!donee.streetAddress.isNullOrEmpty()) {
            detailView.setAddress(
                getString(
                    R.string.donee_address_text_format,
                    donee.streetAddress,
                    donee.city,
                    donee.state,
                    // A zip made only of zeros is not shown
                    if (Pattern.compile("[0]+").matcher(donee.zip ?: "").matches()) {
                        ""
                    } else {
                        // Example: "00000" matches the all-zero pattern and prints as empty, while
                        // "02134" is kept.
                        donee.zip
                    }
                )
            )

            detailView.setOnAddressClickListener {
                postAnalyticsEvent(AnalyticsEvent.MerchantMap(
                    doneeId = (donee as? GaldatiaDonee)?.id,
                    doneeName = donee.name,
                    eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                ))

                // The map label uses donee.zip as it is, without the all-zero check applied to the
                // address row.
                navigationManager.showMap(
                    lat = donee.latitude,
                    lon = donee.longitude,
                    address = "${donee.streetAddress}, ${donee.city}, ${donee.state} ${donee.zip}",
                    context = this
                )
            }
        } else {
            detailView.hideMap()
        }

        loadHomeAndFavoriteToggles(donee)

        if (donee.latitude.isNotBlank() && donee.longitude.isNotBlank()) {
            // Size in dp from the screen width: on a 400 dp screen it asks for 400 by 300.
            runInteraction(
                interactorMethod = {
                    getStaticMapImageByLocationInteractor(
                        geoLocation = GeoLocation(
                            latitude = donee.latitude.toDouble(),
                            longitude = donee.longitude.toDouble()
                        ),
                        width = resources.displayMetrics.screenWidthDp(),
                        height = (resources.displayMetrics.screenWidthDp() * 0.75).toFloat()
                    )
                },
                onSuccess = { mapImage ->
                    bannerImage.loadFromUrl(mapImage)
                    bannerImage.setOnClickListener {
                        // Tapping the map image logs its own event, then opens the same map as the
                        // address row.
                        postAnalyticsEvent(AnalyticsEvent.MapImageClick(
                            doneeId = (donee as? GaldatiaDonee)?.id,
                            doneeName = donee.name,
                            eftUnitNumber = (donee as? YellowPagesOrganization)?.id
                        ))
                        navigationManager.showMap(
                            lat = donee.latitude,
                            lon = donee.longitude,
                            address = "${donee.streetAddress}, ${donee.city}, ${donee.state} ${donee.zip}",
                            context = this
                        )
                    }
                }
            )
        }
    }

    /**
     * Starts status updates for the favorite or home button and shows the tax-deductible badge
     * according to donee kind and type.
     */
    internal fun loadHomeAndFavoriteToggles(donee: DoneeProfile) {
        if (donee is GaldatiaDonee) {
            runInteraction(
                interactorMethod = {
                    getDoneeIsFavoriteAndHomeInteractor.getDoneeFavoriteAndHome(
                        donee.id,
                        activityScope
                    )
                },
                onSuccess = { statuses ->
                    // Every emitted status refreshes the button and its click action
                    for (status in statuses) {
                        // Rebound on each status, so the click always uses the latest flags: a
                        // church opens the options dialog, any other type flips favorite.
                        favoriteOrPowButton.onClick = {
                            if (donee.type == DoneeType.CHURCH) {
                                showOptionsDialog(donee, status.isHome, status.isFavorite)
                            } else {
                                updateDoneeProfileFavorite(donee, !status.isFavorite)
                            }
                        }
                        updateFavoriteButtonState(
                            donee.type, status.isHome, status.isFavorite
                        )
                    }
                }
            )

            // Church and other types need both tax deductible and registered; a non-profit needs
            // only tax deductible.
            when (donee.type) {
                DoneeType.CHURCH -> if (donee.taxDeductible && donee.isRegistered) {
                    detailView.showTaxDeductible()
                }
                DoneeType.NON_PROFIT -> if (donee.taxDeductible) {
                    detailView.showTaxDeductible()
                }
                else -> if (donee.taxDeductible && donee.isRegistered) {
                    detailView.showTaxDeductible()
                }
            }
        } else if (donee is YellowPagesOrganization) {
            // Bound once with fixed flags: a non-profit is always added as a favorite and a church
            // opens the dialog as if neither home nor favorite; other types do nothing.
            favoriteOrPowButton.onClick = {
                postAnalyticsEvent(
                    AnalyticsEvent.PowClick(
                        doneeName = donee.name,
                        eftUnitNumber = donee.id
                    )
                )

                when (donee.type) {
                    DoneeType.NON_PROFIT -> updateDoneeProfileFavorite(donee, true)

                    DoneeType.CHURCH -> showOptionsDialog(
                        donee = donee,
                        isHome = false,
                        isFavorite = false
                    )

                    else -> Unit
                }
            }

            // Unlike the Galdatia branch, statuses here only refresh the icon and never rebind the
            // click.
            runInteraction(
                interactorMethod = {
                    getDoneeIsFavoriteAndHomeInteractor.getDoneeFavoriteAndHome(
                        donee.id,
                        activityScope
                    )
                },
                onSuccess = { statuses ->
                    for (doneeIsFavorite in statuses) {
                        updateFavoriteButtonState(
                            donee.type, doneeIsFavorite.isHome, doneeIsFavorite.isFavorite
                        )
                    }
                }
            )

            // Search results show the badge only for a tax-deductible non-profit.
            if (donee.type == DoneeType.NON_PROFIT && donee.taxDeductible) {
                detailView.showTaxDeductible()
            }
        }
    }

    /**
     * Order of checks sets priority: loading, then church home, then favorite, then the off state
     * for the type. A church that is home and favorite shows POW; a non-profit flagged home but
     * not favorite shows FAVORITE_OFF, since home counts only for churches.
     */
    private fun updateFavoriteButtonState(
        type: DoneeType = DoneeType.UNKNOWN,
        isHome: Boolean = false,
        isFavorite: Boolean = false,
        isLoadingState: Boolean = false
    ) {
        favoriteOrPowButton.setState(
            when {
                isLoadingState -> FavoriteIconState.LOADING
                type == DoneeType.CHURCH && isHome -> FavoriteIconState.POW
                isFavorite -> FavoriteIconState.FAVORITE
                type == DoneeType.CHURCH -> FavoriteIconState.POW_OFF
                else -> FavoriteIconState.FAVORITE_OFF
            }
        )
    }

    /**
     * When not logged in it opens login and then calls back at once with false; the callback does
     * not wait for the login result.
     */
    private fun validateOrDoLogin(isRegistered: (isRegistered: Boolean) -> Unit) {
        runInteraction(
            interactorMethod = { getIsAuthenticatedInteractor.isAuthenticated() },
            onSuccess = { isAuthenticated ->
                if (!isAuthenticated) {
                    navigationManager.startLogin(this)
                }
                isRegistered(isAuthenticated)
            }
        )
    }

    /**
     * Shows the share button and binds it; the elevateButton numbers are passed through unchanged.
     */
    private fun bindShareButton(doneeId: String, doneeName: String, shareUrl: String) {
        shareButton.apply {
            visibility = View.VISIBLE
            elevateButton(4.0f, 56, 36.0f, false)
            setOnClickListener {
                // The referral is sent in activityScope alongside the link request, and the share
                // does not wait for it.
                activityScope.launch {
                    postDoneeShareAnalyticsEventUseCase.submitReferral(doneeId, AnalyticsEvent.ShareSource.DONEE_PROFILE)
                }
                // Resolves the final link from the stored share URL and donee id, then opens a
                // plain-text share chooser titled with the donee name.
                runInteraction(
                    interactorMethod = {
                        getShareUrlInteractor.getShareUrl(shareUrl, doneeId)
                    },
                    onSuccess = { link ->
                        startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, link),
                                doneeName
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Posted on every start, so returning to this screen from another one counts as another view.
     */
    override fun onStart() {
        super.onStart()
        postAnalyticsEvent(AnalyticsEvent.DoneeProfileView)
    }

    /**
     * These keys link the intent builders below to the lazy providers at the top of the class.
     */
    companion object {
        private const val DONEE_KEY = "donee"
        private const val ENVELOPE_ID_KEY = "envelope_id"
        private const val ENVELOPE_NAME_KEY = "envelope_name"
        private const val DONEE_SEARCH_RESULT_KEY = "donee_search_result"

        /**
         * Optional extras are left out when null, so the reader's defaults apply; an envelopeId of
         * 0 is also read back as no envelope.
         */
        fun createDoneeIntent(
            doneeId: String,
            from: Context,
            envelopeId: Long? = null,
            envelopeName: EntityName? = null
        ) = (
            Intent(from, DoneeProfileActivity::class.java)
                .putExtra(DONEE_KEY, doneeId)
            ).apply {
            if (envelopeId != null) {
                putExtra(ENVELOPE_ID_KEY, envelopeId)
            }

            if (envelopeName != null) {
                // Only the string value is stored; envelopeNameProvider rebuilds it with
                // createOrNull, which may give null.
                putExtra(ENVELOPE_NAME_KEY, envelopeName.value)
            }
        }

        /**
         * Same as createDoneeIntent but carries the parcelled search result, so onCreate takes the
         * search path and skips loading the donee.
         */
        fun createSearchResultIntent(
            searchResult: SearchResult,
            from: Context,
            envelopeId: Long?,
            envelopeName: EntityName?
        ) = (
            Intent(from, DoneeProfileActivity::class.java)
                .putExtra(DONEE_SEARCH_RESULT_KEY, searchResult)
            ).apply {
            if (envelopeId != null) {
                putExtra(ENVELOPE_ID_KEY, envelopeId)
            }

            if (envelopeName != null) {
                putExtra(ENVELOPE_NAME_KEY, envelopeName.value)
            }
        }
    }
}
