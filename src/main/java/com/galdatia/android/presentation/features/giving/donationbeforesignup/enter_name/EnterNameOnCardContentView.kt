/*
 * A form view that shows one of two name inputs, validates it and reports the result. setData
 * stores the EnterNameInfo and rebinds the fields: the auth flow uses firstInput and the
 * account-exists label, and any other flow uses secondInput. The Next button is enabled from the
 * active input's error state, and a click turns that input's valid text into a PersonName before
 * calling nextListener.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_name

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FormBinding
import app.ui.bindToActivity
import app.ui.setVisibleIf
import com.galdatia.android.domain.data.EnterNameInfo
import com.galdatia.android.model.valueobjects.PersonName
import validation.PersonNameValidator

class EnterNameOnCardContentView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    val binding: FormBinding = FormBinding.inflate(LayoutInflater.from(context), this, true)

    private var enterNameInfo: EnterNameInfo = EnterNameInfo()
    var nextListener: ((PersonName) -> Unit)? = null
    var accountExistsLabelClickListener: (() -> Unit)? = null

    init {
        binding.bindToActivity(context)
        binding.firstInput.setValidator(PersonNameValidator())
        binding.secondInput.setValidator(PersonNameValidator())
        binding.button.apply {
            // The button stays disabled until the active input's erroredListener reports no error.
            isEnabled = false
            setOnClickListener(::onNextButtonClicked)
        }
        binding.labelText.setOnClickListener(::onAccountExistsLabelClicked)
    }

    fun setData(enterNameInfo: EnterNameInfo) {
        this.enterNameInfo = enterNameInfo
        bindInputFields()
    }

    /**
     * Each call replaces the erroredListener on the active input only. The other input keeps any
     * listener it already had.
     */
    private fun bindInputFields() {
        if (enterNameInfo.isAuthFlow) {
            binding.firstInput.run {
                showKeyboard()
                erroredListener = { errored ->
                    binding.button.isEnabled = !errored
                }
            }
        } else {
            binding.secondInput.run {
                showKeyboard()
                erroredListener = { errored ->
                    binding.button.isEnabled = !errored
                }
            }
        }

        binding.run {
            labelText.setVisibleIf(enterNameInfo.isAuthFlow)
            secondInput.setVisibleIf(!enterNameInfo.isAuthFlow)
            firstInput.setVisibleIf(enterNameInfo.isAuthFlow)
            subLabel.setVisibleIf(enterNameInfo.isNewUser)
        }

        // The prefilled name always goes into secondInput, so in the auth flow the visible
        // firstInput is not prefilled here.
        binding.secondInput.setText(enterNameInfo.name)
    }

    /**
     * Returns null when the active input has no valid text or PersonName.createOrNull rejects it.
     * A null result makes the Next click do nothing.
     */
    private fun getPersonNameFromInputField(): PersonName? {
        val validName = if (enterNameInfo.isAuthFlow) {
            binding.firstInput.validInputTextOrNull
        } else {
            binding.secondInput.validInputTextOrNull
        }
        return PersonName.createOrNull(validName)
    }

    private fun onNextButtonClicked(view: View) {
        getPersonNameFromInputField()?.let { validPersonName ->
            nextListener?.invoke(validPersonName)
        }
    }

    private fun onAccountExistsLabelClicked(view: View) {
        accountExistsLabelClickListener?.invoke()
    }

}
