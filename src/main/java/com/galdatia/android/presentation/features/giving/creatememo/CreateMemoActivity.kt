/*
 * Lets the user write a new memo for a donee or edit an existing one, and reports the outcome to
 * the caller through the activity result. The launcher puts the donee id, the donee name and an
 * optional existing memo into extras, which are read lazily. During creation an existing memo
 * fills the field and hides the suggestion list, and memo templates are fetched for the donee.
 * Picking a template logs an event, hides the list and appends the template's text. Done compares
 * the final text with the initial memo to choose the result, while both back paths cancel.
 */
package com.galdatia.android.presentation.features.giving.creatememo

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.activityresult.BackPressBehavior
import com.galdatia.android.domain.data.MemoTemplate
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.giving.data.EditMemoSuccessResult
import com.galdatia.android.presentation.features.giving.data.putEditMemoDeleted
import com.galdatia.android.presentation.features.giving.data.putEditMemoEdited
import com.galdatia.android.presentation.features.giving.data.putMemo
import app.extensions.getStringExtraOrFail
import app.interactor.GetMemoTemplatesInteractor
import navigation.BackNavigable
import org.kodein.di.instance
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import templatelist.ui.TemplateListItem

class CreateMemoActivity : KtAndroidActivity() {

    companion object Launcher {
        /**
         * The memo extra is written only when non-null, so initialMemo reads null for a new memo,
         * which onDoneClicked treats as the add case.
         */
        fun createIntent(from: Context, doneeId: String, doneeName: String, memo: String?) =
            Intent(from, CreateMemoActivity::class.java).apply {
                putExtra("extra.donee.name", doneeName)
                putExtra("extra.donee.id", doneeId)
                memo?.let { putExtra("extra.memo", it) }
            }
    }

    /**
     * The keys read here must match the ones written in createIntent.
     */
    private val doneeId by lazy { intent.getStringExtraOrFail("extra.donee.id") }
    private val doneeName by lazy { intent.getStringExtraOrFail("extra.donee.name") }
    private val initialMemo by lazy { intent.getStringExtra("extra.memo") }

    private val getMemoTemplatesInteractor: GetMemoTemplatesInteractor by di.instance()

    private val toolbar by lazyFindView<BackNavigable>(ViewIds.toolbar)
    private val doneButton by lazyFindView<View>(ViewIds.doneButton)
    private val contentView by lazyFindView<CreateMemoContentView>(ViewIds.contentView)

    private val templateTextFormat by lazy { getString(StringIds.templateTextFormat) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.createMemo)

        // The system back press cancels and finishes just as the toolbar back button below does.
        addBackPressResolver {
            setResult(Activity.RESULT_CANCELED)
            finish()
            BackPressBehavior(true, true)
        }

        toolbar.setOnBackClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        doneButton.setOnClickListener(::onDoneClicked)

        // When editing, the field starts with the old memo and the cursor at its end, and the
        // suggestion list is hidden.
        initialMemo?.let {
            contentView.hideTemplates()
            contentView.setMemoFieldInput(it)
        }

        contentView.showKeyboard()

        // The list position becomes the item id, and the click callback's index is used to look up
        // the same template again. The displayed text goes through the format string, but the
        // appended text is the raw description.
        runInteraction(
            interactorMethod = { getMemoTemplatesInteractor.getMemoTemplates(doneeId) },
            onSuccess = { templates ->
                val items = templates.mapIndexed { index: Int, value: MemoTemplate ->
                    TemplateListItem(
                        id = index,
                        text = String.format(templateTextFormat, value.description)
                    )
                }

                contentView.showTemplates(items) {
                    postAnalyticsEvent(
                        AnalyticsEvent.TemplateSelected(
                            doneeId,
                            doneeName,
                            templates[it].description
                        )
                    )
                    // The list is hidden before the append, so only the first pick comes from the
                    // list.
                    contentView.hideTemplates()
                    contentView.appendText(templates[it].description)
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the view event is logged each time the screen becomes visible
        // again, not just once.
        postAnalyticsEvent(AnalyticsEvent.CreateMemoViewed)
    }

    private fun onDoneClicked(view: View) {
        postAnalyticsEvent(AnalyticsEvent.DoneClicked(doneeId, doneeName))

        // An empty field comes back as null, so clearing the text counts as deleting the memo.
        val memoText = contentView.getMemoText()
        // Report whether the memo was left unchanged, removed, added or edited
        when {
            // For example, initial null with an empty field (null), or initial "Hi" with text
            // "Hi", is unchanged and cancels. The later branches then cover the three remaining
            // null and non-null pairs.
            initialMemo == memoText -> setResult(Activity.RESULT_CANCELED)
            initialMemo != null && memoText == null -> setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putEditMemoDeleted(this)
                }
            )
            initialMemo == null && memoText != null -> setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putMemo(this, memoText)
                }
            )
            initialMemo != null && memoText != null -> setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putEditMemoEdited(
                        this, EditMemoSuccessResult.Edited(memoText)
                    )
                }
            )
        }

        // The activity finishes on every outcome, including the unchanged one.
        finish()
    }
}
