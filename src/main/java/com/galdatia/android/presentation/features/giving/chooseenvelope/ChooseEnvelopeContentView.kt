/*
 * Shows the envelope-choice screen: a header with the donee name and a counter-coin button, the
 * chosen amount as text, and a vertical RecyclerView of envelopes. Construction inflates the
 * content layout and installs an EnvelopesAdapter. submitEnvelopes later hands that adapter the
 * items and a click callback.
 */
package com.galdatia.android.presentation.features.giving.chooseenvelope

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdatia.android.presentation.features.giving.view.GivingHeaderView
import envelope.EnvelopeItem
import app.extensions.inflate2 as inflateContent
import com.galdatia.android.R
import app.ui.findViewLazily

class ChooseEnvelopeContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val headerView: GivingHeaderView by findViewLazily(R.id.envelope_header_view)
    private val amountText: TextView by findViewLazily(R.id.text_amount)
    private val listView: RecyclerView by findViewLazily(R.id.list_view)
    /**
     * Reads back the adapter set in setUpListView and keeps that first value; if listView.adapter
     * were replaced with another type, this cast would throw.
     */
    private val listAdapter: EnvelopesAdapter by lazy {
        listView.adapter as EnvelopesAdapter
    }

    init {
        setUpListView()
    }

    private fun setUpListView() {
        inflateContent(R.layout.view_choose_envelope_content)
        listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        listView.adapter = EnvelopesAdapter()
    }

    fun loadHeaderImage(url: String, placeholderImage: Int, errorHandler: (Throwable) -> Unit) {
        headerView.loadBanner(url, placeholderImage, errorHandler)
    }

    /**
     * The given text and the click callback both go to the header's counter-coin control.
     */
    fun setHeaderButton(`as`: String, clickListener: () -> Unit) {
        headerView.showCounterCoin(`as`, clickListener)
    }

    fun submitEnvelopes(withList: List<EnvelopeItem>, itemClickListener: (itemIndex: Int) -> Unit) {
        listAdapter.submitItems(withList, itemClickListener)
    }

    fun setAmountText(to: String) {
        this.amountText.text = to
    }

    fun setBackNavigationAction(listener: () -> Unit) {
        headerView.setBackNavigationAction(listener)
    }

    fun setDoneeName(to: String) {
        headerView.setTitle(to)
    }

}
