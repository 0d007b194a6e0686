/*
 * Holds the database, sync source, report service and interactor facilitator as private
 * constructor properties for invite code.
 */
package app.interactor

import app.cache.local.AppDatabase
import app.callbacks.AsyncSource
import app.report.GivingReportService

class InviteDependencies(
    private val database: AppDatabase,
    private val syncManager: AsyncSource,
    private val givingReportService: GivingReportService,
    private val interactorFacilitator: InteractorFacilitator
)
