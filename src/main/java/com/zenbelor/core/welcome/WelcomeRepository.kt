/*
 * Turns a code (the braveZo string) into a GridUiState for the welcome screen. Each entry point
 * wraps a single interactor call in a Single and passes it to mapLoadErrors. That method picks the
 * populated part of the response wrapper and, for grids and mixtapes, records a recent entry in
 * the local DAO before emitting. Known loader and interactor exceptions become failure states,
 * some after a second fetch of grid details. Recent-grid reads, writes and deletes are all
 * scheduled on the io scheduler.
 */
package com.zenbelor.core.welcome

import com.zenbelor.api.ZenbelorClient
import com.zenbelor.api.Session
import com.zenbelor.core.database.ZenbelorDatabase
import com.zenbelor.core.extension.channelToRecentGrid
import com.zenbelor.core.extension.gridPropsToRecentGrid
import com.zenbelor.core.extension.gridPropsToRecentGridAlt
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.welcome.api.ChannelsLoader
import com.zenbelor.core.welcome.api.GridPropsLoader
import com.zenbelor.core.welcome.api.WelcomeApiInteractor
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.ChannelProps
import com.zenbelor.model.ZenbelorError
import com.zenbelor.model.GridPropsResponseV5
import com.zenbelor.model.Group
import com.zenbelor.model.RecentGrid
import com.zenbelor.model.RecentGridV5
import com.zenbelor.model.RecentTopic
import com.zenbelor.model.UserData
import com.zenbelor.model.VanityTokenResponseWrapper

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import timber.log.Timber

import app.bravezo.GridUiState
import app.bravezo.GridUiState.Failure.CodeFlagOutcome
import app.bravezo.GridUiState.Failure.Dismissed
import app.bravezo.GridUiState.Failure.Empty
import app.bravezo.GridUiState.Failure.EmptyCodeOutcome
import app.bravezo.GridUiState.Failure.ErrorGridOutcome
import app.bravezo.GridUiState.Failure.GridAccessOutcome
import app.bravezo.GridUiState.Failure.GridAccessUpdate
import app.bravezo.GridUiState.Failure.GridSsoOutcome
import app.bravezo.GridUiState.Failure.Loading
import app.bravezo.GridUiState.Failure.MessageOutcome
import app.bravezo.GridUiState.Failure.Pending
import app.bravezo.GridUiState.Failure.Ready
import app.bravezo.GridUiState.Failure.Refreshing
import app.bravezo.GridUiState.Failure.RequestFailedOutcome
import app.bravezo.GridUiState.Failure.ScheduledOutcome
import app.bravezo.GridUiState.Failure.SsoOutcome
import app.bravezo.GridUiState.Failure.TitleOutcome
import app.bravezo.GridUiState.Success.GridContent
import app.bravezo.GridUiState.Success.GridLoaded
import app.bravezo.GridUiState.Success.InvalidResponse
import app.bravezo.GridUiState.Success.MixtapeLoaded
import app.bravezo.GridUiState.Success.ServerError

class WelcomeRepository(zenbelorDatabase: ZenbelorDatabase,
                        private val apiInteractor: WelcomeApiInteractor,
                        private val preferences: AppPreferences) {

    /**
     * The DAO holding recent grids and topics, shared by every read and write below.
     */
    private val recentsDao = zenbelorDatabase.mixtapeDao

    /**
     * Emits the stored list again whenever it changes; the query is subscribed on io so callers
     * may subscribe from the main thread.
     */
    fun observeRecentGrids(): Flowable<List<RecentGrid>> =
            recentsDao.observeRecentGrids()
                    .subscribeOn(Schedulers.io())

    /**
     * A response with null data fails the Single. The error branches in mapLoadErrors rely on this
     * fetch, so a failure here replaces their failure state with this error.
     */
    fun getGridDetails(braveZo: String): Single<RecentGridV5> =
            ZenbelorClient.getInstance().getRecentGrid(braveZo)
                    .map { it.data ?: throw Throwable("Grid was null.") }

    /**
     * A one-shot read of the stored recent grids, unlike the stream returned by
     * observeRecentGrids.
     */
    fun getRecentGridsOnce(): Single<List<RecentGrid>> =
            recentsDao.loadRecentGrids()
                    .subscribeOn(Schedulers.io())

    /**
     * Token precedence: a gridToken in the user data beats the token saved with a recent grid. For
     * example, saved "a" and gridToken "b" sends "b"; with neither, null is sent.
     */
    fun loadBraveZo(braveZo: String, data: UserData?, deepLinkEnvironment: String?): Single<GridUiState> {
        // The body runs on whichever thread subscribes, including the DAO lookup. take(1) forwards
        // only the first emission, and tryOnError drops an error if the Single is already disposed
        // instead of reporting it as undeliverable.
        val loadStatement = Single.create<VanityTokenResponseWrapper> { emitter ->
            // Use the token saved with a recent grid, if there is one.
            var recentItemToken = recentsDao.getRecentGrid(braveZo)?.token
            val ltiToken = data?.ltiToken
            val studentToken = data?.studentToken
            val gridToken = data?.gridToken
            if (gridToken != null) {
                // Override the recent grid token with user data token
                recentItemToken = gridToken
            }

            apiInteractor.fetchVanityToken(braveZo, null, ltiToken, null, studentToken, null, null, recentItemToken)
                    .take(1).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        }
        // userData and deepLinkEnvironment are passed on because they set shouldRecordOnLaunch and
        // decide whether addRecentGrid stores anything; hasEnteredPreviously stays false.
        return mapLoadErrors(loadStatement, braveZo, userData = data, deepLinkEnvironment = deepLinkEnvironment)
    }

    /**
     * checkAuthentication takes its credentials by position: password, student id, Microsoft
     * token, Google token. Only the Google slot is filled here.
     */
    fun authenticateWithGoogle(braveZo: String, googleToken: String): Single<GridUiState> {
        val loadStatement = Single.create<VanityTokenResponseWrapper> { emitter ->
            apiInteractor.checkAuthentication(braveZo, null, null, null, googleToken)
                    .take(1).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        }
        // hasEnteredPreviously is true because the user has already submitted a credential, and
        // the access failure states are told so.
        return mapLoadErrors(loadStatement, braveZo, true)
    }

    /**
     * Same flow as the Google call, with the token in the Microsoft slot.
     */
    fun authenticateWithMicrosoft(braveZo: String, microsoftToken: String): Single<GridUiState> {
        val loadStatement = Single.create<VanityTokenResponseWrapper> { emitter ->
            apiInteractor.checkAuthentication(braveZo, null, null, microsoftToken, null)
                    .take(1).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        }
        return mapLoadErrors(loadStatement, braveZo, true)
    }

    /**
     * Fills only the first slot, which holds the password.
     */
    fun authenticateWithPassword(braveZo: String, password: String): Single<GridUiState> {
        val loadStatement = Single.create<VanityTokenResponseWrapper> { emitter ->
            apiInteractor.checkAuthentication(braveZo, password, null, null, null)
                    .take(1).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        }
        return mapLoadErrors(loadStatement, braveZo, true)
    }

    /**
     * Fills only the second slot, which holds the student id.
     */
    fun authenticateWithStudentId(braveZo: String, studentId: String): Single<GridUiState> {
        val loadStatement = Single.create<VanityTokenResponseWrapper> { emitter ->
            apiInteractor.checkAuthentication(braveZo, null, studentId, null, null)
                    .take(1).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        }
        return mapLoadErrors(loadStatement, braveZo, true)
    }

    /**
     * The wrapper fields are checked in a fixed order: grid props, channel props, private
     * response, shorts. The first non-null one decides the state. Errors from the source, from the
     * recent-grid writes and from the follow-up fetches all reach onErrorResumeNext.
     */
    private fun mapLoadErrors(source: Single<VanityTokenResponseWrapper>, braveZo: String, hasEnteredPreviously: Boolean = false, userData: UserData? = null, deepLinkEnvironment: String? = null): Single<GridUiState> =
            source.flatMap { resp ->
                val gridPropsResponse = resp.gridPropsResponse
                val channelProps = resp.channelProps
                val privateResponseProps = resp.privateResponseProps
                val shortsResponseProps = resp.shortsResponseProps

                if (gridPropsResponse != null) { // Student grid
                    val grid = resp.gridPropsResponse.grid
                    val topic = resp.gridPropsResponse.topic
                    val response = resp.gridPropsResponse.response
                    val resourceType = gridPropsResponse.resourceType
                    // Recording starts at launch for a "passport" deep link or a user-data action
                    // of "record". For example, environment null with action "record" gives true.
                    val shouldRecordOnLaunch = deepLinkEnvironment == "passport"
                            || userData?.action == "record"
                    val result: Single<GridUiState> = when {
                        // A plain Grid response carries no topic, so the topic is fetched
                        // separately.
                        resourceType == "Grid" && grid != null -> {
                            getTopicResultForGrid(gridPropsResponse, grid, shouldRecordOnLaunch)
                        }
                        resourceType == "Topic" && grid != null && topic != null -> {
                            Single.just(GridLoaded(gridPropsResponse, grid, topic, response, shouldRecordOnLaunch))
                        }
                        // The guest vanity token and respondable flag live on the grid props, so
                        // they are copied onto the grid and topic models that the UI reads.
                        resourceType == "TopicToken" && grid != null && topic != null -> {
                            // Guest mode: take the access control and vanity token from the grid props
                            val updatedGrid = grid.copy(accessControl = gridPropsResponse.accessControl)
                            val updatedTopic = topic.copy(guestModeVanityToken = gridPropsResponse.vanityToken,
                                    respondableInGuestMode = gridPropsResponse.isRespondable)
                            Single.just(GridLoaded(gridPropsResponse, updatedGrid, updatedTopic, response,
                                    shouldRecordOnLaunch, braveZo))
                        }
                        resourceType == "Response"
                                && grid != null && topic != null && response != null -> {
                            Single.just(GridContent(gridPropsResponse, grid, topic, response, shouldRecordOnLaunch))
                        }
                        else -> {
                            Timber.e("Could not parse flip code result from wrapper. " +
                                    "Resource type: $resourceType. Grid: $grid. Topic: $topic. Response: $response")
                            Single.just(Dismissed)
                        }
                    }
                    // andThen emits the result only after the recent-grid write completes, so a
                    // failed write turns the whole load into an error.
                    addRecentGrid(gridPropsResponse, userData).andThen(result)
                } else if (channelProps != null) { // Mixtape
                    // Mixtapes are always stored; addRecentGrid's exclusions do not apply here.
                    addMixtapeAsRecentGrid(channelProps)
                            .andThen(Single.just(MixtapeLoaded(channelProps.channel, channelProps.response)))
                } else if (privateResponseProps != null) { // Private response
                    // Private and shorts responses carry only a code, and no recent entry is
                    // written for them.
                    Single.just(InvalidResponse(privateResponseProps.privateResponseCode))
                } else if (shortsResponseProps != null) {
                    Single.just(ServerError(shortsResponseProps.privateResponseCode))
                } else {
                    Timber.e("Could not parse result for vanity token response wrapper: $resp")
                    Single.just(Dismissed)
                }
            }.onErrorResumeNext { err ->
                when (err) {
                    is GridPropsLoader.PasswordRequiredException -> getGridDetails(braveZo)
                            .map { GridAccessOutcome(braveZo,
                                    it,
                                    hasEnteredPreviously,
                                    err.gridAccessControl,
                                    err.guestAccessControl) }
                    is ChannelsLoader.PasswordRequiredException -> {
                        // Unlike the grid password case, no grid details are fetched for a
                        // channel.
                        Single.just(CodeFlagOutcome(braveZo, hasEnteredPreviously))
                    }
                    is ChannelsLoader.InactiveChannelException -> Single.just(Empty)
                    is GridPropsLoader.StudentIdRequiredException -> getGridDetails(braveZo)
                            .map { GridAccessUpdate(braveZo,
                                    it,
                                    hasEnteredPreviously,
                                    err.guestAccessControl) }
                    is GridPropsLoader.DomainRequiredException -> {
                        // The sign-in state in preferences decides between prompting for SSO and
                        // reporting a failed request that wraps the same SSO state.
                        val loadResult = if (preferences.authToken.isNullOrBlank()) {
                            // Not signed in to flip app; sign in first.
                            getGridDetails(braveZo).map { GridSsoOutcome(braveZo,
                                    it,
                                    hasEnteredPreviously,
                                    err.errorDomain,
                                    ssoOptions = err.ssoOptions,
                                    guestAccessControl = err.guestAccessControl) }
                        } else {
                            // Signed in to flip app but not authorized for required domain.
                            getGridDetails(braveZo).map {
                                // The grid id from the error's access control options is passed
                                // along with the wrapped SSO state.
                                RequestFailedOutcome(GridSsoOutcome(braveZo,
                                        it,
                                        hasEnteredPreviously,
                                        err.errorDomain,
                                        ssoOptions = err.ssoOptions,
                                        guestAccessControl = err.guestAccessControl),
                                        braveZo, err.gridPropsResponseV5.accessControlOptions.gridId)
                            }
                        }
                        loadResult
                    }
                    is GridPropsLoader.StudentBlockedException -> getGridDetails(braveZo)
                            .map { SsoOutcome(braveZo,
                                    it,
                                    err.errorEmail,
                                    err.ssoOptions) }
                    is GridPropsLoader.LtiTokenRequiredException -> Single.just(Pending)
                    is GridPropsLoader.IncorrectPasswordException,
                    is ChannelsLoader.IncorrectPasswordException -> Single.just(Ready)
                    is GridPropsLoader.InactiveCodeException -> Single.just(Refreshing)
                    is GridPropsLoader.InvalidCodeException,
                    is ChannelsLoader.InvalidCodeException -> Single.just(Loading)
                    is WelcomeApiInteractor.EmptyCodeException -> Single.just(EmptyCodeOutcome)
                    is GridPropsLoader.TopicHiddenException -> Single.just(ScheduledOutcome(err.startTime))
                    is WelcomeApiInteractor.VersionDeprecatedError -> Single.just(MessageOutcome(err.message))
                    is WelcomeApiInteractor.StatusError -> Single.just(TitleOutcome(err.message))
                    is ZenbelorError -> getGridDetails(braveZo).map {
                        ErrorGridOutcome(braveZo,
                                it,
                                err)
                    }
                    else -> Single.error(err)
                }
            }

    /**
     * Topics are requested by position in descending order, and the first one is used. No topics
     * or null data gives a null topic, and the response is always null here.
     */
    private fun getTopicResultForGrid(gridPropsResponse: GridPropsResponseV5, grid: Group, shouldRecordOnLaunch: Boolean): Single<GridUiState> =
            ZenbelorClient.getInstance().getTopics(grid.id, mapOf(
                    "order_by" to "position",
                    "direction" to "desc"), false)
                    .map { watchResponse ->
                        GridLoaded(gridPropsResponse, grid, watchResponse.data?.firstOrNull(), null,
                                shouldRecordOnLaunch)
                    }

    // ---------------- Add recent grids -------------------
    private fun addRecentGrid(gridProps: GridPropsResponseV5, userData: UserData?) =
            Completable.create {
                // LTI, passport (grid token) and guest grids are not kept as recent grids
                if (!gridProps.isLti && (userData?.gridToken.isNullOrBlank())
                        && gridProps.accessControl != AccessControlType.ACCESS_CONTROL_TYPE_GUEST) {
                    // A user token is saved only with remember-me on and one of the four listed
                    // access controls. Otherwise the entry is stored without a token and the code
                    // must be reopened without one.
                    val token = if (preferences.isRememberMe && (gridProps.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_DOMAIN
                                    || gridProps.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_STUDENT
                                    || gridProps.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_PASSWORD_PLN
                                    || gridProps.accessControl == AccessControlType.ACCESS_CONTROL_TYPE_PLN)) {
                        Session.getUserToken()
                    } else {
                        null
                    }
                    // Only "Grid" and "Topic" types are stored. "TopicToken", "Response" and
                    // unknown types write nothing.
                    when (gridProps.resourceType) {
                        "Grid" -> {
                            val recentItem = gridProps.gridPropsToRecentGrid()
                            val now = Calendar.getInstance().timeInMillis
                            // Only the Grid entry gets the session token; the Topic entry is
                            // stored without one.
                            token?.let { recentItem.token = it }
                            recentItem.lastViewedTime = now
                            recentsDao.insertGrids(recentItem)
                        }
                        "Topic" -> {
                            val recentItem = gridProps.gridPropsToRecentGridAlt()
                            recentItem.lastViewedTime = Calendar.getInstance().timeInMillis
                            recentsDao.insertGrids(recentItem)
                        }
                    }
                }
                // Completes even when the guard or the type check skipped the write, so the
                // chained result is still emitted.
                it.onComplete()
            }.subscribeOn(Schedulers.io())

    private fun addMixtapeAsRecentGrid(mixtapeProps: ChannelProps) =
            Completable.create {
                // The channel token comes from the Session and is set only when non-null, and the
                // view time is the current wall-clock time.
                val recentGrid = mixtapeProps.channelToRecentGrid()
                val now = Calendar.getInstance().timeInMillis
                Session.getChannelToken()?.let { recentGrid.token = it }
                recentGrid.lastViewedTime = now
                recentsDao.insertGrids(recentGrid)
                it.onComplete()
            }.subscribeOn(Schedulers.io())

    /**
     * Deletes every stored recent entry; subscribers to observeRecentGrids then receive the
     * change.
     */
    fun clearRecentGrids(): Completable =
            Completable.fromAction { recentsDao.deleteAll() }
                    .subscribeOn(Schedulers.io())

    /**
     * Sets the stored timestamp of the entry matching the vanity token to the given time, off the
     * caller's thread.
     */
    private fun updateRecentGroupTime(vanityToken: String, time: Long): Completable {
        return Completable.fromAction { recentsDao.updateTopicTimestamp(vanityToken, time) }.subscribeOn(Schedulers.io())
    }

    /**
     * Passes the vanity token and refresh time to the DAO's trimGridTimestamp, which is scheduled
     * on io.
     */
    private fun scheduleRecentTopicUpdate(vanityToken: String, pollDataLastRefreshed: Long): Completable {
        return Completable.fromAction { recentsDao.trimGridTimestamp(vanityToken, pollDataLastRefreshed) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * A one-shot read of stored recent topics on io, in the same style as getRecentGridsOnce.
     */
    private fun recentTopicsOnceOf(): Single<List<RecentTopic>> {
        return recentsDao.loadRecentTopics()
                .subscribeOn(Schedulers.io())
    }
}
