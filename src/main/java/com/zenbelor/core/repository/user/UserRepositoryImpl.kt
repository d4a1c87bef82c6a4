/*
 * Wraps the user API, the local user and activity-feed DAOs, OAuth sign-in, preferences and
 * analytics behind one repository. Network results are written into the user DAO, and every user
 * read is answered from that cache, so the DAO is the single place results come from. Deletion
 * reasons are held in a shared state flow that each fetch overwrites. Sign-in fetches the user and
 * then registers push notifications; sign-out reverses this and then wipes local data.
 */
package com.zenbelor.core.repository.user

import api.UserApi
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.ApiResult
import com.zenbelor.core.repository.BaseRepository
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.UserActivityFeedDao
import com.zenbelor.core.signin.OAuthManager
import com.zenbelor.core.usecase.activityEvent.RegisterPushNotificationUseCase
import com.zenbelor.core.usecase.activityEvent.UnregisterPushNotificationUseCase
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.User
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import logging.TraceLogger

class UserRepositoryImpl(
    private val userApi: UserApi,
    private val userDao: UserDao,
    private val userActivityFeedDao: UserActivityFeedDao,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val registerPushNotificationUseCase: RegisterPushNotificationUseCase,
    private val unregisterPushNotificationUseCase: UnregisterPushNotificationUseCase,
    private val oAuthManager: OAuthManager,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), UserRepository {

    /**
     * Starts as Uninitialized and is replaced only by fetchDeletionReasons, which exposes it
     * read-only.
     */
    private val deletionReasons: MutableStateFlow<Async<Map<String, String>>> = MutableStateFlow(Uninitialized)

    /**
     * Gets currently cached user
     */
    private fun getCachedUser(): Async<User> {
        // Only the first stored user counts; an empty table gives a Fail rather than null.
        val user = userDao.getUsers().firstOrNull()
        return when {
            user != null -> Success(user)
            else -> {
                val error = "There was not user to return"
                TraceLogger.debug(error)
                Fail(Exception(error))
            }
        }
    }

    override suspend fun signIn(email: String?): Boolean {
        val result = oAuthManager.signIn(email)
        // A failed sign-in returns false at once, so no user is fetched and push is not
        // registered.
        if (!result) return result

        // The returned Async is ignored; this call is made for its side effect of refreshing the
        // cached user.
        getUser(true)
        registerPushNotificationUseCase.invoke()
        return result
    }

    /**
     * Suspends until the single emission is collected, so the returned flow already holds Success
     * or Fail. Each call fetches again and overwrites the previous value.
     */
    override suspend fun fetchDeletionReasons(): StateFlow<Async<Map<String, String>>> {
        flow { emit(userApi.getDeletionReasons().body()) }
            .flowOn(ioDispatcher)
            .catch { t ->
                deletionReasons.value = Fail(t.cause ?: Throwable(t.message))
            }
            .collect { r: Map<String, String>? ->
                deletionReasons.value =
                    if (r != null) Success(r)
                    else Fail(Throwable("Could not fetch deletion reasons"))
            }
        return deletionReasons.asStateFlow()
    }

    override suspend fun signOut() {
        // Push is unregistered first, then the OAuth session is ended, then local user data and
        // the analytics id are cleared.
        unregisterPushNotificationUseCase.invoke()
        oAuthManager.signOut()
        clearDatabase()
        zenbelorAnalytics.setUserId(null)
        zenbelorPreferences.setUserLoggedIn(false)
    }

    override fun isSessionValid(): Boolean {
        // Treated as invalid when there is no id.
        return getUserId()?.let { id -> zenbelorPreferences.isSessionValid(id) } ?: false
    }

    override fun expireSession() {
        getUserId()?.let { id ->
            zenbelorPreferences.setSessionExpired(id, true)
        }
    }

    private suspend fun clearDatabase() = withContext(ioDispatcher) {
        userDao.clear()
        userActivityFeedDao.clear()
    }

    override suspend fun deleteUserAccount(email: String?, reason: Int?, customReason: String?): Async<Unit> = withContext(ioDispatcher) {
        // Any non-success ApiResult collapses to the same generic Fail, and the original error is
        // dropped.
        val result = safeApiResult {
            userApi.deleteUserAccount(
                email,
                reason,
                customReason
            )
        }

        return@withContext if (result is ApiResult.Success) {
            Success(result.value)
        } else {
            Fail(Throwable("Unable to delete user account"))
        }
    }

    override suspend fun updateUser(
        firstName: String?,
        lastName: String?,
        countryCode: String?,
        communityType: List<String>?,
        ageConfirmed: Boolean?,
        termsAccepted: Boolean?,
        displayName: String?,
        thumbnail: String?
    ): Async<User> = withContext(ioDispatcher) {
        val result = safeApiResult {
            userApi.updateUser(
                firstName,
                lastName,
                countryCode,
                communityType,
                ageConfirmed,
                termsAccepted,
                displayName,
                thumbnail
            )
        }

        // On failure nothing is cached. The result below is then whatever user was already stored,
        // which is still a Success if one exists.
        when (result) {
            is ApiResult.Success -> {
                TraceLogger.info("Call was successful, caching user")
                userDao.cacheUser(result.value)
            }
        }

        getCachedUser()
    }

    override fun getCurrentUser(): Flow<User?> {
        // Each emission also updates the analytics user id, and a null user clears it.
        return userDao.getCurrentUserFlow().onEach { user ->
            zenbelorAnalytics.setUserId(user?.id)
        }
    }

    override suspend fun getUser(refresh: Boolean): Async<User> = withContext(ioDispatcher) {
        // With refresh false, no network call is made and only the cached user is returned.
        if (refresh) {
            //Get current user

            val result = safeApiResult {
                userApi.getCurrentUser()
            }

            when (result) {
                is ApiResult.Success -> {
                    TraceLogger.info("Call was successful, caching user")
                    userDao.cacheUser(result.value)
                }
            }

        }

        return@withContext getCachedUser()
    }

    /**
     * Returns the value from getTokenExpiry. The session checks above key their preference lookups
     * on this value.
     */
    override fun getUserId(): Long? = oAuthManager.getTokenExpiry()

    override fun isAuthenticated(): Boolean {
        // Compares only the current state value and does not observe later changes.
        return oAuthManager.getAuthState().value == AuthenticationState.AUTHENTICATED
    }


}
