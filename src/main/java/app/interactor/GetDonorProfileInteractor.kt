/*
 * Streams the locally cached donor profile to a caller as a channel of states. getChannel first
 * asks DonorRepository to refresh the donor. It then starts a producer in the caller's scope that
 * watches the local donor query and sends a LoadedProfileState for each donor row it sees. When
 * the row is missing, the producer tries a server fetch and sends EmptyProfileState only if that
 * fetch does not succeed.
 */
package app.interactor

import app.result.Result
import app.model.GivingResult
import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.cache.local.toBufferedFlow
import app.cache.local.toDonor
import com.galdatia.android.domain.data.Donor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map

class GetDonorProfileInteractor(
    private val donorRepository: DonorRepository,
    private val database: AppDatabase,
    private val interactorFacilitator: InteractorFacilitator
) {

    suspend fun getChannel(scope: CoroutineScope): Result<ReceiveChannel<DonorProfileState>> {
        // The refresh runs before facilitate and outside its block, and its return value is
        // ignored.
        donorRepository.refreshDonor()
        return interactorFacilitator.facilitate(GetDonorProfileInteractor::class.java.simpleName) {
            Result.Success(
                scope.produce {
                    database.donorQueries.get().toBufferedFlow().consumeAsFlow()
                        .map { it.executeAsOneOrNull()?.toDonor() }
                        .collect { donor ->
                            if (donor == null) {
                                // An emptied cache (a profile save clears it) is loaded again from the server, which
                                // sends the donor anew; only when that fails is EmptyProfileState sent, so receivers
                                // are told the donor is absent.
                                if (donorRepository.fetchDonor() !is GivingResult.Success) send(DonorProfileState.EmptyProfileState)
                            } else {
                                send(DonorProfileState.LoadedProfileState(donor))
                            }
                        }
                }
            )
        }
    }

    sealed class DonorProfileState {
        data object EmptyProfileState : DonorProfileState()
        data class LoadedProfileState(val donor: Donor) : DonorProfileState()
    }

}
