/*
 * Captures GivingReportServiceWrapper as superType, matching GivingReportHolderBTypeToken; the
 * alias changes no type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GivingReportServiceWrapper as GivingReportHolderB
import org.kodein.type.TypeReference

internal class GivingReportHolderBTypeToken2 : TypeReference<GivingReportHolderB>()
