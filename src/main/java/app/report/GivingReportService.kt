package app.report

import app.model.GivingResult

/**
 * Asks the server to email a year's giving report; written from its implementation
 * (PeriodicGivingReportService) and its callers (PostSendHistoryExportEmailInteractor).
 */
interface GivingReportService {
    suspend fun handlePromptedAnnualSummaryEmailRequest(savedYear: Int): GivingResult<String>

    suspend fun fetchAnnualSummary(year: String): GivingResult<String>
}
