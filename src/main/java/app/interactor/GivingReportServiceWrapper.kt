/*
 * Stores a GivingReportService in a private property and exposes nothing else.
 */
package app.interactor

import app.report.GivingReportService

class GivingReportServiceWrapper(
    private val givingReportService: GivingReportService
) {
}
