/*
 * Builds a numeric keypad that appends digits and at most one decimal point to entryText, and lets
 * backspace drop the last character. Every text change goes through two watchers. The first
 * enables the submit button and hides the minimum warning only while hasValidAmount holds, and
 * rescales the currency symbol to match the entry text. The second is a CurrencyTextWatcher.
 * Submit strips commas from the text and passes the result to the listener as a Double.
 */
package com.galdatia.android.presentation.features.giving.enteramount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.currency.CurrencyTextWatcher
import app.extensions.inflate2 as inflate
import app.extensions.lazyFindAndCastView as lazyFindView
import navigation.BackNavigable
import app.ui.findViewLazily
import com.galdatia.android.GeneratedResources.LayoutIds
import com.galdatia.android.GeneratedResources.ViewIds
import com.galdatia.android.presentation.general.widgets.button.FilledButton
import kotlin.math.roundToInt

/** The view-delegate of the enter amount screen. */
class EnterAmountContentView(
  context: Context,
  attrs: AttributeSet
): FrameLayout(context, attrs) {

  private val backNavigation by lazyFindView<BackNavigable>(ViewIds.back_navigation)
  private val button1 by findViewLazily<View>(ViewIds.button_1)
  private val button2 by findViewLazily<View>(ViewIds.button_2)
  private val button3 by findViewLazily<View>(ViewIds.button_3)
  private val button4 by findViewLazily<View>(ViewIds.button_4)
  private val button5 by findViewLazily<View>(ViewIds.button_5)
  private val button6 by findViewLazily<View>(ViewIds.button_6)
  private val button7 by findViewLazily<View>(ViewIds.button_7)
  private val button8 by findViewLazily<View>(ViewIds.button_8)
  private val button9 by findViewLazily<View>(ViewIds.button_9)
  private val button0 by findViewLazily<View>(ViewIds.button_0)
  private val buttonPeriod by findViewLazily<View>(ViewIds.button_period)
  private val buttonBackspace by findViewLazily<View>(ViewIds.button_backspace)
  private val submitButton by findViewLazily<FilledButton>(ViewIds.submit_button)
  private val minimumAmountWarningText by findViewLazily<TextView>(ViewIds.minimum_amount_warning_text)
  private val entryText by findViewLazily<TextView>(ViewIds.entry_text)
  private val currencySymbolText by findViewLazily<TextView>(ViewIds.currency_symbol_text)

  /** Register a custom back navigation handler. */
  fun setBackNavigationListener(listener: () -> Unit) {
    backNavigation.setOnBackClickListener { listener() }
  }

  private fun setupListeners() {

    // Must run before any view property is read, since each lazy lookup resolves against the
    // children this inflation adds.
    inflate(LayoutIds.enter_amount_content_view)

    // Disabled until a valid amount is entered.
    submitButton.isEnabled = false

    // Baseline sizes are captured once, before any text change, so later scaling is relative to
    // them. For example, if the entry text drops from 60px to 30px, the scale is 0.5, which halves
    // the symbol size and its top padding.
    val entryTextSize = entryText.textSize
    val currencySymbolTextSize = currencySymbolText.textSize
    val currencySymbolPaddingTop = currencySymbolText.paddingTop

    entryText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        if (hasValidAmount()) {
          minimumAmountWarningText.visibility = View.GONE
          submitButton.enableButton()
        } else {
          submitButton.disableButton()
          minimumAmountWarningText.visibility = View.VISIBLE
        }

        // Deferred with post so the rescale reads entryText.textSize on a later message-loop pass,
        // after the current text change has been handled.
        post {
          // Scale the currency symbol along with the current entry text size.
          val scale = entryText.textSize / entryTextSize
          // The textSize getter returns pixels, while the setter takes scaled-pixel units.
          // Dividing by scaledDensity converts the value back; without it the symbol would be
          // enlarged by the density factor.
          currencySymbolText.textSize = currencySymbolTextSize * scale / resources.displayMetrics.scaledDensity
          currencySymbolText.setPadding(
            currencySymbolText.paddingLeft,
            (currencySymbolPaddingTop * scale).roundToInt(),
            currencySymbolText.paddingRight,
            currencySymbolText.paddingBottom
          )
        }
      }
    })

    entryText.addTextChangedListener(CurrencyTextWatcher(entryText))

    button1.setOnClickListener { entryText.append("1") }

    button2.setOnClickListener { entryText.append("2") }

    button3.setOnClickListener { entryText.append("3") }

    button4.setOnClickListener { entryText.append("4") }

    button5.setOnClickListener { entryText.append("5") }

    button6.setOnClickListener { entryText.append("6") }

    button7.setOnClickListener { entryText.append("7") }

    button8.setOnClickListener { entryText.append("8") }

    button9.setOnClickListener { entryText.append("9") }

    button0.setOnClickListener { entryText.append("0") }

    // A second decimal point is ignored, so the text never holds more than one.
    buttonPeriod.setOnClickListener {
      if (!entryText.text.contains(".")) {
        entryText.append(".")
      }
    }

    // On empty text nothing happens; otherwise only the last character is removed.
    buttonBackspace.setOnClickListener {
      if (entryText.text.isNotEmpty()) {
        entryText.text = entryText.text.dropLast(1)
      }
    }
  }

  /** Set the callback function that is triggered when the submit button is clicked. */
  fun setOnSubmitListener(listener: (Double) -> Unit) {
    submitButton.setOnClickListener {
      // Commas are removed before parsing, so for example "1,234.5" becomes 1234.5. The button is
      // only enabled while hasValidAmount holds.
      listener(entryText.text.toString().replace(",", "").toDouble())
    }
  }

  /** Returns a boolean specifying whether the currently-entered amount value is valid for submission. */
  fun hasValidAmount(): Boolean {
    // Worked cases: "" fails the digit check; "." is rejected outright; "000" trims to empty and
    // fails; "0.49" is below 0.50 and fails; "0.5" and "1,000" (read as 1000) pass.
    val cleanedAmount: String = entryText.text.toString()
      .replace(",", "")
    val containsNumber: Boolean = cleanedAmount.contains(Regex("[0-9]"))

    return (cleanedAmount.trimStart('0').isNotBlank() && cleanedAmount != ".") && containsNumber && cleanedAmount.toFloat() >= 0.50f
  }

  companion object {
    const val MAX_DIGITS = 8
  }

  /**
   * Placed after the properties, which is fine because every view property is a lazy delegate
   * resolved only when setupListeners first reads it.
   */
  init {
    setupListeners()
  }
}
