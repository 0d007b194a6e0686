@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.report.GivingReportService
import org.kodein.type.TypeReference

/**
 * Captures GivingReportService as superType for QuadProvider's third dependency lookup.
 */
internal class QuadProviderArg3Token : TypeReference<GivingReportService>()
