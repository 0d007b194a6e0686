/*
 * Acts as the creation function of a no-argument Kodein binding: it resolves one FeatureRepository
 * from the container and passes it to the AbandonedDonationEligibility constructor, returning the
 * result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.FeatureRepository
import app.donation.usecase.AbandonedDonationEligibility
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object AbandonedDonationEligibilityProvider : (NoArgBindingDI<Any>) -> AbandonedDonationEligibility {
    override fun invoke(provider: NoArgBindingDI<Any>): AbandonedDonationEligibility {
        // The token's superType gives the full generic type and the class gives the raw type; the
        // null tag asks for the untagged binding.
        val dep0 = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(AbandonedDonationEligibilityFeatureRepositoryToken().superType) as JVMTypeToken<FeatureRepository>, FeatureRepository::class.java), null)
        return AbandonedDonationEligibility(dep0)
    }
}
