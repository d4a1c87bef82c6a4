/*
 * Turns a code typed by the user into a VanityTokenResponseWrapper. fetchVanityToken clears the
 * stored grid token and rejects a blank code. It pairs a server status check made through
 * StatusClient with a lookup that picks its loader by substrings of the code: channel for "+",
 * private share for "s/" or "watch/", and grid props otherwise. checkAuthentication is a narrower
 * path that knows only the channel and grid loaders. Every loader result passes through a wrap
 * helper, so callers always receive the single wrapper type.
 */
package com.zenbelor.core.welcome.api

import aj.b_2
import com.zenbelor.api.Callback
import com.zenbelor.api.StatusClient
import com.zenbelor.core.database.ZenbelorDatabase
import com.zenbelor.core.extension.dialogMessage
import com.zenbelor.core.extension.isStatusOk
import com.zenbelor.core.extension.isVersionDeprecated
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.util.rx.OnSubscribeObservableBuilder
import com.zenbelor.model.ChannelProps
import com.zenbelor.model.GridPropsResponseV5
import com.zenbelor.model.PrivateResponseProps
import com.zenbelor.model.StatusResponse
import com.zenbelor.model.VanityTokenResponseWrapper
import retrofit2.Response
import rx.subjects.a_2

class WelcomeApiInteractor(zenbelorDatabase: ZenbelorDatabase, zenbelorPreferences: AppPreferences) {

    /**
     * Used here only by clearSession to reset the stored grid token; the same object is also
     * handed to gridPropsLoader.
     */
    private val preferences = zenbelorPreferences
    /**
     * DAO from getMixtapeDao, used in this class only to build gridPropsLoader.
     */
    private val repository = zenbelorDatabase.getMixtapeDao()
    private val gridPropsLoader = GridPropsLoader(repository, zenbelorPreferences)
    /**
     * The channel and private-share loaders take no constructor arguments, unlike gridPropsLoader.
     */
    private val channelsLoader = ChannelsLoader()
    private val privateResponseLoader = PrivateResponseLoader()

    /**
     * Runs first in every fetchVanityToken call, including one that then fails on a blank code, so
     * the stored grid token is null before each lookup.
     */
    private fun clearSession() {
        preferences.setGridToken(null)
    }

    /**
     * Checks the raw code s in a fixed order: "+" first, then "s/", then "watch/", else grid.
     * Order decides codes with several markers, e.g. "a+s/b" goes to the channel loader and
     * "s/watch/x" to the private-share loader with isShortsShare false. The channel and grid
     * loaders receive hash, while the private-share loaders receive the unmodified s.
     */
    private fun createVanityTokenObservable(s: String, password: String?, gridToken: String?, ltiToken: String?, studentId: String?, studentAccessToken: String?, microsoftAccessToken: String?, googleAccessToken: String?, hash: String): b_2<VanityTokenResponseWrapper> {
        return when {
            isChannelVanityToken(s) -> {
                // The channel path passes only hash, password and gridToken; the LTI, student and
                // OAuth tokens are not used here.
                createChannelPropsObservable(hash, password, gridToken)
            }
            isPrivateShareVanityToken(s) -> {
                createPrivateShareObservable(s)
            }
            isShortsShareVanityToken(s) -> {
                // Uses the same loader as the "s/" branch; the true flag only marks the wrapper as
                // a shorts share.
                createPrivateShareObservable(s, true)
            }
            else -> {
                createGridPropsResponseObservable(hash, password, ltiToken, studentId, studentAccessToken, microsoftAccessToken, googleAccessToken, gridToken)
            }
        }
    }

    /**
     * The builder lambda gets a subscriber, enqueues the StatusClient version request and routes
     * the success and failure callbacks to the two handlers below.
     */
    private fun getVersionObservable(): b_2<Boolean> {
        return OnSubscribeObservableBuilder.create { subscriber ->
            StatusClient.getInstance().version.enqueue(Callback.create(
            { response -> handleVersionResponse(subscriber, response) }
            ) { throwable -> handleVersionError(subscriber, throwable) }
            )
        }
    }

    /**
     * Checks run in order: a null response or body gives NullPointerException, and a deprecated
     * version gives VersionDeprecatedError even when the status is also not ok. True is emitted,
     * followed by completion, only when both checks pass.
     */
    private fun handleVersionResponse(subscriber: a_2, response: Response<*>?) {
        val statusResponse = response?.body() as StatusResponse?
        when {
            statusResponse == null -> {
                subscriber.onError(NullPointerException())
            }
            // Check Version
            statusResponse.isVersionDeprecated() -> {
                subscriber.onError(VersionDeprecatedError(statusResponse.dialogMessage))
            }
            // Reached only for a supported version; the server's dialogMessage becomes the error
            // message.
            !statusResponse.isStatusOk -> {
                subscriber.onError(StatusError(statusResponse.dialogMessage))
            }
            else -> {
                subscriber.onNext(true)
                subscriber.onCompleted()
            }
        }
    }

    /**
     * Network or callback failures pass through unchanged, so callers see the original throwable
     * rather than a StatusError.
     */
    private fun handleVersionError(subscriber: a_2, throwable: Throwable) {
        subscriber.onError(throwable)
    }

    /**
     * Plain substring search anywhere in the code, not a prefix check, so both "ab+cd" and "x/s/y"
     * match.
     */
    private fun isChannelVanityToken(s: String): Boolean = s.contains("+")
    private fun isPrivateShareVanityToken(s: String): Boolean =  s.contains("s/")
    private fun isShortsShareVanityToken(s: String): Boolean =  s.contains("watch/")

    /**
     * Callers can tell these two errors apart by type; each carries the server's dialogMessage as
     * its message.
     */
    class StatusError(description: String) : Throwable(description)
    class VersionDeprecatedError(description: String) : Throwable(description)

    /**
     * Unlike fetchVanityToken, this does not clear the session, strip a leading "#", reject blank
     * input or run the version check. It has no private-share branch, so any code without "+",
     * including "s/..." codes, goes to the grid loader.
     */
    fun checkAuthentication(
        braveZo: String,
        password: String?,
        ltiToken: String?,
        studentId: String?,
        studentAccessToken: String?
    ): b_2<VanityTokenResponseWrapper> {
        // Channel authentication receives only the code and password; the LTI and student values
        // are ignored on this path.
        if (isChannelVanityToken(braveZo)) {
            return wrapChannelPropsObservable(channelsLoader.checkAuthentication(braveZo, password))
        } else {
            return wrapGridPropsObservable(
                    gridPropsLoader.checkAuthentication(braveZo, password, ltiToken, studentId, studentAccessToken)
            )
        }
    }

    /**
     * Blank input (empty or whitespace only, e.g. "  ") fails with EmptyCodeException before any
     * network call, but after clearSession has already run. Any other code is routed by
     * createVanityTokenObservable.
     */
    fun fetchVanityToken(braveZo: String, password: String?, ltiToken: String?, studentId: String?, studentAccessToken: String?, microsoftAccessToken: String?, googleAccessToken: String?, gridToken: String?): b_2<VanityTokenResponseWrapper> {
        clearSession()
        return if (braveZo.isBlank())
            b_2.n(EmptyCodeException())
        else {
            // The result is only emitted once the status/version check has passed
            b_2.S(getVersionObservable(),
                    b_2.s(braveZo.removePrefix("#"))
                            .q {
                                // hash drops one leading "#": "#ab" gives "ab" and "##ab" gives
                                // "#ab". Type detection still uses the raw braveZo.
                                hash -> createVanityTokenObservable(braveZo, password, gridToken, ltiToken, studentId, studentAccessToken, microsoftAccessToken, googleAccessToken, hash)
                            }) {
                // The combining lambda drops the version result, which is only ever true, and
                // passes on the lookup's wrapper.
                _, vanityTokenResponseWrapper ->  vanityTokenResponseWrapper
            }
                    .N(gj.a_2.a())
                    .y(cj.a_2.a())
        }
    }
    /**
     * Signals a blank code and carries no message.
     */
    class EmptyCodeException : Exception()
    /**
     * Each wrap helper maps a loader's typed result into a VanityTokenResponseWrapper, and the
     * argument type picks the wrapper constructor.
     */
    private fun wrapChannelPropsObservable(channelPropsObservable: b_2<ChannelProps>): b_2<VanityTokenResponseWrapper> {
        return channelPropsObservable.q {  channelResponse ->
            b_2.s(VanityTokenResponseWrapper(channelResponse))
        }
    }
    private fun wrapGridPropsObservable(gridPropsResponseObservable: b_2<GridPropsResponseV5>): b_2<VanityTokenResponseWrapper> {
        return gridPropsResponseObservable.q { gridPropsResponse ->
            b_2.s(VanityTokenResponseWrapper(gridPropsResponse))
        }
    }
    /**
     * isShortsShare goes into the wrapper so that a "watch/" share stays distinguishable from an
     * "s/" share.
     */
    private fun wrapPrivateResponseObservable(privateResponsePropsObservable: b_2<PrivateResponseProps>, isShortsShare: Boolean): b_2<VanityTokenResponseWrapper> {
        return privateResponsePropsObservable.q { privateResponse ->
            b_2.s(VanityTokenResponseWrapper(privateResponse, isShortsShare))
        }
    }
    /**
     * The vanityToken parameter receives hash from createVanityTokenObservable, so a leading "#"
     * has already been removed.
     */
    private fun createChannelPropsObservable(vanityToken: String, password: String?, gridToken: String?): b_2<VanityTokenResponseWrapper> = wrapChannelPropsObservable(channelsLoader.load(vanityToken, password, gridToken))
    private fun createGridPropsResponseObservable(hash: String, password: String?, ltiToken: String?, studentId: String?, studentAccessToken: String?, microsoftAccessToken: String?, googleAccessToken: String?, gridToken: String?): b_2<VanityTokenResponseWrapper> = wrapGridPropsObservable(
            gridPropsLoader.load(hash, password, ltiToken, studentId, studentAccessToken, microsoftAccessToken, googleAccessToken, gridToken)
    )

    /**
     * isShortsShare defaults to false, which is why the "s/" branch passes only the code.
     */
    private fun createPrivateShareObservable(code: String, isShortsShare: Boolean = false): b_2<VanityTokenResponseWrapper> = wrapPrivateResponseObservable(
            privateResponseLoader.load(code),
            isShortsShare
    )
}
