/*
 * Shows the account screen: donor name, avatar, level badge, contribution count, total amount,
 * build version and a dismissible notification banner. The layout is inflated in init, and child
 * views are looked up by id through delegates. Taps are passed on to nullable callback properties
 * that the host assigns. A list of SignInOutcome values, kept in priority order, records
 * notifications. setCurrentNotification pushes onto its front and currentNotification reads that
 * front. The banner is drawn by showProfileNotification from its own arguments and hidden by
 * hideProfileNotification.
 */
package com.galdatia.android.presentation.features.profile.profile

import app.shadow.applyShadow
import app.dialogs.StackSizeDialogs
import app.interactor.SignInOutcome
import app.extensions.inflate2 as inflateLayout
import app.resources.R
import app.ui.findViewLazily
import app.ui.getStringFromRes
import app.ui.setVisibleIf
import com.galdatia.android.domain.data.type.AccountSignInType
import com.galdatia.android.presentation.features.profile.view.AccountNavigationListView
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView
import com.galdatia.android.presentation.general.widgets.image.CircularImageView
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Both constructor parameters are required, so the view is meant to be built by layout inflation
 * with attributes.
 */
internal class AccountContentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    /**
     * These delegated lookups depend on the layout inflated in init, so none should be read before
     * inflateLayout has run.
     */
    private val donorName by findViewLazily<TextView>(R.id.donorName)
    private val donorImage by findViewLazily<AvatarImageView>(R.id.donorImage)
    private val donorImageOverlay by findViewLazily<View>(R.id.donorImageOverlay)
    private val donorImageLevel by findViewLazily<CircularImageView>(R.id.level)
    private val contributions by findViewLazily<TextView>(R.id.contributions)
    private val totalAmount by findViewLazily<TextView>(R.id.totalAmount)
    /**
     * Left public so the host can configure the navigation list directly.
     */
    val navigationList by findViewLazily<AccountNavigationListView>(R.id.navigationList)
    private val headerCardView by findViewLazily<View>(R.id.header_container)
    private val bottomNavigationBar by findViewLazily<BottomNavigationBar>(R.id.bottom_navigation_bar)
    private val buildVersion by findViewLazily<TextView>(R.id.build_version)

    private val profileNotificationAlert by findViewLazily<View>(R.id.profileNotificationAlert)
    private val profileNotificationMessage by findViewLazily<TextView>(R.id.notificationMessage)
    private val profileNotificationMessage2 by findViewLazily<TextView>(R.id.notificationMessage2)
    private val profileNotificationCtaLink by findViewLazily<TextView>(R.id.profileNotificationCtaLink)
    private val profileNotificationIcon by findViewLazily<ImageView>(R.id.notificationIcon)
    private val profileNotificationCloseIcon by findViewLazily<ImageView>(R.id.notificationCloseIcon)
    /**
     * Captured right after inflation so a later banner can restore the CTA's original colours
     * after it was tinted.
     */
    private lateinit var profileNotificationCtaDefaultColors: ColorStateList

    /**
     * Index 0 is the highest priority. For example, adding A and then B through
     * setCurrentNotification gives [B, A], so currentNotification is B and lastNotification is A.
     * Both return null when the list is empty.
     */
    var profileNotificationsInPriorityOrder: MutableList<SignInOutcome> = mutableListOf()
    val currentNotification: SignInOutcome?
        get() = profileNotificationsInPriorityOrder.firstOrNull()

    fun lastNotification(): SignInOutcome? = profileNotificationsInPriorityOrder.lastOrNull()

    /**
     * Each callback is null until the host assigns it. While a callback is null, its tap is
     * silently ignored.
     */
    var onNavigationTabClick: ((BottomNavigationBar.Tab) -> Unit)? = null
    var onDonorImageClick: (() -> Unit)? = null
    var onDonorNameClick: (() -> Unit)? = null
    var onContributionTotalClick: (() -> Unit)? = null
    var onProfileNotificationCtaClick: (() -> Unit)? = null
    var onProfileNotificationCloseClick: (() -> Unit)? = null
    var accountTypesListener: (() -> List<AccountSignInType>)? = null
    /**
     * Handed to StackSizeDialogs.show when the build version label is tapped.
     */
    var onApiStackChangedListener: ((String) -> Unit)? = null

    init {
        setUpListeners()
    }

    /**
     * Inflation must come first, because the shadow, the colour capture and every listener below
     * touch views from that layout.
     */
    private fun setUpListeners() {
        inflateLayout(R.layout.v2_account_content_view)
        headerCardView.applyShadow(0f, 0, cornerRadius = 24f, clip = true)
        profileNotificationCtaDefaultColors = profileNotificationCtaLink.textColors

        // Unlike the other taps, a tab selection with no onNavigationTabClick assigned throws
        // IllegalArgumentException instead of doing nothing.
        bottomNavigationBar.onTabSelectedListener = {
            onNavigationTabClick?.invoke(it) ?: throw IllegalArgumentException("onNavigationTabClick not set")
        }

        // The avatar, its overlay and the level badge all fire onDonorImageClick, so the three act
        // as one tap target. Contributions and total amount likewise share
        // onContributionTotalClick.
        donorImage.setOnClickListener(::onDonorImageClicked)
        donorImageOverlay.setOnClickListener(::onDonorImageOverlayClicked)
        donorImageLevel.setOnClickListener(::onDonorImageLevelClicked)
        donorName.setOnClickListener(::onDonorNameClicked)
        contributions.setOnClickListener(::onContributionsClicked)
        totalAmount.setOnClickListener(::onTotalAmountClicked)
        profileNotificationCtaLink.setOnClickListener(::onProfileNotificationCtaClicked)
        profileNotificationCloseIcon.setOnClickListener(::onProfileNotificationCloseClicked)
    }

    private fun onDonorImageClicked(view: View) {
        onDonorImageClick?.invoke()
    }

    private fun onDonorImageOverlayClicked(view: View) {
        onDonorImageClick?.invoke()
    }

    private fun onDonorImageLevelClicked(view: View) {
        onDonorImageClick?.invoke()
    }

    private fun onDonorNameClicked(view: View) {
        onDonorNameClick?.invoke()
    }

    private fun onContributionsClicked(view: View) {
        onContributionTotalClick?.invoke()
    }

    private fun onTotalAmountClicked(view: View) {
        onContributionTotalClick?.invoke()
    }

    private fun onProfileNotificationCtaClicked(view: View) {
        onProfileNotificationCtaClick?.invoke()
    }

    private fun onProfileNotificationCloseClicked(view: View) {
        onProfileNotificationCloseClick?.invoke()
    }

    /**
     * This handler is not registered in setUpListeners. It is attached only when
     * setUpBuildVersionClick is called.
     */
    private fun onBuildVersionClicked(view: View) {
        StackSizeDialogs.show(context, onApiStackChangedListener)
    }

    // Makes the build version label open the API stack dialog
    fun setUpBuildVersionClick() {
        buildVersion.setOnClickListener(::onBuildVersionClicked)
    }

    fun setDonorName(value: String) {
        donorName.text = value
    }

    fun hideProfileNotification() {
        profileNotificationAlert.visibility = View.GONE
    }

    /**
     * The placeholder drawable is fetched from resources on every call and passed with the
     * placeholder text to the avatar loader.
     */
    fun setDonorImage(imageUrl: String?, placeholderText: String?) {
        donorImage.loadUrlWithDrawable(imageUrl, ContextCompat.getDrawable(context, R.drawable.drawable_image_placeholder), placeholderText)
    }

    fun setBuildVersion(value: String) {
        buildVersion.text = value
    }

    fun setContributionValue(value: String) {
        contributions.text = value
    }

    /**
     * Inserts at the front instead of replacing, so older entries stay behind it and duplicates
     * are allowed.
     */
    fun setCurrentNotification(notification: SignInOutcome) {
        profileNotificationsInPriorityOrder.add(0, notification)
    }

    fun setTotalAmount(value: String) {
        totalAmount.text = value
    }

    /**
     * A null or empty level hides both the badge and the overlay without loading anything. For
     * example, "" gives false, so neither view is shown. Any non-empty value is loaded and both
     * views are shown.
     */
    fun updateDonorImageLevel(level: String?) {
        val isInGivGo = !level.isNullOrEmpty()

        if (isInGivGo) {
            donorImageLevel.loadImage(level, null)
        }

        donorImageLevel.setVisibleIf(isInGivGo)
        donorImageOverlay.setVisibleIf(isInGivGo)
    }

    fun showProfileNotification(message: String, message2: String? = null, ctaText: String? = null, iconRes: Int, showCloseIcon: Boolean = false) {
        // show
        profileNotificationAlert.visibility = View.VISIBLE

        //populate data
        profileNotificationMessage.text = message
        // A null second message clears the text, so nothing from a previous banner is left behind.
        profileNotificationMessage2.text = message2.orEmpty()

        // The CTA is tinted with the primary colour only when its text exactly equals the logIn
        // string. For example, passing that string tints it, while any other text or null keeps
        // the default colour.
        val shouldTintButton = !ctaText.isNullOrEmpty() && ctaText.contentEquals(
            getStringFromRes(R.string.logIn))

        if (shouldTintButton) {
            profileNotificationCtaLink.setTextColor(
                ContextCompat.getColor(
                    profileNotificationCtaLink.context,
                    R.color.colorPrimary
                )
            )
        } else {
            // Restoring the captured colours undoes any tint left by an earlier login banner.
            profileNotificationCtaLink.setTextColor(profileNotificationCtaDefaultColors)
        }

        //set cta
        profileNotificationCtaLink.text = ctaText.orEmpty()

        //set drawable
        profileNotificationIcon.setImageResource(iconRes)

        //if showCloseIcon, show it. otherwise leave hidden (default)
        if(showCloseIcon) {
            // Visibility is set in both branches because the same views are reused across calls.
            profileNotificationCloseIcon.visibility = View.VISIBLE
        } else {
            profileNotificationCloseIcon.visibility = View.GONE
        }
    }

}
