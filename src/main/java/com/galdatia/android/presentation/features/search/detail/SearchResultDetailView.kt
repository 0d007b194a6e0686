/*
 * Detail card for one search result: the layout is inflated at construction, and bind fills it
 * from a SearchResultInfo and attaches the caller's click callbacks. Optional fields control
 * visibility: a missing sub heading or tiny image is removed with GONE, while a blank phone number
 * or address hides both its icon and its text with INVISIBLE so they keep their space. Each call
 * to bind replaces the previous click listeners, so the same view can be bound again for another
 * result.
 */
package com.galdatia.android.presentation.features.search.detail

import resources.DrawableIds
import resources.LayoutIds
import resources.ViewIds
import app.extensions.inflate2
import app.ui.loadImage
import model.SearchResultInfo
import app.ui.findViewLazily
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galdatia.android.presentation.general.view.ImageView

class SearchResultDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val closeButton: View by findViewLazily(ViewIds.searchDetailCloseButton)
    private val doneeContainer: View by findViewLazily(ViewIds.searchDetailDoneeContainer)
    private val image: ImageView by findViewLazily(ViewIds.searchDetailImage)
    private val tinyImage: ImageView by findViewLazily(ViewIds.searchDetailTinyImage)
    private val shield: View by findViewLazily(ViewIds.searchDetailShield)
    private val heading: TextView by findViewLazily(ViewIds.searchDetailHeading)
    private val subHeading: TextView by findViewLazily(ViewIds.searchDetailSubHeading)
    private val phoneIcon: View by findViewLazily(ViewIds.searchDetailPhoneIcon)
    private val phoneNumber: TextView by findViewLazily(ViewIds.searchDetailPhoneNumber)
    private val address: TextView by findViewLazily(ViewIds.searchDetailAddress)
    private val addressIcon: TextView by findViewLazily(ViewIds.searchDetailAddressIcon)
    private val giveButton: View by findViewLazily(ViewIds.searchDetailGiveButton)

    var closeClickListener: (() -> Unit)? = null

    init {
        inflate2(LayoutIds.searchResultDetail)
        // The lambda reads closeClickListener at click time, so it may be assigned after
        // construction; with none set, a click does nothing.
        closeButton.setOnClickListener { closeClickListener?.invoke() }
    }

    /**
     * Call once for each result; subHeading counts as missing only when null, while tinyImageUrl,
     * phoneNumber and address also count as missing when empty or whitespace only.
     */
    fun bind(
        detail: SearchResultInfo,
        doneeInfoClickListener: () -> Unit,
        giveButtonClickListener: () -> Unit,
        phoneNumberClickListener: () -> Unit
    ) {
        doneeContainer.setOnClickListener { doneeInfoClickListener() }
        heading.text = detail.heading

        if (detail.subHeading == null) {
            subHeading.visibility = View.GONE
        } else {
            subHeading.visibility = View.VISIBLE
            subHeading.text = detail.subHeading
        }

        image.loadImage(detail.imageUrl, detail.imagePlaceholder)

        if (detail.tinyImageUrl.isNullOrBlank()) {
            tinyImage.visibility = View.GONE
        } else {
            tinyImage.visibility = View.VISIBLE
            // The trailing callback passed to loadFromUrl also sets the tiny image to GONE, so the
            // view can disappear even after being shown above.
            tinyImage.loadFromUrl(detail.tinyImageUrl, DrawableIds.tinyImagePlaceholder) { tinyImage.visibility = View.GONE }
        }

        // shield is a Boolean flag: true shows the view and false removes it from the layout.
        shield.visibility = if (detail.shield) View.VISIBLE else View.GONE

        if (detail.phoneNumber.isNullOrBlank()) {
            // INVISIBLE rather than GONE keeps the phone row's space, so the rows below do not
            // shift between results.
            phoneIcon.visibility = View.INVISIBLE
            phoneNumber.visibility = View.INVISIBLE
        } else {
            phoneIcon.visibility = View.VISIBLE
            phoneNumber.visibility = View.VISIBLE
            phoneNumber.text = detail.phoneNumber
        }

        if (detail.address.isNullOrBlank()) {
            addressIcon.visibility = View.INVISIBLE
            address.visibility = View.INVISIBLE
        } else {
            addressIcon.visibility = View.VISIBLE
            address.visibility = View.VISIBLE
            address.text = detail.address
        }
        phoneNumber.setOnClickListener { phoneNumberClickListener() }
        giveButton.setOnClickListener { giveButtonClickListener() }

        // Requests a new layout pass once, after all the visibility and text changes above.
        requestLayout()
    }
}
