package app.interactor

import app.auth.usecase.LogoutUseCase
import app.result.Result
import kotlinx.coroutines.coroutineScope

class PostLogoutInteractor(private val logoutUseCase: LogoutUseCase) {
    /**
     * Always returns Success. An exception thrown by the logout use case propagates instead of
     * becoming a Failure.
     */
    suspend fun logout(): Result<Unit> = coroutineScope {
        logoutUseCase()
        Result.Success(Unit)
    }
}
