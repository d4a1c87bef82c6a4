/*
 * Decides how OkHttp retries a request the server rejected for authentication, by attaching a
 * bearer token or giving up. It first reads how many responses the request has already produced,
 * then stops if the user is signed out or the retry limit is passed. If the stored token differs
 * from the one the request sent, it retries with the stored token; otherwise it refreshes through
 * OAuthManager and signs out when that fails. @Synchronized makes concurrent calls on one instance
 * run one at a time, so later callers see the token the first one refreshed.
 */
package com.zenbelor.core.util

import com.zenbelor.core.signin.OAuthManager
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import kotlinx.coroutines.runBlocking
import logging.TraceLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val oAuthManager: OAuthManager) : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val requestCount = response.responseCount()
        TraceLogger.log("authenticate: counter is: $requestCount")

        if (oAuthManager.authState.value == AuthenticationState.UNAUTHENTICATED) {
            TraceLogger.log("We are UNAUTHENTICATED, user needs to sign in")
            // Returning null tells OkHttp not to retry, and the rejected response goes back to the
            // caller.
            return null
        }

        // Counts include this response: the first rejection gives 1 and the second gives 2, so
        // both retry, while the third gives 3 and stops.
        if (requestCount > MAX_RETRIES) {
            TraceLogger.log("We've met the the retry count, we are giving up.")
            return null
        }

        // A missing header gives null, which differs from any non-null stored token, so the
        // request is retried with the stored one.
        val originalRequestAccessToken = response.request.header("Authorization")?.replace("Bearer ", "")
        val freshAccessToken = oAuthManager.accessToken
        return if (originalRequestAccessToken != freshAccessToken) {
            TraceLogger.log("Token was already refresh, trying with the new one.")
            response.request.newBuilder()
                .header("Authorization", "Bearer $freshAccessToken")
                .build()
        } else {
            // Refresh the tokens and retry; any result other than success signs the user out.
            runBlocking {
                // authenticate must return a Request directly, so runBlocking holds the OkHttp
                // thread until the suspend refresh finishes.
                when (val result = oAuthManager.getRefreshToken()) {
                    is Success -> {
                        TraceLogger.log("We've received a new set of tokens, trying again.")
                        val accessToken = result().accessToken
                        response.request.newBuilder()
                            .header("Authorization", "Bearer $accessToken")
                            .build()
                    }
                    is Fail -> {
                        TraceLogger.logError(result.error, "OAuth Manager returned a null refresh token, we need to re-sign in")
                        oAuthManager.clearDataAndSignOut()
                        null
                    }
                    else -> {
                        oAuthManager.clearDataAndSignOut()
                        null
                    }
                }
            }
        }
    }

    companion object {
        private const val MAX_RETRIES = 2
    }
}
