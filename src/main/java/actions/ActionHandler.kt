package actions

/**
 * Receives the rank the donor picks in the giving summary's survey. Written from its callers
 * (GivingSummaryContentView, GivingHistoryBinding).
 */
interface ActionHandler {
    fun onRankSelected(rank: Int)
}
