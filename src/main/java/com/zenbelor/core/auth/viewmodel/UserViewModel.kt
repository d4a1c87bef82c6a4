/*
 * Exposes the current user and authentication state to the UI, and coordinates sign-in, sign-out
 * and a one-time announcement dialog. The user comes from the repository's user flow, held eagerly
 * in a StateFlow that the role checks, age confirmation and profile picture all read. Sign-in and
 * sign-out clicks go out as events through a channel for the UI to collect.
 * handleSignInOrSignUpClick records a session start time and whether the flow began on the start
 * screen, and onUserLoggedIn later compares the user's creation time with that start time to
 * decide whether to show the dialog.
 */
package com.zenbelor.core.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.signin.OAuthManager
import com.zenbelor.core.topic.usecase.ClearTopicsTableUseCase
import com.zenbelor.core.usecase.group.ClearGroupUseCase
import com.zenbelor.core.usecase.telriren.TelriRenECSClientUseCase
import com.zenbelor.core.view.AnnouncementDialogFragment
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.Flag
import com.zenbelor.model.OAuthEventChannel
import com.zenbelor.model.User

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import notification.UploadNotification

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class UserViewModel(
    private val userRepository: UserRepository,
    private val oAuthManager: OAuthManager,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val topicResponseRepository: TopicResponseRepository,
    private val uploadNotification: UploadNotification,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val clearGroupsUseCase: ClearGroupUseCase,
    private val clearTopicsTableUseCase: ClearTopicsTableUseCase,
    private val telriRenECSClientUseCase: TelriRenECSClientUseCase,
    private val clock: Clock,
    private val featureRepository: FeatureRepository,
) : ViewModel() {

    /**
     * distinctUntilChanged drops repeated equal states, so observers react only when the
     * authentication state actually changes.
     */
    val authenticationState: LiveData<AuthenticationState> =
        oAuthManager.authState
            .asLiveData()
            .distinctUntilChanged()

    val accessToken: String?
        get() = oAuthManager.accessToken

    private val disposables = io.reactivex.disposables.a_2()

    fun isIntroSeen(): Boolean {
        return zenbelorPreferences.isIntroSeen()
    }

    private var fromStartScreen: Boolean = false

    fun isAuthenticated(): Boolean {
        // Reads the current value synchronously; any state other than AUTHENTICATED counts as not
        // authenticated.
        return oAuthManager.authState.value == AuthenticationState.AUTHENTICATED
    }

    fun isCurrentUserEducator(): Boolean {
        // Returns false while the user StateFlow still holds its initial null.
        return currentUser.value?.isEducator ?: false
    }

    fun isCurrentUserLead(): Boolean {
        return currentUser.value?.isLead ?: false
    }

    sealed class AgeConfirmationState {
        object Confirmed : AgeConfirmationState()
        object NotEducatorOrLead : AgeConfirmationState()
        object NoUser : AgeConfirmationState()
        object AgeUnconfirmed : AgeConfirmationState()
    }

    /**
     * Eagerly collects in viewModelScope, so value stays current even with no collectors; it is
     * null until the repository emits.
     */
    val currentUser: StateFlow<User?> =
        userRepository.userFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null,
        )

    val currentUserId: Long?
        get() = currentUser.value?.id

    /**
     * Order matters: a missing confirmation is checked before the role, so an educator whose
     * ageConfirmedAt is null or empty gets AgeUnconfirmed, not Confirmed.
     */
    val ageConfirmationState: AgeConfirmationState
        get() {
            val user = currentUser.value
            return when {
                user != null && user.ageConfirmedAt.isNullOrEmpty() -> {
                    AgeConfirmationState.AgeUnconfirmed
                }
                user != null && (isCurrentUserEducator() || isCurrentUserLead()) -> {
                    AgeConfirmationState.Confirmed
                }
                user != null -> {
                    AgeConfirmationState.NotEducatorOrLead
                }
                else -> {
                    AgeConfirmationState.NoUser
                }
            }
        }

    val profilePicture: Flow<String?> = currentUser.map { user ->
        user?.imageUrl
    }

    /**
     * An unbuffered channel: send suspends until the UI receives, and receiveAsFlow hands each
     * event to just one collector.
     */
    private val oAuthEventChannel = Channel<OAuthEventChannel>()
    val oAuthEvents: Flow<OAuthEventChannel> = oAuthEventChannel.receiveAsFlow()

    /**
     * Epoch millis of when the latest sign-in or sign-up attempt began; onUserLoggedIn treats only
     * accounts created after it as new.
     */
    private var sessionStartMillis: Long = currentUtcMillis()

    private val announcementDialogVisible = MutableStateFlow(false)

    val announcementDialogVisibility: StateFlow<Boolean> = announcementDialogVisible

    fun clearLocalUserData() {
        userRepository.clearLocalUserData()
    }

    fun dismissAnnouncement() {
        resetAnnouncementState()
    }

    fun markIntroSeen() {
        zenbelorPreferences.setIntroSeen(true)
    }

    fun refreshUser() {
        zt.a_2.a("Refreshing user")
        viewModelScope.launch {
            // Runs in viewModelScope, so the refresh is cancelled if the view model is cleared.
            userRepository.refresh(true)
        }
    }

    private fun resetAnnouncementState() {
        announcementDialogVisible.value = false
        fromStartScreen = false
    }

    fun shouldShowAnnouncementDialog(): Boolean {
        // All four conditions must hold: the repository reports not signed in, the user is an
        // educator, today by the injected clock is strictly after the announcement date, and the
        // feature flag is on.
        return !userRepository.isSignedIn() &&
            isCurrentUserEducator() &&
            LocalDate.now(clock).isAfter(AnnouncementDialogFragment.announcementDate()) &&
            featureRepository.isFeatureEnabled(Flag.ANNOUNCEMENT_DIALOG)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun onUserLoggedIn() {
        // Launched without waiting, so login tracking happens once a non-null user arrives, while
        // the dialog check below reads whatever user is available right now.
        viewModelScope.launch {
            onUserUpdatedFirstTime()
        }

        // Only accounts created after the sign-in/sign-up flow started from the start screen see the dialog.
        currentUser.value?.let { user ->
            if ((user.createdAt?.time ?: 0L) > sessionStartMillis) {
                if (fromStartScreen) {
                    if (user.isLead || user.isEducator) {
                        announcementDialogVisible.value = true
                    }
                }
            }
        }
        // Cleared on every call so a later login does not reuse an old start-screen flag.
        fromStartScreen = false
    }

    private suspend fun onUserUpdatedFirstTime() {
        // Suspends until the first non-null user, then tracks the login and runs the camera client
        // use case with that user's id.
        currentUser.filterNotNull().first().let { user ->
            zenbelorAnalytics.trackUserLogIn(user.id)
            telriRenECSClientUseCase(user.id)
        }
    }

    private fun signOutUser() {
        viewModelScope.launch {
            announcementDialogVisible.value = false
            userRepository.signOut()
        }
    }

    private fun currentUtcMillis(): Long {
        // timeInMillis is epoch milliseconds, which does not depend on the time zone set here.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }

    fun handleSignInOrSignUpClick(
        signInType: OAuthEventChannel,
        userInvokedAuthenticationFromStartScreen: Boolean = true,
    ) {
        viewModelScope.launch {
            // The reset hides any earlier dialog. The send suspends until the event is received,
            // so the start time and start-screen flag are set only after that.
            resetAnnouncementState()

            oAuthEventChannel.send(signInType)
            announcementDialogVisible.value = false

            sessionStartMillis = currentUtcMillis()

            // With false, fromStartScreen stays false from the reset above, so no dialog follows
            // that login.
            if (userInvokedAuthenticationFromStartScreen) {
                fromStartScreen = true
            }
        }
    }

    fun handleSignOutClick() {
        viewModelScope.launch {
            // Sent through the same channel as the sign-in events; the collecting UI acts on
            // LogOut.
            oAuthEventChannel.send(OAuthEventChannel.LogOut)
            fromStartScreen = false
        }
    }

    fun clearDataAndSignOut(callback: (() -> Unit)?) {
        viewModelScope.launch {
            try {
                // Steps run in order and the callback runs only if every earlier step returns
                // without throwing; an exception is logged and skips the remaining steps.
                resetAnnouncementState()

                clearGroupsUseCase(Unit)
                clearTopicsTableUseCase(Unit)
                // signOutUser starts its own coroutine and returns at once, so the steps after it
                // do not wait for the repository sign-out.
                signOutUser()
                topicResponseRepository.clear()
                uploadNotification.clear()
                callback?.invoke()
            } catch (e: Exception) {
                zt.a_2.f(e, "Error occurred while signing out")
            }
        }
    }
}
