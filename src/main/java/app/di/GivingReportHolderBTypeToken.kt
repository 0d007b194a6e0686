/*
 * Captures GivingReportServiceWrapper, imported under the alias GivingReportHolderB, as this
 * token's superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GivingReportServiceWrapper as GivingReportHolderB
import org.kodein.type.TypeReference

internal class GivingReportHolderBTypeToken : TypeReference<GivingReportHolderB>()
