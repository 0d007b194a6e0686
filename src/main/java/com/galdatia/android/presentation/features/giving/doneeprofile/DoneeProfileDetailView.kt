package com.galdatia.android.presentation.features.giving.doneeprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.inflate2
import app.ui.fadeIn
import app.ui.getStringFromRes
import app.ui.invisible
import app.ui.loadImage
import com.galdatia.android.R
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.text.BaseTextView

/**
 * Donee profile detail view
 */
class DoneeProfileDetailView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    /**
     * Each view is looked up on first use and then cached; none may be read before init inflates
     * the layout, or the lookup finds nothing.
     */
    val nameText by lazy { requireViewById<BaseTextView>(R.id.name_text) }
    private val officialImage by lazy { requireViewById<AppCompatImageView>(R.id.official_image) }
    private val officialNameText by lazy { requireViewById<TextView>(R.id.official_name_text) }
    private val doneeAboutText by lazy { requireViewById<TextView>(R.id.donee_about_text) }
    private val giveButton by lazy { requireViewById<View>(R.id.donee_give_button) }
    private val envelopeBorder by lazy { requireViewById<View>(R.id.donee_envelope_border) }
    private val envelopeCheckbox by lazy { requireViewById<CheckBox>(R.id.donee_envelope_checkbox) }
    private val envelopeName by lazy { requireViewById<TextView>(R.id.donee_envelope_name) }
    private val phoneNumberText by lazy { requireViewById<TextView>(R.id.donee_phone_number_text) }
    private val phoneIcon by lazy { requireViewById<View>(R.id.donee_phone_icon) }
    private val mapIcon by lazy { requireViewById<View>(R.id.donee_map_icon) }
    private val addressLink by lazy { requireViewById<TextView>(R.id.donee_address_link) }
    private val taxDeductibleText by lazy { requireViewById<TextView>(R.id.donee_is_tax_deductible_text) }
    private val socialProofView by lazy { requireViewById<View>(R.id.social_proof_view) }
    private val socialProofTitle by lazy { requireViewById<TextView>(R.id.social_proof_title) }
    private val socialProofMessage by lazy { requireViewById<TextView>(R.id.social_proof_message) }
    private val socialProofImage by lazy { requireViewById<ImageView>(R.id.social_proof_image) }

    /**
     * Click listener of the verified icon.
     */
    var onVerifiedIconClicked: (() -> Unit)? = null

    init {
        // Inflates the layout the lazy lookups above depend on.
        inflate2(R.layout.fragment_donee_profile_detail)
    }

    private var name: String = ""

    /**
     * Sets the donee's name.
     *
     * @param to Donee's name.
     */
    fun setName(to: String) {
        name = to
        nameText.text = to
    }

    /**
     * True right after showEnvelope until the user unchecks the box.
     */
    val isEnvelopeChecked: Boolean get() = envelopeCheckbox.isChecked

    /**
     * Shows the envelope.
     *
     * @param withName   Envelope name.
     * @param checkBoxToggleListener Click listener for when the checkbox is toggled
     */
    fun showEnvelope(withName: String, checkBoxToggleListener: (checked: Boolean) -> Unit) {
        envelopeBorder.visibility = View.VISIBLE
        envelopeName.visibility = View.VISIBLE
        envelopeCheckbox.visibility = View.VISIBLE
        envelopeName.text = withName
        // Checked is set before the listener is replaced, so the new callback never receives this
        // default; on a repeated call the previous listener still gets it.
        envelopeCheckbox.isChecked = true
        envelopeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            checkBoxToggleListener(isChecked)
        }
    }

    /**
     * Hides the map.
     */
    fun hideMap() {
        mapIcon.visibility = View.GONE
        addressLink.visibility = View.GONE
    }

    /**
     * Should hide social proof view.
     */
    fun hideSocialProof() {
        // Invisible keeps the view's space in the layout; showSocialProof fades it back in.
        socialProofView.invisible()
    }

    /**
     * Sets official image.
     *
     * @param url Official image's Url.
     */
    fun setOfficialImage(url: String?) {
        officialImage.loadImage(url, circleCrop = true)
        // Shown even when url is null.
        officialImage.visibility = View.VISIBLE
    }

    /**
     * Sets the address click listener.
     *
     * @param listener Click listener.
     */
    fun setOnAddressClickListener(listener: () -> Unit) {
        addressLink.setOnClickListener { listener() }
    }

    /**
     * Sets the give button click listener.
     *
     * @param listener Click listener.
     */
    fun setOnGiveClickListener(listener: () -> Unit) {
        giveButton.setOnClickListener { listener() }
    }

    /**
     * Sets a click listener to the phone number
     */
    fun setOnPhoneClickListener(listener: () -> Unit) {
        // Only the number text is clickable, not the phone icon.
        phoneNumberText.setOnClickListener { listener() }
    }

    /**
     * Should show that the donee is tax deductible
     */
    fun showTaxDeductible() {
        taxDeductibleText.visibility = View.VISIBLE
        taxDeductibleText.text = getStringFromRes(R.string.drg_receipt_is_tax_deductible_text)
    }

    /**
     * Shows social proof
     */
    fun showSocialProof(title: String, message: String, url: String?, errorResId: Int) {
        socialProofTitle.text = title
        socialProofMessage.text = message

        // On a failed load the fallback drawable is set again explicitly from errorResId.
        socialProofImage.loadFromUrl(url, errorResId) {
            socialProofImage.setImageDrawable(AppCompatResources.getDrawable(context, errorResId))
        }
        socialProofView.fadeIn()
    }

    /**
     * Sets the donee's about information text.
     *
     * @param text Information.
     */
    fun setAboutInformation(text: String) {
        doneeAboutText.visibility = View.VISIBLE
        doneeAboutText.text = text
    }

    /**
     * Sets the donee's address text.
     *
     * @param to Address.
     */
    fun setAddress(to: String) {
        // Reverses hideMap, so whichever of the two runs last decides visibility.
        mapIcon.visibility = View.VISIBLE
        addressLink.visibility = View.VISIBLE
        addressLink.text = to
    }

    /**
     * Sets the donee's can receive donations
     *
     * @param canReceiveDonations If the Donee can receive donations
     */
    fun setCanReceiveDonations(canReceiveDonations: Boolean) {
        // A false value never removes an icon set by an earlier true call.
        if (canReceiveDonations) {
            // onVerifiedIconClicked is read now, so it must be assigned before this call; later
            // assignments do not reach the icon.
            nameText.addImageToEndOfTheString(
                res = R.drawable.ic_donee_profile_can_receive_donation_check_icon,
                imageClick = onVerifiedIconClicked
            )
            nameText.contentDescription =
                "$name, ${getStringFromRes(R.string.drg_donee_profile_can_receive_donation_check_icon_description)}"
        }
    }

    /**
     * Sets the official's name text.
     *
     * @param to Donee's official name.
     */
    fun setOfficialName(to: String) {
        officialNameText.text = to
        officialNameText.visibility = View.VISIBLE
    }

    /**
     * Sets the phone number title text.
     *
     * @param to Donee's phone number.
     */
    fun setPhoneNumber(to: String) {
        phoneNumberText.text = to
        phoneNumberText.visibility = View.VISIBLE
        phoneIcon.visibility = View.VISIBLE
    }
}
