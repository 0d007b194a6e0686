package app.interactor

import app.api.DonorRepository
import app.cache.local.AppDatabase
import app.cache.local.toBufferedFlow
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map

class GetIsAuthenticatedInteractor(
  private val donorRepository: DonorRepository,
  private val database: AppDatabase,
  private val interactorFacilitator: InteractorFacilitator
) {

  /**
   * One-shot check that reads the repository once; use the channel variant below to follow
   * changes.
   */
  suspend fun isAuthenticated(): Result<Boolean> {
    return interactorFacilitator.facilitate(
      GetIsAuthenticatedInteractor::class.java.simpleName
    ) {
      val isAuthenticated = donorRepository.isDonorLoaded()
      Result.Success(isAuthenticated)
    }
  }

  @ExperimentalCoroutinesApi
  suspend fun getIsAuthenticatedAsChannel(scope: CoroutineScope): Result<ReceiveChannel<Boolean>> {
    return interactorFacilitator.facilitate(
      GetIsAuthenticatedInteractor::class.java.simpleName
    ) {
      val queries = database.donorQueries
      Result.Success(
        scope.produce {
          // Emits true while the donor count is above zero. executeAsOne expects exactly
          // one row, which a count query returns. The channel belongs to the caller's scope and
          // closes when that scope is cancelled.
          queries.getCount()
            .toBufferedFlow().consumeAsFlow()
            .map { it.executeAsOne() > 0 }
            .collect {
              // The produce channel has no buffer by default, so send waits until the receiver
              // takes each value.
              send(it)
            }
        }
      )
    }
  }

}
