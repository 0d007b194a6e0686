/*
 * Builds an UpdateRecurringProfileUseCase for a Kodein no-argument provider binding, handing it
 * the ReceiptUploader resolved from the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.ReceiptUploader
import recurring.UpdateRecurringProfileUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object UpdateRecurringProfileUseCaseProvider : Function1<NoArgBindingDI<*>, UpdateRecurringProfileUseCase> {
    /**
     * The uploader type comes from RecurringProfileReceiptUploaderToken; the null tag selects the
     * untagged binding, and a missing one makes Kodein throw.
     */
    override fun invoke(provider: NoArgBindingDI<*>) = UpdateRecurringProfileUseCase(
        receiptUploader = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(RecurringProfileReceiptUploaderToken().superType) as JVMTypeToken<ReceiptUploader>, ReceiptUploader::class.java), null),
    )
}
