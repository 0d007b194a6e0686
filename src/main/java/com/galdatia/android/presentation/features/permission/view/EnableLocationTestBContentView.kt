/*
 * Builds the variant of the enable-location screen that has a swipeable intro carousel. It
 * inflates IntroSlidesBinding into itself, attaches the click callbacks, loads three fixed slides
 * into the IntroSlidesPager, links the tab indicator to the pager, and plays an entrance animation
 * once, at construction. The slide listener handed to setIntroSlidesSlideListener is stored on the
 * pager, which calls it when the user reaches the second slide.
 */
package com.galdatia.android.presentation.features.permission.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.databinding.IntroSlidesBinding
import app.extensions.dpToPx
import resources.DrawableIds
import resources.StringIds
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import app.ui.getStringFromRes
import com.galdatia.android.presentation.features.permission.EnableLocationContentView

class EnableLocationTestBContentView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EnableLocationContentView(context, attributeSet, defStyleAttr) {

    /* region Public members */
    var binding: IntroSlidesBinding = IntroSlidesBinding.inflate(
        context.getLayoutInflater(), this, true
    )
    /* endregion */

    init {
        // The binding initializer runs first, so every view used by setUpListeners and
        // animateIntro already exists.
        setUpListeners()
    }

    /* region Inheritance methods */
    override fun setDismissButtonText(resId: Int) {
        binding.setLabel(getStringFromRes(resId))
    }

    override fun setIntroSlidesSlideListener(introSlidesSlideListener: () -> Unit) {
        // The pager keeps the callback and fires it only when slide index 1 is selected by
        // something other than auto-rotation.
        binding.introPager.introSlidesSlideListener = introSlidesSlideListener
    }
    /* endregion */

    /* region Private methods */
    private fun setUpListeners() {
        binding.bindToActivity(context)

        // In this variant the primary action enables location, with true passed on; the secondary
        // action dismisses.
        binding.setPrimaryClickListener {
            onEnableLocationClick()
        }

        binding.setSecondaryClickListener {
            onDismissClick()
        }

        // setup pager
        binding.introPager.setIntroSlides(getIntroSlides())
        // Linked after the slides are loaded, so the pager already holds its three pages when the
        // indicator attaches.
        binding.tabIndicator.setupWithViewPager(binding.introPager, true)

        // Large font scales drop the subtitle's top margin
        if (resources.configuration.fontScale >= 1.3f) {
            // The cast assumes the subtitle sits in a parent whose layout params carry margins,
            // and it throws ClassCastException otherwise.
            val layoutParams = binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            // Assigning the params back makes the view request a layout with the new zero margin.
            binding.subtitleText.layoutParams = layoutParams
        }

        animateIntro()
    }

    /**
     * Sets start states, then animates in two groups: the close button shrinks from 1.5x to 1x and
     * both headings slide up by the 100 dp offset over 0–700 ms, while the pager, indicator and
     * continue button fade in from 1000 ms to 1700 ms, after the headings have settled.
     */
    private fun animateIntro() {
        val position = resources.displayMetrics.dpToPx(100f)

        // closeButton is nullable on the binding, so each !! throws NullPointerException when the
        // view is absent.
        binding.closeButton!!.scaleX = 1.5f
        binding.closeButton!!.scaleY = 1.5f

        binding.subtitleText.translationY = position;
        binding.titleText.translationY = position

        binding.introPager.alpha = 0f
        binding.tabIndicator.alpha = 0f
        binding.continueButton.alpha = 0f

        binding.closeButton!!.animate()
            .setDuration(700)
            .scaleX(1f)
            .scaleY(1f)
            .start()

        binding.subtitleText.animate()
            .setDuration(700)
            .translationY(0f)
            .start()

        binding.titleText.animate()
            .setDuration(700)
            .translationY(0f)
            .start()

        binding.introPager
            .animate()
            .setStartDelay(1000)
            .setDuration(700)
            .alpha(1f)
            .start()

        binding.tabIndicator
            .animate()
            .setStartDelay(1000)
            .setDuration(700)
            .alpha(1f)
            .start()

        binding.continueButton
            .animate()
            .setStartDelay(1000)
            .setDuration(700)
            .alpha(1f)
            .start()
    }

    /**
     * Only resource ids are given here; the pager resolves the title and description ids to
     * strings in setIntroSlides.
     */
    private fun getIntroSlides() = listOf(
        IntroSlidesPager.IntroSlideData(
            icon = DrawableIds.introSlideIcon1,
            title = StringIds.introSlideTitle1,
            description = StringIds.introSlideDescription1
        ),
        IntroSlidesPager.IntroSlideData(
            icon = DrawableIds.introSlideIcon2,
            title = StringIds.introSlideTitle2,
            description = StringIds.introSlideDescription2
        ),
        IntroSlidesPager.IntroSlideData(
            icon = DrawableIds.introSlideIcon3,
            title = StringIds.introSlideTitle3,
            description = StringIds.introSlideDescription3
        )
    )

    private fun onEnableLocationClick() {
        // Passes true, unlike the A variant, which passes false.
        requireNotNull(enableLocationButtonListener).invoke(true)
    }

    private fun onDismissClick() {
        requireNotNull(dismissButtonListener).invoke()
    }
    /* endregion */
}
