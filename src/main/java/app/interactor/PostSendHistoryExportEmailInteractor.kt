package app.interactor

import app.report.GivingReportService
import app.result.Result
import app.model.GivingResult

class PostSendHistoryExportEmailInteractor(
    private val givingReportService: GivingReportService,
    private val interactorFacilitator: InteractorFacilitator,
) {
    suspend fun sendHistoryExportEmail(year: Int): Result<String> {
        return interactorFacilitator.facilitate(PostSendHistoryExportEmailInteractor::class.java.simpleName) {
            // The year goes out as its decimal string here, but as an Int in
            // handlePromptedAnnualSummaryEmailRequest.
            when (val sendExportResult = givingReportService.fetchAnnualSummary(year.toString())) {
                is GivingResult.Error -> {
                    Result.Failure(sendExportResult.message)
                }
                is GivingResult.Success -> {
                    Result.Success(sendExportResult.payload)
                }
            }
        }
    }

    suspend fun sendAnnualSummaryEmailRequest(year: Int): Result<String> {
        // This reuses the same facilitate tag as sendHistoryExportEmail(), so both requests run under one name.
        return interactorFacilitator.facilitate(PostSendHistoryExportEmailInteractor::class.java.simpleName) {
            when (val result = givingReportService.handlePromptedAnnualSummaryEmailRequest(year)) {
                is GivingResult.Error -> Result.Failure(result.message)
                is GivingResult.Success -> Result.Success(result.payload)
            }
        }
    }
}
