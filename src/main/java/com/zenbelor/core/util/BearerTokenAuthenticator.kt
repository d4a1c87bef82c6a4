/*
 * Answers an OkHttp authentication challenge by blocking while UserRepository refreshes the token.
 * It then retries the failed request with the repository's new access token in a Bearer
 * Authorization header, or returns null when the refresh did not yield true.
 */
package com.zenbelor.core.util

import com.zenbelor.core.repository.UserRepository
import threading.SchedulerProvider
import scheduling.RxSchedulers
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class BearerTokenAuthenticator(
        private val repository: UserRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // ensure there is only 1 thread refreshing auth at a time
        synchronized(this) {
            return repository
                    .refreshToken2()
                    .subscribeOn(RxSchedulers.subscribeScheduler())
                    .observeOn(SchedulerProvider.observeScheduler())
                    .blockingGet()
                    .let {
                        // Returning null makes OkHttp stop retrying and hand the failed response
                        // back to the caller.
                        if (it == true) {
                            response.request().newBuilder()
                                    .header("Authorization", "Bearer ${repository.accessToken}")
                                    .build()

                        } else null
                    }
        }
    }
}
