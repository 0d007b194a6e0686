/*
 * Runs a bottom sheet that edits one member id and turns the chosen button into a single
 * MemberIdAction for the listener. onCreateView picks the submit rule from whether an id was
 * passed, prefills and selects that id, and opens the keyboard. onViewCreated forces the sheet to
 * expand once it is shown. The buttons report and then dismiss, back or outside taps reach
 * onCancel, and every dismissal hides the keyboard.
 */
package com.galdatia.android.presentation.features.profile.history

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.galdatia.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import keyboard.showKeyboard
import viewutils.hideKeyboard

/**
 * Bottom sheet for adding, changing or removing a member id. Each button reports one
 * MemberIdAction and then dismisses. A sheet the system rebuilds (after a rotation) starts with no
 * id and reports nothing.
 */
class EditMemberIdDialog(
    private val memberId: String? = null,
    private val listener: (MemberIdAction) -> Unit = {}
) :
    BottomSheetDialogFragment() {

    private lateinit var cancelButton: View
    private lateinit var submitButton: View
    private lateinit var deleteButton: View
    private lateinit var inputField: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_edit_contribution_member_id, container, false)

        // Each !! throws NullPointerException if the inflated layout lacks that id.
        inputField = view.findViewById(R.id.memberIdInputField)!!
        cancelButton = view.findViewById(R.id.cancelButton)!!
        submitButton = view.findViewById(R.id.submitButton)!!
        deleteButton = view.findViewById(R.id.deleteButton)!!


        // An empty string counts as no id, so "" gets the add rule and no delete button.
        if (!memberId.isNullOrEmpty()) {
            deleteButton.visibility = View.VISIBLE
            submitButton.setOnClickListener {
                val text = inputField.text.toString()
                listener.invoke(
                    when {
                        memberId == text -> MemberIdAction.Cancel
                        text.isEmpty() -> MemberIdAction.Delete
                        else -> MemberIdAction.Update(text)
                    }
                )
                dismiss()
            }
        } else {
            deleteButton.visibility = View.GONE
            submitButton.setOnClickListener {
                val text = inputField.text.toString()
                listener.invoke(
                    when {
                        // Without an id, submitting "" reports Cancel and "7" reports Add("7").
                        // Untrimmed text such as " " becomes Add(" ").
                        text.isEmpty() -> MemberIdAction.Cancel
                        else -> MemberIdAction.Add(text)
                    }
                )
                dismiss()
            }
        }

        cancelButton.setOnClickListener {
            listener.invoke(MemberIdAction.Cancel)
            dismiss()
        }

        // The delete button is gone when there is no id, so this path can only run for an existing
        // id.
        deleteButton.setOnClickListener {
            listener.invoke(MemberIdAction.Delete)
            dismiss()
        }

        // The old id is prefilled and then fully selected, so the first keystroke replaces it.
        memberId?.let(inputField::setText)

        inputField.setSelection(0, inputField.length());

        showKeyboard(inputField)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = bottomSheetDialog.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // requestLayout on the sheet's grandparent asks for a new layout pass after the
                // state change.
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap reports Cancel here. The buttons call dismiss(),
        // which does not fire this callback, so each path reports only once.
        listener.invoke(MemberIdAction.Cancel)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden from the input field before the base dismissal runs, on every
        // dismiss path including onCancel.
        inputField.hideKeyboard()
        super.onDismiss(dialog)
    }

    sealed class MemberIdAction {
        object Cancel : MemberIdAction()
        object Delete : MemberIdAction()
        data class Add(val value: String) : MemberIdAction()
        data class Update(val value: String) : MemberIdAction()
    }

    companion object
}
