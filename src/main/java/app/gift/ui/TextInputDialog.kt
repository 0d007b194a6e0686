/*
 * Shows a message with a single text field and reports the outcome either as validated input
 * through onSubmitClicked or as a cancel through onCancelClicked. The resultDelivered flag links
 * the button handlers to the dismiss listener. As a result, back presses and outside taps also
 * count as a cancel, while a submit or cancel that was already delivered is not followed by a
 * second cancel. Validation errors appear only after the first submit tap.
 */
package app.gift.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import app.dialogs.findViewLazy as bindView
import app.util.TextValidator
import com.galdatia.android.presentation.general.widgets.input.FormField
import GeneratedResources.ColorIds
import GeneratedResources.LayoutIds
import GeneratedResources.StringIds
import GeneratedResources.ViewIds

// Dialog that asks the user for additional input
class TextInputDialog(
    context: Context,
    message: String,
    private val onCancelClicked: () -> Unit,
    private val onSubmitClicked: (input: String) -> Unit
) : AppCompatDialog(context) {

    /**
     * These views are first read in init after setContentView, which must stay ahead of those
     * reads.
     */
    private val messageView: TextView by bindView(ViewIds.dialogMessage)
    private val inputField: FormField by bindView(ViewIds.dialogInput)
    private val submitButton: View by bindView(ViewIds.dialogSubmit)
    private val cancelButton: View by bindView(ViewIds.dialogCancel)
    /**
     * Set before each dismiss that the dialog triggers itself, so the dismiss listener can tell
     * those apart from back presses and outside taps.
     */
    private var resultDelivered = false

    init {
        setContentView(LayoutIds.textInputDialog)

        messageView.text = message

        // Validate submit button and report to user
        with (submitButton) {
            // The first tap swaps this listener out, turns on live validation and checks the
            // current input once; later taps go to the replacement listener below.
            setOnClickListener {
                setOnClickListener(null)

                // From the first tap on, the input is validated while typing
                inputField.addTextListener { input ->
                    if (TextValidator.isValid(input)) {
                        inputField.clearError()
                    } else {
                        inputField.showError(StringIds.invalidInput)
                    }
                }


                setOnClickListener {
                    inputField.inputText?.takeIf { !it.isNullOrBlank() }?.let { onSubmitClicked(it) }
                }
                // Handles every later tap: valid input is delivered and the dialog dismissed,
                // while invalid input does nothing here because the text listener already shows
                // the error.
                setOnClickListener {
                    inputField.inputText.takeIf { TextValidator.isValid(it) }?.let {
                        resultDelivered = true
                        onSubmitClicked(it)
                        dismiss()
                    }
                }

                // This is the first-tap check: for example, invalid text shows the error now, and
                // from then on the text listener clears or re-shows it as the user types.
                inputField.inputText.takeIf { TextValidator.isValid(it) }?.let {
                    resultDelivered = true
                    onSubmitClicked(it)
                    dismiss()
                } ?: run {
                    inputField.showError(StringIds.invalidInput)
                }
            }
        }



        with (cancelButton) {
            setOnClickListener {
                resultDelivered = true
                onCancelClicked()
                dismiss()
            }
        }

        // Any other dismissal counts as a cancel; every dismissal releases the click listeners
        setOnDismissListener {
            if (!resultDelivered) onCancelClicked()
            submitButton.setOnClickListener(null)
            cancelButton.setOnClickListener(null)
        }
    }

    override fun show() {
        super.show()
        // The keyboard is requested only after super.show, and the soft input mode set below asks
        // for it to stay visible.
        inputField.showKeyboard()

        // Window background, visible keyboard and full width
        window?.run {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, ColorIds.dialogBackground)))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // Width matches the parent and height wraps the content, so the dialog spans the full
            // window width.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
