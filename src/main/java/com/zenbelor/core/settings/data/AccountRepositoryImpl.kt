/*
 * Fetches the user's account stats from the API and publishes the result into a state flow that
 * callers observe. fetchUserStats runs the request on the IO dispatcher and collects its single
 * result in the caller's coroutine. It then returns a read-only view of that same state, so the
 * flow already holds Success or Fail when the call returns.
 */
package com.zenbelor.core.settings.data

import com.zenbelor.core.repository.BaseRepository
import com.zenbelor.model.UserAccountStats
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import l7.AccountApi

class AccountRepositoryImpl(private val accountApi: AccountApi, private val ioDispatcher: CoroutineDispatcher) : BaseRepository(), AccountRepository {
    /**
     * Starts as Uninitialized and is shared by every call, so each fetch overwrites the value the
     * last one left.
     */
    private val userStatsState: MutableStateFlow<Async<UserAccountStats>> = MutableStateFlow(Uninitialized)

    override suspend fun fetchUserStats(): StateFlow<Async<UserAccountStats>> {
        flow<UserAccountStats?> {
            emit(accountApi.getUserAccountStats().body())
        }
            .flowOn(ioDispatcher)
            .catch { error -> userStatsState.value = Fail(error.cause ?: Throwable(error.message)) }
            .collect { response: UserAccountStats? ->
                userStatsState.value = response?.let {
                    Success(it)
                } ?: Fail(Throwable("User accounts data is null"))

            }

        return userStatsState.asStateFlow()
    }
}
