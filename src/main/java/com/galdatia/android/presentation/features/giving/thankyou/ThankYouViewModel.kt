/*
 * Drives the thank-you screen shown after a gift. Creating the model clears the store cache and
 * abandoned donations, then posts the user profile to analytics. load fetches the thanks info for
 * a gift on the io dispatcher, and onDataLoaded publishes it and the formatted amount on main
 * before flipping the loading and check-animation flags. onCheckAnimationStart later builds the
 * recognition cards from that info in cardOrder sequence. currentCardIndex and onCloseClicked post
 * per-card analytics, and onBackNavEvent picks where back navigation goes.
 */
package com.galdatia.android.presentation.features.giving.thankyou

import app.analytics.AnalyticsReporter
import app.analytics.PostUserProfileToAnalyticsUseCase
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galdatia.android.domain.data.thankyou.CardCogTier
import com.galdatia.android.domain.data.thankyou.CardProgress
import com.galdatia.android.domain.data.thankyou.CardThankYou
import com.galdatia.android.domain.data.thankyou.RecognitionCard
import com.galdatia.android.domain.data.thankyou.ThankYouInfo
import com.galdatia.android.domain.data.type.EngagementCard
import com.galdatia.android.presentation.base.mvvm.BaseViewModel
import coroutines.CoroutineDispatchers
import app.donation.usecase.ClearDonationUseCase
import analytics.AnalyticsEvent
import app.util.formatMoney
import garvivo.state.GarviVoStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.model.NavigationItem
import app.model.GivingResult
import app.usecase.screen.GetThanksInfoUseCase

@Keep
class ThankYouViewModel(private val getThanksInfoUseCase: GetThanksInfoUseCase,
                        garviVoCache: GarviVoStore,
                        clearAbandonedDonationUseCase: ClearDonationUseCase,
                        postUserProfileToAnalyticsUseCase:
                        PostUserProfileToAnalyticsUseCase,
                        postAnalyticsEventUseCase: AnalyticsReporter,
                        coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel(postAnalyticsEventUseCase, coroutineDispatchers) {

    val initialCardIndex = 0

    /**
     * Every assignment, even of the same value, posts a card-shown event for the new index.
     */
    var currentCardIndex: Int = 0
        set(value) {
            field = value
            cardShownAnalytics(value)
        }

    /**
     * Posts nothing until thankYouInfo is set, or when the card is not one of the three known
     * types. A missing cardEngagements gives a gift number of 0, and the count falls back to 0
     * when no list exists.
     */
    private fun cardShownAnalytics(ixCurrentCard: Int) {
        val thankYouInfoV = thankYouInfo.value
        if (thankYouInfoV != null) {
            val giftNumber: Long =
                thankYouInfoV.cardEngagements?.giftNumber ?: 0
            val currLevelColor = getLevelString()
            val currCardType = thankYouCards.value?.get(ixCurrentCard)

            if (currCardType is CardThankYou) {
                postAnalyticsEvent(
                    AnalyticsEvent.CardThankYouShown(
                        thankYouCards.value?.size ?: 0,
                        ixCurrentCard,
                        giftNumber.toInt(),
                        currLevelColor,
                        thankYouInfoV.donation
                    )
                )
            } else if (currCardType is CardProgress) {
                postAnalyticsEvent(
                    AnalyticsEvent.CardProgressShown(
                        thankYouCards.value?.size ?: 0,
                        ixCurrentCard,
                        giftNumber.toInt(),
                        currLevelColor,
                        thankYouInfoV.donation
                    )
                )
            } else if (currCardType is CardCogTier) {
                postAnalyticsEvent(
                    AnalyticsEvent.CardCogTierShown(
                        thankYouCards.value?.size ?: 0,
                        ixCurrentCard,
                        giftNumber.toInt(),
                        currLevelColor,
                        thankYouInfoV.donation
                    )
                )
            }
        }
    }


    /**
     * Returns "no_tier" when there is no homeDrp, and "base" when the corrected tier is null or
     * empty. Otherwise it returns the corrected tier itself; for example, a present homeDrp whose
     * correctedTier() gives "" yields "base".
     */
    private fun getLevelString(): String {
        val currLevelColor = if (thankYouInfo.value?.donorHome?.homeDrp == null) {
            "no_tier"
        } else {
            val levelString = thankYouInfo.value?.donorHome?.homeDrp?.drpTierInfo?.correctedTier()
            if (levelString.isNullOrEmpty()) "base" else levelString
        }
        return currLevelColor
    }

    val showCheckAnim = MutableLiveData(false)
    val loading = MutableLiveData(true)
    val thankYouInfo = MutableLiveData<ThankYouInfo>()
    /**
     * Starts as an empty list, so size reads give 0 before onCheckAnimationStart fills it.
     */
    val thankYouCards = MutableLiveData<List<RecognitionCard>>(emptyList())
    var formattedAmountString: MutableLiveData<String> = MutableLiveData()

    val onBackNavEvent: NavigationItem
        get() {
            // The impact-story destination needs both the flag and a non-null donee; if either is
            // missing the user goes home.
            val isShowImpactCard = thankYouInfo.value?.shouldAskForImpactStory ?: false
            val donee = thankYouInfo.value?.donee
            return if(isShowImpactCard && donee != null){
                NavigationItem.TrueImpactItem(donee)
            }else{
                NavigationItem.HomeItem()
            }
        }

    init {
        // Runs once per model, before any load, so the screen never sees stale store or donation
        // state from the giving flow.
        garviVoCache.clear()
        clearAbandonedDonationUseCase.clearDonations()
        viewModelScope.launch(coroutineDispatchers.io) {
            postUserProfileToAnalyticsUseCase()
        }
    }

    fun load(giftUuid: String) {
        // Set on the calling thread, which must be main, before the io fetch starts. Errors are
        // passed to handleError and leave loading as it is.
        loading.value = true
        viewModelScope.launch(coroutineDispatchers.io) {
            when(val result = getThanksInfoUseCase.invoke(giftUuid)) {
                is GivingResult.Error -> {
                    handleError(result)
                }
                is GivingResult.Success -> {
                    // Called from the io coroutine; onDataLoaded switches back to main itself, so
                    // LiveData values are only set on the main thread.
                    onDataLoaded(result.payload)
                }
            }
        }
    }

    fun onCheckAnimationStart() {
        // Runs on viewModelScope's default main dispatcher and waits CARD_ANIMATION_START_DELAY
        // first. If thankYouInfo, cardEngagements or cardOrder is null at that point, nothing
        // happens.
        viewModelScope.launch {
            delay(CARD_ANIMATION_START_DELAY)
            thankYouInfo.value?.let { thankYouInfoV ->
                thankYouInfoV.cardEngagements?.let { cardEngagements ->
                    cardEngagements.cardOrder?.let { cardEngagementsV ->
                        val cardsToAdd = mutableListOf<RecognitionCard>()
                        // A card whose payload is null is skipped, and UNKNOWN is only logged. So
                        // cardOrder [CARD_THANK_YOU, UNKNOWN, CARD_PROGRESS] with a null
                        // cardProgress yields a one-card list.
                        cardEngagementsV.forEach { cardType ->
                            when (cardType) {
                                EngagementCard.CARD_THANK_YOU -> {
                                    thankYouInfo.value?.cardEngagements?.cardThankYou?.let { cardToAdd ->
                                        cardsToAdd.add(cardToAdd)
                                    }
                                }
                                EngagementCard.CARD_PROGRESS -> {
                                    thankYouInfo.value?.cardEngagements?.cardProgress?.let { cardToAdd ->
                                        cardsToAdd.add(cardToAdd)
                                    }
                                }
                                EngagementCard.CARD_COG_TIER -> {
                                    thankYouInfo.value?.cardEngagements?.cardCogTier?.let { cardToAdd ->
                                        cardsToAdd.add(cardToAdd)
                                    }
                                }
                                EngagementCard.UNKNOWN -> {
                                    Logger.warn("recognition card type: $cardType not implemented!!")
                                }
                            }
                        }
                        // The whole list is replaced in one assignment, so observers get a single
                        // update.
                        thankYouCards.value = cardsToAdd
                        // Send analytics event for the current card.
                        if (currentCardIndex < cardsToAdd.size) {
                            cardShownAnalytics(currentCardIndex)
                        }
                    }
                }
            }
        }
    }

    fun onCloseClicked() {
        thankYouInfo.value?.let {
            // The close event is only posted when thankYouInfo exists and cards have been built.
            // onBackClicked still runs in every case.
            if (thankYouCards.value?.isNotEmpty() == true) {
                postAnalyticsEvent(
                    AnalyticsEvent.ThankYouCardClosed(
                        thankYouCards.value?.get(currentCardIndex),
                        it.donation
                    )
                )
            }
        }
        onBackClicked()
    }

    fun onDataLoaded(newThankYouInfo: ThankYouInfo) {
        viewModelScope.launch(coroutineDispatchers.main) {
            // Data and amount are set before the flags. Because setValue notifies observers right
            // away, anything reacting to showCheckAnim or loading already finds them set.
            thankYouInfo.value = newThankYouInfo
            formattedAmountString.value = newThankYouInfo.donation.amount.formatMoney()
            showCheckAnim.value = true
            loading.value = false
        }
    }

    /**
     * Delays are in milliseconds. CARD_ANIMATION_START_DELAY is the wait before cards are built in
     * onCheckAnimationStart.
     */
    companion object {
        const val SHOW_GIFT_AMOUNT_START_DELAY = 1800L
        const val CARD_ANIMATION_START_DELAY = 3400L
    }
}
