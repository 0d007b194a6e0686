/*
 * Drives the wallet screen: it inflates its layout in init, then exposes calls that fill the
 * payment instrument list, fade the main container, the empty state and the add-card text in or
 * out, show a success toast and wire click handlers. Child views are looked up lazily by id on
 * first use, so they resolve only against the inflated layout. Bottom bar tab selections are
 * forwarded to onNavigationTabClick, and the delete, set-preferred and update-expired callbacks
 * are handed to the list's walletAdapter.
 */
package com.galdatia.android.presentation.features.profile.wallet

import GeneratedResources.LayoutIds
import GeneratedResources.StringIds
import GeneratedResources.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.fadeIn
import app.ui.fadeOutAndHide
import com.galdatia.android.domain.data.payment.PaymentInstrument
import com.galdatia.android.presentation.features.profile.view.PaymentInstrumentView
import com.galdatia.android.presentation.features.profile.view.PaymentInstrumentsRecyclerView
import com.galdatia.android.presentation.general.view.ToastView
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import navigation.BackNavigable
import app.extensions.inflate2 as inflateLayout

class WalletContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Uses findViewById with a cast, so the view with this id must implement BackNavigable; a
     * missing view makes the cast throw on first use.
     */
    private val backNavigation: BackNavigable by lazy {
        findViewById<View>(ViewIds.walletBackNavigation) as BackNavigable
    }
    /**
     * requireViewById throws when no child has the id, so a bad id fails on first access instead
     * of giving null.
     */
    private val mainWalletContainerView: View by lazy { requireViewById<View>(ViewIds.walletMainContainer) }
    private val paymentInstrumentsRecyclerView: PaymentInstrumentsRecyclerView by lazy {
        requireViewById<PaymentInstrumentsRecyclerView>(ViewIds.walletPaymentInstruments)
    }
    private val emptyWalletView: View by lazy { requireViewById<View>(ViewIds.walletEmptyView) }
    private val emptyViewAddNewCardBtn: BaseButton by lazy { requireViewById<BaseButton>(ViewIds.walletEmptyAddNewCardButton) }
    private val addNewCardText: TextView by lazy { requireViewById<TextView>(ViewIds.walletAddNewCardText) }
    private val bottomNavigationBar: BottomNavigationBar by lazy { requireViewById<BottomNavigationBar>(ViewIds.walletBottomNavigationBar) }
    private val successToastView: ToastView by lazy { requireViewById<ToastView>(ViewIds.successToastView) }

    /**
     * Read when a tab is selected, so it may be set after construction; while it is null, tab
     * events are dropped.
     */
    var onNavigationTabClick: ((BottomNavigationBar.Tab) -> Unit)? = null

    init {
        // Must run first: the lazy lookups, including the bottom bar just below, need the inflated
        // children.
        inflateLayout(LayoutIds.walletContentView)
        bottomNavigationBar.onTabSelectedListener = { tab ->
            onNavigationTabClick?.invoke(tab)
        }
    }

    fun setPaymentInstruments(paymentInstruments: List<PaymentInstrument>) {
        paymentInstrumentsRecyclerView.setData(paymentInstruments)
    }

    fun hideWalletContent() {
        // Hides the main container and the add-card text but leaves the empty view as it is.
        mainWalletContainerView.fadeOutAndHide()
        addNewCardText.fadeOutAndHide()
    }

    fun setOnEmptyAddNewCardClickListener(listener: () -> Unit) {
        // The wrapper drops the clicked View, so the listener takes no arguments.
        emptyViewAddNewCardBtn.setOnClickListener { listener() }
    }

    fun setOnAddNewCardTextClickListener(listener: () -> Unit) {
        addNewCardText.setOnClickListener { listener() }
    }

    fun setOnBackNavigationClickListener(listener: () -> Unit) {
        backNavigation.setOnBackClickListener { listener() }
    }

    fun showSuccessToast() {
        // The toast text comes from a string resource and is shown through showFor.
        successToastView.showFor(context.getString(StringIds.walletSuccessToastMessage))
    }

    fun setAddNewCardTextVisible(visible: Boolean) {
        // True fades the text in; false fades it out and hides it.
        if (visible) addNewCardText.fadeIn() else addNewCardText.fadeOutAndHide()
    }

    fun setEmptyWalletVisible(visible: Boolean) {
        if (visible) emptyWalletView.fadeIn() else emptyWalletView.fadeOutAndHide()
    }

    fun setMainWalletVisible(visible: Boolean) {
        if (visible) mainWalletContainerView.fadeIn() else mainWalletContainerView.fadeOutAndHide()
    }

    /** Set listener for payment instrument deletion. */
    fun setOnDeletePaymentAccount(
        onDeletePaymentInstrument: (view: PaymentInstrumentView, paymentInstrument: PaymentInstrument) -> Unit
    ) {
        // Set directly on the list's walletAdapter; each call replaces the listener set before.
        paymentInstrumentsRecyclerView.walletAdapter.onDeleteListener = onDeletePaymentInstrument
    }

    /** Set listener for setting preferred payment instrument. */
    fun setOnSetPreferredPaymentAccount(onSetPreferredPaymentInstrument: (PaymentInstrument) -> Unit) {
        paymentInstrumentsRecyclerView.walletAdapter.onSetPreferredListener = onSetPreferredPaymentInstrument
    }

    /** Set listener for updating expired payment instrument. */
    fun setOnUpdateExpiredPaymentAccount(onUpdateExpiredPaymentAccount: (paymentInstrument: PaymentInstrument) -> Unit) {
        paymentInstrumentsRecyclerView.walletAdapter.onUpdateExpiredCardListener = onUpdateExpiredPaymentAccount
    }
}
