/*
 * Captures ReceiptUploader as the lookup type for UpdateRecurringProfileUseCaseProvider's uploader
 * dependency.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.ReceiptUploader
import org.kodein.type.TypeReference

internal class RecurringProfileReceiptUploaderToken : TypeReference<ReceiptUploader>()
