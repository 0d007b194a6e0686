/*
 * Shows the support options and opens the page behind each one. SupportFragmentViewModel turns
 * taps into navigation items, navigate maps each item to a URL from string resources, and openUrl
 * hands that URL to the navigation manager with the host activity. Facebook first tries the app
 * link, and rating goes through the in-app review service before the rate-app URL.
 */
package com.galdatia.android.presentation.features.profile.support.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SupportFragmentBinding
import app.navigation.model.NavigationItem
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment
import resources.R
import com.galdatia.android.domain.service.InAppReviewService
import app.ui.getPackageInfoCompat
import kotlinx.coroutines.launch
import org.kodein.di.instance

@SuppressLint("UseRequireInsteadOfGet")
class SupportFragment : BaseDataBindingFragment<SupportFragmentBinding, SupportFragmentViewModel>() {

    override val layoutId: Int = R.layout.fragment_support

    override val viewModel: SupportFragmentViewModel by viewModels { viewModelFactory }
    private val inAppReviewService: InAppReviewService by di.instance(arg = this)


    /**
     * The URLs are lazy so getString runs on first use, when the fragment is attached; reading
     * them during construction would fail with no context.
     */
    private val faqUrl by lazy {
        getString(R.string.support_faq)
    }
    private val contactUrl by lazy {
        getString(R.string.support_contact)
    }
    private val tosUrl by lazy {
        getString(R.string.support_tos)
    }
    private val rateAppUrl by lazy {
        getString(R.string.support_rate_app)
    }
    private val facebookPackageName by lazy { getString(R.string.support_facebook_package_name) }
    private val facebookUrl by lazy { getString(R.string.support_facebook_url) }
    private val facebookAppUrl by lazy { getString(R.string.support_facebook_app_url) }

    // Uses the app link when the Facebook app is installed, otherwise the web page.
    private fun openFacebookPage() {
        // Any exception from the package lookup, or from opening the app link, falls back to the
        // web URL.
        try {
            requireContext().getPackageInfoCompat(facebookPackageName)
            openUrl(facebookAppUrl)
        } catch (e: Exception) {
            openUrl(facebookUrl)
        }
    }

    private fun showRateApp() {
        // Runs in the fragment's lifecycleScope, so the review request is cancelled once the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            // The review service calls back to open the rate-app URL.
            inAppReviewService.requestReview {
                openUrl(rateAppUrl)
            }
        }
    }

    private fun openUrl(url: String) {
        // requireActivity throws when the fragment is not attached to an activity.
        navigationManager.showRecurringGiving(requireActivity(), url)
    }

    companion object {

        fun newInstance(): SupportFragment = SupportFragment()
    }

    override fun initViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun navigate(navEvent: NavigationItem) {
        when (navEvent) {
            is NavigationItem.FacebookItem -> {
                openFacebookPage()
            }
            is NavigationItem.RateAppItem -> {
                showRateApp()
            }
            is NavigationItem.ContactSupportItem -> {
                openUrl(contactUrl)
            }
            is NavigationItem.FaqItem -> {
                openUrl(faqUrl)
            }
            is NavigationItem.TermsOfServiceItem -> {
                openUrl(tosUrl)
            }
            else -> super.navigate(navEvent)
        }
    }

}
