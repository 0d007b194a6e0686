/*
 * Backs the intro pager with an in-memory slide list. Each position gets a freshly inflated
 * SmallLabelItemBinding that shows the slide's icon, title and description. The inflated root view
 * is also the page key, which isViewFromObject compares and destroyItem removes. setSlides
 * replaces the whole list and notifies the pager, so the count and pages always follow the latest
 * call.
 */
package com.galdatia.android.presentation.features.permission.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import app.databinding.SmallLabelItemBinding
import app.ui.getLayoutInflater

class IntroSlidesAdapter: PagerAdapter() {

    /* region Data definition */
    data class IntroSlide(
        @DrawableRes val icon: Int,
        val title: String,
        var description: String
    )
    /* endregion */

    /* region Initialization */
    private val slides = ArrayList<IntroSlide>()
    /* endregion */

    /* region Inheritance methods */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * An empty list gives zero pages, so instantiateItem is never asked for a position.
     */
    override fun getCount(): Int = slides.size

    override fun getPageTitle(position: Int): CharSequence? {
        return slides[position].title
    }

    /**
     * Inflates with attach set to false and then adds the root by hand, so the same view serves as
     * the page and the returned key that destroyItem later removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val introSlide = slides[position]
        val inflater = container.context.getLayoutInflater()
        val binding = SmallLabelItemBinding.inflate(inflater, container, false)
        container.addView(binding.getRoot())

        binding.icon.setImageResource(introSlide.icon)
        binding.valueText.text = introSlide.title
        binding.label.text = introSlide.description

        return binding.getRoot()
    }

    /**
     * Each page takes 88% of the pager width, leaving 12% for the edge of the neighbouring page.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.88f
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
    /* endregion */

    /* region Public methods */
    fun setSlides(introSlides: List<IntroSlide>) {
        // Clearing and refilling under the lock keeps other code synchronized on this list from
        // seeing a half-replaced set; the notify call stays inside so the pager is told only after
        // the full new list is in place.
        synchronized(slides) {
            slides.clear()
            slides.addAll(introSlides)
            notifyDataSetChanged()
        }
    }
    /* endregion */
}
