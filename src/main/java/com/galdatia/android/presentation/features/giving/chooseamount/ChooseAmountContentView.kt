/*
 * Shows the amount-choice screen: a header, a grid of amount options fed through an AmountAdapter,
 * and an optional envelope row with a checkbox. Construction inflates the content layout and wires
 * up the grid before any other call. Callers then fill the header, pass in the items with an index
 * callback, and may call showEnvelope to reveal the envelope row. The envelope checkbox holds the
 * shared state: its listener keeps the row's selected flag and the name's text style in step with
 * it, and isEnvelopeChecked reads it back.
 */
package com.galdatia.android.presentation.features.giving.chooseamount

import amount.AmountAdapter
import amount.AmountItem
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.galdatia.android.presentation.features.giving.view.GivingHeaderView
import com.galdatia.android.R
import app.ui.findViewLazily
import app.extensions.inflate2

class ChooseAmountContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val headerView: GivingHeaderView by findViewLazily(R.id.headerView)
    private lateinit var listAdapter: AmountAdapter
    private val gridView: GridView by findViewLazily(R.id.grid_view)
    private val envelopeContainer: View by findViewLazily(R.id.divider_envelope)

    private val envelopeName: TextView by findViewLazily(R.id.text_envelope_name)

    private val envelopeCheckBox: CheckBox by findViewLazily(R.id.checkbox_send_with_envelope)

    init {
        setUpViews()
    }

    /**
     * The view delegates are first read here, after inflate2 has run with the content layout.
     */
    private fun setUpViews() {
        inflate2(R.layout.view_give_amount_content)
        listAdapter = AmountAdapter(context)
        gridView.adapter = listAdapter
        // Large text gets fewer columns: a font scale of 1.3 gives 3 columns, while a scale of 1.5
        // or more gives 2.
        if (resources.configuration.fontScale >= 1.5f) {
            gridView.numColumns = 2
        } else {
            gridView.numColumns = 3
        }
        headerView.hideCounterCoin()
    }

    fun loadHeaderImage(url: String, placeholderImage: Int, errorHandler: (Throwable) -> Unit) {
        headerView.loadBanner(url, placeholderImage, errorHandler)
    }

    fun setHeaderTitle(asText: String) {
        headerView.setTitle(asText)
    }

    fun setItems(asItems: List<AmountItem>, clickListener: ((itemIndex: Int) -> Unit)) {
        listAdapter.setItems(asItems, clickListener)
    }

    /**
     * The box is checked before the new listener is attached, so this starting state is not
     * reported to checkBoxToggleListener. Each later toggle is passed to the caller first, and
     * then the row's selection and the name's style are updated.
     */
    fun showEnvelope(withName: String, checkBoxToggleListener: (Boolean) -> Unit) {
        this.envelopeName.text = withName
        envelopeContainer.isVisible = true
        envelopeContainer.isSelected = true
        envelopeCheckBox.isChecked = true
        envelopeCheckBox.setOnCheckedChangeListener { _, isToggled ->
            checkBoxToggleListener(isToggled)
            envelopeContainer.isSelected = isToggled
            // TextView.setTextAppearance(int) exists only from API 23, so older devices apply the
            // same two styles through TextViewCompat.
            if (Build.VERSION.SDK_INT >= 23) {
                if (envelopeContainer.isSelected) {
                    this.envelopeName.setTextAppearance(R.style.app_medium_bold_14sp_mine_shaft)
                } else {
                    this.envelopeName.setTextAppearance(R.style.app_medium_14sp_emperor)
                }
            } else {
                if (envelopeContainer.isSelected) {
                    TextViewCompat.setTextAppearance(
                        this.envelopeName, R.style.app_medium_bold_14sp_mine_shaft
                    )
                } else {
                    TextViewCompat.setTextAppearance(
                        this.envelopeName, R.style.app_medium_14sp_emperor
                    )
                }
            }
        }
    }

    fun isEnvelopeChecked() = envelopeCheckBox.isChecked

    fun getDoneeNameTextView(): View {
        return headerView.title
    }

    fun setBackNavigationAction(listener: () -> Unit) {
        headerView.setBackNavigationAction(listener)
    }

    fun getHeaderView(): View {
        return headerView
    }
}
