/*
 * Inflates SupportLinkListItemBinding through DataBindingUtil, then checks that labelText follows
 * the text variable. It sets the variable first through the generated setter, then through
 * setVariable with the variable id.
 */
package app.databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportLinkListItemBindingTest {
    @Test
    fun theLabelShowsTheTextVariableAndFollowsAChange() {
        // The app's theme, which Material views need, as an activity gives it.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), com.galdatia.android.R.style.Theme_App)
        // Through DataBindingUtil and the app's mapper, as the screens inflate their layouts.
        val binding = DataBindingUtil.inflate<SupportLinkListItemBinding>(LayoutInflater.from(context), resources.LayoutIds.VIEW_TOAST, null, false)

        binding.setText("Contact us")
        // Bindings apply lazily. This pushes the value into the view before the assertion reads
        // it.
        binding.executePendingBindings()
        assertEquals("Contact us", binding.labelText.text.toString())

        // setVariable with the generated id must reach the same field as setText, so the label
        // changes on the next pass.
        binding.setVariable(resources.BindingVariables.text, "Frequently asked questions")
        binding.executePendingBindings()
        assertEquals("Frequently asked questions", binding.labelText.text.toString())
    }
}
