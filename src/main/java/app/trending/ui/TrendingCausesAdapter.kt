/*
 * Binds a list of trending causes into RecyclerView rows. setData stores the click listeners and
 * the give-button prefix, replaces the list and refreshes every row, so it must run before any row
 * is tapped. onBindViewHolder fills a recycled holder from one envelope, first resetting the body
 * text and cover image. Taps on a row or its envelope button report only that cause's id.
 */
package app.trending.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.collections.replaceWith
import app.extensions.inflate2
import app.ui.extensions.applyCornerRadius
import com.galdatia.android.domain.data.type.DoneeType
import com.galdatia.android.presentation.general.view.ImageView
import com.galdatia.android.presentation.general.widgets.image.CircularImageView
import com.galdatia.android.presentation.general.widgets.text.BaseTextView
import com.galdatia.android.presentation.general.widgets.text.ExpandableText
import com.squareup.picasso.Picasso

internal class TrendingCausesAdapter : RecyclerView.Adapter<TrendingCausesAdapter.TrendingCauseViewHolder>() {
    private val items = mutableListOf<TrendingCauseEnvelope>()
    private var onEnvelopeClickListener: ((Long) -> Unit)? = null
    private var onCloseListener: (() -> Unit)? = null
    private var onGiveButtonClickListener: ((Long) -> Unit)? = null
    /**
     * Text placed before each subheading on the give button; it stays empty until setData supplies
     * it.
     */
    private var doneeNamePrefix: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrendingCauseViewHolder {
        return TrendingCauseViewHolder(parent.inflate2(R.layout.item_trending_cause, false))
    }

    override fun onBindViewHolder(
        holder: TrendingCauseViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.container.applyCornerRadius(20f)
        holder.headingText.text = item.heading
        // With prefix "Give" and subheading "Hope", the button reads "Give Hope"; the separating
        // space is always added.
        holder.giveButton.text = String.format("%s %s", doneeNamePrefix, item.subheading)
        if (item.canReceiveDonations) {
            // The icon is added only for causes that can receive donations; the !! throws if the
            // drawable cannot be loaded.
            holder.giveButton.addDrawableToEndOfTheString(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_can_receive_donations)!!)
        }
        holder.subheadingText.text = item.body

        // Placeholder depends on the donee type and on whether it shows as registered
        holder.profileImage.loadFromUrl(
            item.profileImage?.value,
            when (item.type) {
                // CHURCH and every type other than NON_PROFIT use the church placeholders;
                // showAsRegistered picks the registered variant in both families.
                DoneeType.CHURCH -> if (item.showAsRegistered) R.drawable.ic_church_registered else R.drawable.ic_church
                DoneeType.NON_PROFIT -> if (item.showAsRegistered) R.drawable.ic_non_profit_registered else R.drawable.ic_non_profit
                else -> if (item.showAsRegistered) R.drawable.ic_church_registered else R.drawable.ic_church
            }
        )

        // The body is hidden first so a recycled row does not keep the previous cause's text. It
        // is shown only when both the description and its value are non-null.
        holder.bodyText.visibility = View.GONE
        item.description?.also {
            it.value?.let { desc ->
                holder.bodyText.visibility = View.VISIBLE
                holder.bodyText.setDescription(desc)
            }
        }

        // A recycled row drops the previous cause's cover, and any load of it still under way.
        Picasso.get().cancelRequest(holder.coverImage)
        // When the new cause has no cover, the view stays empty instead of showing the last one.
        holder.coverImage.setImageDrawable(null)
        item.coverImage?.also {
            holder.coverImage.loadFromUrl(it.value)
        }

        // Listeners are set again on every bind so the lambda captures this position's item, not
        // the one the holder showed before.
        holder.container.setOnClickListener {
            notifyEnvelopeClick(item, it)
        }

        holder.envelopeButton.setOnClickListener {
            notifyGiveClick(item, it)
        }
    }

    override fun getItemCount(): Int = items.size

    private fun notifyEnvelopeClick(
        item: TrendingCauseEnvelope,
        view: View
    ) {
        // requireNotNull throws IllegalArgumentException if setData has not run yet.
        val listener = requireNotNull(onEnvelopeClickListener)
        listener.invoke(item.id)
    }

    private fun notifyGiveClick(
        item: TrendingCauseEnvelope,
        view: View
    ) {
        val listener = requireNotNull(onGiveButtonClickListener)
        listener.invoke(item.id)
    }

    /**
     * Replaces all rows and listeners in one call; onCloseListener may be null, while both click
     * listeners are required.
     */
    fun setData(
        envelopes: List<TrendingCauseEnvelope>,
        onEnvelopeClickListener: (Long) -> Unit,
        onCloseListener: (() -> Unit)?,
        onGiveButtonClickListener: (Long) -> Unit,
        doneeNamePrefix: String
    ) {
        this.onEnvelopeClickListener = onEnvelopeClickListener
        this.onCloseListener = onCloseListener
        this.doneeNamePrefix = doneeNamePrefix
        this.onGiveButtonClickListener = onGiveButtonClickListener
        items.replaceWith(envelopes)
        // A full refresh, so every visible row is rebound with the new list, prefix and listeners.
        notifyDataSetChanged()
    }

    /**
     * Looks each child up once, when the holder is created; the !! makes a layout that lacks any
     * of these ids fail here rather than during binding.
     */
    internal class TrendingCauseViewHolder(
        view: android.view.View
    ) : RecyclerView.ViewHolder(view) {
        val profileImage = view.findViewById<CircularImageView>(R.id.trending_cause_profile_image)!!
        val giveButton = view.findViewById<BaseTextView>(R.id.trending_cause_give_button)!!
        val headingText = view.findViewById<BaseTextView>(R.id.trending_cause_heading_text)!!
        val subheadingText = view.findViewById<TextView>(R.id.trending_cause_subheading_text)!!
        val container = view.findViewById<View>(R.id.trending_cause_container)!!
        val envelopeButton = view.findViewById<View>(R.id.trending_cause_envelope_button)!!
        val bodyText = view.findViewById<ExpandableText>(R.id.trending_cause_body_text)!!
        val coverImage = view.findViewById<ImageView>(R.id.trending_cause_cover_image)!!
    }
}
