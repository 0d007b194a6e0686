/*
 * Builds a receipt for one donation from its details, its donee, the donor's member entries and
 * the donor's image. The member list is requested concurrently at the start, while the donation
 * details and then the donee are fetched one after the other. The first error is returned, retyped
 * to the receipt result.
 */
package app.donation.usecase

import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.model.GivingResult
import com.galdatia.android.domain.data.donation.DonationReceipt
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetDonationReceiptUseCase(
    private val donorRepository: DonorRepository,
    private val doneeRepository: DoneeApi,
    private val donationRepository: DonationRepository
) {

    suspend fun getDonationReceipt(donationId: Long): GivingResult<DonationReceipt> {
        return coroutineScope {
            // Started early so the member fetch overlaps the two lookups below; it is awaited only
            // if the donee uses member IDs.
            val memberListDeferred = async { doneeRepository.getDoneeMembers() }

            val donation = when (val donationDetails = donationRepository.getDonationDetails(donationId)) {
                is GivingResult.Success -> donationDetails.payload
                is GivingResult.Error -> return@coroutineScope donationDetails.retype()
            }

            val donee = when (val doneeResult = doneeRepository.getDonee(donation.doneeId)) {
                is GivingResult.Success -> doneeResult.payload
                is GivingResult.Error -> return@coroutineScope doneeResult.retype()
            }

            // When the donee doesn't use member IDs, the member list result is never read, so its
            // error cannot fail the receipt, and donorMemberId ends up null.
            val memberMap = if (donee.isUsingMemberId) {
                when (val memberList = memberListDeferred.await()) {
                    is GivingResult.Success -> memberList.payload
                    is GivingResult.Error -> return@coroutineScope memberList.retype()
                }
            } else {
                emptyList()
            }

            GivingResult.Success(
                DonationReceipt(
                    donationDetails = donation,
                    donee = donee,
                    doneeSupportsMemberId = donee.isUsingMemberId,
                    donorMemberId = memberMap.find { member -> member.doneeId == donee.id }?.memberId,
                    donorImageUrl = donorRepository.getDonor()?.imageUrl
                )
            )
        }
    }
}
