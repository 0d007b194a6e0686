/*
 * Captures GivingReportService as superType for WrapperProvider's single dependency lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.report.GivingReportService
import org.kodein.type.TypeReference

internal class WrapperProviderArg1Token : TypeReference<GivingReportService>()
