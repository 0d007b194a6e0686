/*
 * Drives the home screen list: each HomeModule in the adapter's list becomes one row whose view
 * type is the ordinal of its moduleType, and onCreateViewHolder maps that ordinal back to a
 * HomeModuleType to pick a view holder subclass and inflate its binding. Each holder's bind casts
 * the module to the one subclass it expects, then pushes its data and callbacks into the binding,
 * a web view or a nested RecyclerView adapter. User actions go back through the lambdas and
 * functions each module carries, so the adapter holds no listener of its own. The row list is
 * replaced wholesale by updateModules and read as a copy through getModules.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonListBinding
import app.databinding.CardListItemBinding
import app.databinding.DonorCardBinding
import app.databinding.EmptyBinding
import app.databinding.EngagementCardBinding
import app.databinding.EngagementHomeBinding
import app.databinding.HomeDrpBinding
import app.databinding.HomeHeaderBinding
import app.databinding.PaymentMethodsBinding
import app.databinding.RecyclerListBinding3 as RecentGiftsBinding
import app.databinding.RecyclerListBinding4 as TrendingCausesBinding
import app.databinding.WebContentBinding
import app.donee.list.DoneeListAdapter
import app.home.module.BannerWebViewClient
import app.home.module.DismissBannerBridge
import app.home.module.FavoritesAdapter
import app.home.module.HomeModule
import app.trending.TrendingCauseAdapter
import app.ui.gone
import app.ui.getLayoutInflater
import app.ui.setVisibleIf
import recentgifts.RecentGiftsAdapter
import homemodule.HomeModuleType
import resources.R
import com.fullstory.FS
import com.galdatia.android.presentation.extensions.addHorizontalDivider
import com.galdatia.android.presentation.extensions.addVerticalDivider
import com.galdatia.android.presentation.extensions.setHorizontal
import com.galdatia.android.presentation.extensions.setVertical

class HomeModulesAdapter : RecyclerView.Adapter<HomeModulesAdapter.HomeViewHolder>() {

    /**
     * Backing list for every row, where position n in the RecyclerView is modules[n]. It changes
     * only through updateModules, which locks on it.
     */
    private val modules = arrayListOf<HomeModule>()

    /**
     * toList returns a copy, so callers can't change the rows behind the adapter, and later
     * updateModules calls don't alter a list already handed out.
     */
    fun getModules() = modules.toList()

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        // The holder was created for this position's view type, so the cast in bind succeeds only
        // if each module's moduleType agrees with its class. A mismatch throws ClassCastException
        // inside bind.
        holder.bind(modules[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        // viewType is the ordinal from getItemViewType, so values()[viewType] recovers the same
        // enum constant. For example, a HeaderModule row reports HEADER.ordinal and lands in the
        // HEADER branch. The when has no else, so every HomeModuleType constant needs a branch
        // here.
        return when (HomeModuleType.values()[viewType]) {
            HomeModuleType.STATUS_BAR_PLACEHOLDER -> StatusBarViewHolder(
                binding = EmptyBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.DONOR_RECOGNITION_PROGRAM -> DrpViewHolder(
                binding = EngagementCardBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.DYNAMIC_BANNERS -> DynamicBannerViewHolder(
                binding = WebContentBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.FAVORITES -> FavoritesViewHolder(
                binding = PaymentMethodsBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.HEADER -> HeaderViewHolder(
                binding = HomeHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.ENABLE_LOCATION -> EnableLocationViewHolder(
                binding = DonorCardBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.NEARBY_ORGS -> NearbyOrgsViewHolder(
                binding = ButtonListBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.PLACE_OF_WORSHIP -> PlaceOfWorshipViewHolder(
                binding = CardListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            // Shares the holder and layout with PLACE_OF_WORSHIP, so modules of this type must
            // also be PlaceOfWorshipModule instances.
            HomeModuleType.SUGGESTED_PLACE_OF_WORSHIP -> PlaceOfWorshipViewHolder(
                binding = CardListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.RECENT_GIFTS -> RecentGiftsViewHolder(
                binding = RecentGiftsBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            HomeModuleType.TRENDING_CAUSES -> TrendingCausesViewHolder(
                binding = TrendingCausesBinding.inflate(parent.getLayoutInflater(), parent, false)
            )
            // Unknown types get a bare View instead of an inflated layout. EmptyViewHolder passes
            // it to gone() and binds nothing.
            HomeModuleType.UNKNOWN -> EmptyViewHolder(view = View(parent.context))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateModules(newModules: List<HomeModule>) {
        // Clears and refills the list while locked on the list itself. notifyDataSetChanged makes
        // the RecyclerView rebind every visible row, which is why the lint warning is suppressed.
        synchronized(modules) {
            modules.clear()
            notifyDataSetChanged()
            modules.addAll(newModules)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = modules.size

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder decodes exactly this encoding,
        // so the two must change together.
        return modules[position].moduleType.ordinal
    }

    /**
     * Base for every row holder. bind receives the row's module, and each subclass casts it to the
     * one module subclass it handles.
     */
    abstract class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(homeModule: HomeModule)
    }

    class StatusBarViewHolder(binding: EmptyBinding) : HomeViewHolder(binding.root) {

        /**
         * Nothing to bind, because the row is just the inflated EmptyBinding layout.
         */
        override fun bind(homeModule: HomeModule) {
        }
    }

    class DrpViewHolder(private val binding: EngagementCardBinding) :
        HomeViewHolder(binding.root) {

        override fun bind(homeModule: HomeModule) {
            val drpModule = homeModule as HomeModule.DRPModule

            binding.setResponse(drpModule.drpEngagement)
            binding.setOnClickListener(View.OnClickListener { onHomeCardClick(drpModule, it) })

            // Holders are recycled, so the child inflated by a previous bind is removed before a
            // fresh one is added. Without this, each rebind would stack another card.
            binding.card.removeAllViews()

            // A null anywhere along the chain yields false, which selects the engagement layout in
            // the else branch.
            val showDrpProgress = drpModule
                .drpEngagement
                .donorHome
                ?.homeDrp
                ?.yearProgress
                ?.isRetainedTierLevelAvailable() ?: false

            // The year progress card replaces the engagement card once a retained tier level exists
            if (showDrpProgress) {
                // This layout gets the home data, the full engagement response and the donor, and
                // its click goes to onDrpCardClick.
                val homeDrpBinding = HomeDrpBinding.inflateView(
                    binding.card.getLayoutInflater(),
                    binding.card,
                    false
                )
                homeDrpBinding.setHomeDrp(drpModule.drpEngagement.donorHome?.homeDrp)
                homeDrpBinding.setEngagementResponse(drpModule.drpEngagement)
                homeDrpBinding.setDonor(drpModule.donor)
                homeDrpBinding.setClickListener(View.OnClickListener { onDrpCardClick(drpModule, it) })
                binding.card.addView(homeDrpBinding.root)
            } else {
                val donorEngagementViewBinding = EngagementHomeBinding.inflate(
                    binding.card.getLayoutInflater(),
                    binding.card,
                    false
                )
                donorEngagementViewBinding.setEngagement(drpModule.drpEngagement)
                donorEngagementViewBinding.setDonor(drpModule.donor)
                donorEngagementViewBinding.setRootClickListener(View.OnClickListener {
                    onProgressBadgeClick(drpModule, it)
                })

                val urlBadge = drpModule
                    .drpEngagement
                    .donorHome
                    ?.homeDrp
                    ?.drpTierInfo
                    ?.badgeUrl
                // Trace: a null or zero-length badgeUrl gives hideDrpCases true and showDrpCases
                // false. The icon, first, banner and balance views then take the hidden state and
                // the footer the shown one. A non-empty badgeUrl flips all of them.
                val hideDrpCases = urlBadge.isNullOrEmpty()
                val showDrpCases = !hideDrpCases

                if (showDrpCases) {
                    // The width is in pixels and is set on a freshly inflated layout, so a holder
                    // recycled from the other case never carries this width over.
                    donorEngagementViewBinding
                        .divider
                        .layoutParams
                        .width = 5
                }

                donorEngagementViewBinding.iconImage.setVisibleIf(showDrpCases)
                donorEngagementViewBinding.firstImage.setVisibleIf(showDrpCases)
                donorEngagementViewBinding.bannerImage.setVisibleIf(showDrpCases)

                // True only when progressBadgeUrl exists and has at least one character; a null
                // step or a zero-length string gives false. It depends on yearProgress,
                // independently of badgeUrl above.
                val showDrpAvatar = drpModule
                    .drpEngagement
                    .donorHome
                    ?.homeDrp
                    ?.yearProgress
                    ?.progressBadgeUrl
                    ?.isEmpty()
                    ?.not() ?: false
                donorEngagementViewBinding.avatarImage.setVisibleIf(showDrpAvatar)

                donorEngagementViewBinding.balanceSection.root.setVisibleIf(showDrpCases)
                donorEngagementViewBinding.footerSection.root.setVisibleIf(hideDrpCases)

                binding.card.addView(donorEngagementViewBinding.root)
            }
        }

        /**
         * All three click handlers forward to module.onClicked and ignore the view. Every tap on
         * this row therefore has the same effect, whichever layout was chosen.
         */
        private fun onHomeCardClick(module: HomeModule.DRPModule, view: View) {
            module.onClicked()
        }

        private fun onDrpCardClick(module: HomeModule.DRPModule, view: View) {
            module.onClicked()
        }

        private fun onProgressBadgeClick(module: HomeModule.DRPModule, view: View) {
            module.onClicked()
        }
    }

    class DynamicBannerViewHolder(private val binding: WebContentBinding) :
        HomeViewHolder(binding.root) {

        @SuppressLint("SetJavaScriptEnabled")
        override fun bind(homeModule: HomeModule) {
            val bannerModule = homeModule as HomeModule.BannerModule
            val banner = bannerModule.banner

            binding.webView.apply {
                // clearCache(true) also drops the WebView's disk cache, and it runs before the URL
                // is loaded below.
                if (bannerModule.shouldClearCache) {
                    clearCache(true)
                }

                // JavaScript must be on for the page to reach the bridge registered as "Android".
                // When the page calls it, onDismissBanner receives the banner's closeEventTag.
                settings.javaScriptEnabled = true
                addJavascriptInterface(
                    DismissBannerBridge { bannerModule.onDismissBanner(banner.closeEventTag) },
                    "Android"
                )

                // Both flags are read once and handed to BannerWebViewClient at bind time, so a
                // later change on the module takes effect only after a rebind.
                val dismissibleAfterViewing = banner.isDismissibleAfterViewing
                val canDismiss = bannerModule.isReadyToDismiss
                FS.setWebViewClient(
                    this,
                    BannerWebViewClient(
                        dismissibleAfterViewing,
                        canDismiss,
                        {
                            // The loaded page can change the row's needed height, so the row root
                            // is asked to re-measure before the module is told that loading
                            // finished.
                            binding.root.requestLayout()
                            bannerModule.onFinishedLoading(it)
                        },
                        {
                            bannerModule.onSelectBanner(it)
                        }
                    )
                )
                // Registers the web view with FS after its client is installed and before loadUrl
                // starts the page.
                FS.trackWebView(this)
                loadUrl(banner.url)
            }
        }
    }

    class NearbyOrgsViewHolder(private val binding: ButtonListBinding) :
        HomeViewHolder(binding.root) {

        /**
         * The adapter is created once per holder and attached in init, so bind only swaps
         * callbacks and items instead of rebuilding the nested list.
         */
        private val adapter: DoneeListAdapter by lazy { DoneeListAdapter() }

        init {
            binding.itemList.apply {
                setVertical()
                addVerticalDivider(R.drawable.divider_vertical)
                adapter = this@NearbyOrgsViewHolder.adapter
            }
        }

        override fun bind(homeModule: HomeModule) {
            val nearbyOrgsModule = homeModule as HomeModule.NearbyOrgModule

            binding.setViewModel(nearbyOrgsModule)
            // Callbacks are reassigned on every bind because a recycled holder may previously have
            // shown a different NearbyOrgModule.
            adapter.apply {
                onItemClick = nearbyOrgsModule.onItemClick
                onGiveClick = nearbyOrgsModule.onGiveButtonClick
                replaceItems(nearbyOrgsModule.items)
            }
        }
    }

    class HeaderViewHolder(private val binding: HomeHeaderBinding) :
        HomeViewHolder(binding.getRoot()) {

        override fun bind(homeModule: HomeModule) {
            binding.setViewModel(homeModule as HomeModule.HeaderModule)
        }
    }

    class EnableLocationViewHolder(private val binding: DonorCardBinding) :
        HomeViewHolder(binding.root) {

        override fun bind(homeModule: HomeModule) {
            val enableLocationModule = homeModule as HomeModule.EnableLocationModule

            // The whole module is handed to the layout as its item, so the layout's bindings read
            // fields and handlers straight from EnableLocationModule.
            binding.setItem(enableLocationModule)
        }
    }

    class PlaceOfWorshipViewHolder(private val binding: CardListItemBinding) :
        HomeViewHolder(binding.root) {

        override fun bind(homeModule: HomeModule) {
            binding.setModel(homeModule as HomeModule.PlaceOfWorshipModule)
        }
    }

    class FavoritesViewHolder(private val binding: PaymentMethodsBinding) :
        HomeViewHolder(binding.root) {

        private val adapter: FavoritesAdapter by lazy { FavoritesAdapter() }

        init {
            binding.recyclerView.apply {
                setHorizontal()
                addHorizontalDivider(R.drawable.divider_smoke)
                adapter = this@FavoritesViewHolder.adapter
            }
        }

        override fun bind(homeModule: HomeModule) {
            val favoritesModule = homeModule as HomeModule.FavoritesModule
            binding.setViewModel(favoritesModule)

            adapter.apply {
                // Items and both click callbacks are replaced on each bind, since the holder may
                // be reused for another FavoritesModule.
                submitFavorites(favoritesModule.items)

                onItemClick = favoritesModule.onItemClick
                onItemGiveClick = favoritesModule.onItemGiveClick
            }
        }
    }

    class RecentGiftsViewHolder(private val binding: RecentGiftsBinding) :
        HomeViewHolder(binding.root) {

        private val adapter by lazy { RecentGiftsAdapter() }

        init {
            binding.recyclerView.apply {
                setHorizontal()
                addHorizontalDivider(R.drawable.divider_pearl)
                adapter = this@RecentGiftsViewHolder.adapter
            }
        }

        override fun bind(homeModule: HomeModule) {
            val recentGiftsModule = homeModule as HomeModule.RecentGiftsModule

            adapter.submitItems(recentGiftsModule.items)
            adapter.onItemClick = recentGiftsModule.onItemClick
            binding.setViewModel(recentGiftsModule)

            // Worked example: horizontalMargin 16 and topMargin 8 give left 16, top 8, right 16
            // and bottom 0, all in pixels. Reassigning layoutParams makes the title lay out again
            // with these margins.
            val params: ConstraintLayout.LayoutParams =
                binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(recentGiftsModule.horizontalMargin, recentGiftsModule.topMargin, recentGiftsModule.horizontalMargin, 0)
            binding.titleText.layoutParams = params
        }
    }

    /**
     * binding is used only in init to set up the nested list, so it is not kept as a property.
     */
    class TrendingCausesViewHolder(binding: TrendingCausesBinding) :
        HomeViewHolder(binding.root) {

        private val adapter by lazy { TrendingCauseAdapter() }

        init {
            binding.recyclerView.apply {
                setHorizontal()
                addHorizontalDivider(R.drawable.divider_ghost)
                adapter = this@TrendingCausesViewHolder.adapter
            }
        }

        override fun bind(homeModule: HomeModule) {
            val trendingCausesModule = homeModule as HomeModule.TrendingCauseModule

            adapter.apply {
                // The cause and see-more callbacks are set before submitItems, so the new items
                // are handed over only after this module's handlers are in place.
                onCauseClick = trendingCausesModule.onItemClick
                onSeeMoreClick = trendingCausesModule.onViewMoreClick
                submitItems(trendingCausesModule.items)
            }
        }
    }

    class EmptyViewHolder(private val view: View) : HomeViewHolder(view) {

        init {
            // The view is passed to gone() once at creation. bind never touches it, so it keeps
            // that state whatever module arrives.
            view.gone()
        }

        override fun bind(homeModule: HomeModule) {
        }
    }
}
