/*
 * Tracks whether the user is authenticated as a StateFlow, updating it after each sign-in or
 * sign-out call it forwards to OAuthRepository. The starting value comes from
 * repository.isAuthenticated() at construction. Sign-in sets AUTHENTICATED or UNAUTHENTICATED from
 * the repository's result, and both sign-out methods set UNAUTHENTICATED after the repository
 * call. The token getters pass straight through without touching the state.
 */
package com.zenbelor.core.signin

import com.zenbelor.core.repository.oauth.OAuthRepository
import com.zenbelor.model.AccountToken
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.async.Async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.TraceLogger

class OAuthManager(
    private val repository: OAuthRepository
) {
    private val stateFlow = MutableStateFlow<AuthenticationState>(AuthenticationState.UNAUTHENTICATED)
    /**
     * Read-only view handed out by getAuthState, so callers cannot change the state.
     */
    private val authState = stateFlow.asStateFlow()

    init {
        val state = if (repository.isAuthenticated()) {
            TraceLogger.log("Init OAuthManager user is AUTHENTICATED")
            AuthenticationState.AUTHENTICATED
        } else {
            TraceLogger.log("Init OAuthManager user is UNAUTHENTICATED")
            AuthenticationState.UNAUTHENTICATED
        }

        // Set during construction, so callers never see the placeholder UNAUTHENTICATED when the
        // repository already reports an authenticated user.
        stateFlow.value = state
    }

    suspend fun clearDataAndSignOut() {
        repository.clearData()
        stateFlow.value = AuthenticationState.UNAUTHENTICATED
    }

    suspend fun signIn(code: String?): Boolean {
        val result = repository.signIn(code)

        // A failed sign-in forces UNAUTHENTICATED even if the user was authenticated before.
        if (result) {
            stateFlow.value = AuthenticationState.AUTHENTICATED
        } else {
            stateFlow.value = AuthenticationState.UNAUTHENTICATED
        }

        return result
    }

    fun signOut() {
        repository.signOut()
        stateFlow.value = AuthenticationState.UNAUTHENTICATED
    }

    fun getAuthState(): StateFlow<AuthenticationState> {
        return authState
    }

    fun getAccessToken(): String? = repository.accessToken()

    fun getTokenExpiry(): Long? = repository.tokenExpiry()

    suspend fun getAccountToken(): Async<AccountToken> = repository.getAccountToken()
}
