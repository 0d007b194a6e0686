/*
 * Shows a screen where the user writes a story of gratitude for one donee and submits it. The
 * donee id and name come from the intent extras that createIntent writes. The content view reports
 * Done and Submit clicks back to this activity. A submission is posted through the interactor, and
 * a successful one opens the submitted screen with the returned message and title. The flowClosed
 * flag links the Done handler and onDestroy so that each finishing screen calls closeFlow only
 * once.
 */
package com.galdatia.android.presentation.features.giving.impactstory

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galdatia.android.model.valueobjects.EntityName
import com.galdatia.android.presentation.base.KtAndroidActivity
import app.interactor.SubmitStoryOfGratitudeInteractor
import kotlinx.coroutines.launch
import navigation.NavigationManager
import org.kodein.di.instance
import resources.LayoutIds
import resources.ViewIds

class StoryOfGratitudeActivity : KtAndroidActivity() {

    private val navigationManager: NavigationManager by di.instance()
    private val submitStoryOfGratitudeInteractor: SubmitStoryOfGratitudeInteractor by di.instance()

    /**
     * Read lazily on first use, inside onCreate; if the extra is missing, this throws and the
     * screen fails, so callers should build the intent with createIntent.
     */
    private val doneeId: String by lazy {
        intent.getStringExtra(DONEE_ID) ?: throw IllegalArgumentException("doneeId can't be null")
    }

    /**
     * Checked through EntityName.createOrThrow on first use; its value is shown in the label and
     * sent with the analytics event.
     */
    private val doneeName: EntityName by lazy {
        EntityName.createOrThrow(intent.getStringExtra(DONEE_NAME))
    }

    private val contentView: StoryOfGratitudeContentView by lazyFindView(ViewIds.storyOfGratitudeContent)

    /**
     * Set only by the Done handler, so onDestroy can skip a second closeFlow call.
     */
    private var flowClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityStoryOfGratitude)

        contentView.apply {
            setOnDoneClickListener {
                flowClosed = true
                navigationManager.closeFlow(this@StoryOfGratitudeActivity)
            }
            setDoneeName(doneeName.value)
            // The analytics event is posted before the request starts, so it is recorded even when
            // the submission later fails.
            onSubmitButtonListener = { story ->
                postAnalyticsEvent(AnalyticsEvent.StoryOfGratitudeSubmitted(doneeId, doneeName.value))
                startLifecycleTracker.launch {
                    // While the request runs, the button shows a loading state; on failure it is
                    // enabled again so the user can retry, and on success the result's message and
                    // title go to showStorySubmitted.
                    runInteraction(
                        interactorMethod = { submitStoryOfGratitudeInteractor.postStoryOfGratitude(doneeId, story.value) },
                        onStart = { contentView.showSubmitLoading() },
                        onFailure = {
                            contentView.enableSubmit()
                            false
                        }) {
                        navigationManager.showStorySubmitted(
                            this@StoryOfGratitudeActivity,
                            it.message,
                            it.title
                        )
                    }

                }
            }
        }
    }

    /**
     * Runs closeFlow when the activity is finishing, including back press and system finish,
     * unless the Done button's closeFlow already ran.
     */
    override fun onDestroy() {
        if (isFinishing && !flowClosed) navigationManager.closeFlow(this)
        super.onDestroy()
    }

    companion object {
        private const val DONEE_ID = "doneeId"
        private const val DONEE_NAME = "doneeName"

        /**
         * Both keys written here are the ones the lazy properties read back.
         */
        fun createIntent(context: Context, doneeId: String, doneeName: String): Intent {
            return Intent(context, StoryOfGratitudeActivity::class.java)
                .putExtra(DONEE_ID, doneeId)
                .putExtra(DONEE_NAME, doneeName)
        }
    }
}
