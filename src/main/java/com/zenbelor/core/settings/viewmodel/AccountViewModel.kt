/*
 * Runs the account-deletion screen. It loads account stats and deletion reasons concurrently into
 * one stats flow, checks the typed email and two confirmations into a UI state flow, and submits
 * the deletion. Both flows are exposed read-only. Each fetch rebuilds the stats state by copying
 * the other field from the current value, so the last fetch to emit picks the subtype while both
 * fields are kept. The deletion reason id is looked up in the reasons held by the stats state, so
 * loadData should run before deleteUserAccount.
 */
package com.zenbelor.core.settings.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.settings.data.AccountRepository
import com.zenbelor.model.UserAccountStats
import com.zenbelor.model.async.Complete
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.TraceLogger

class AccountViewModel(
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as Loading. Only resetUiState moves it to Idle; validation and deletion set every
     * later value.
     */
    private val uiState = MutableStateFlow<DeletionUiState>(DeletionUiState.Loading)
    private val statsState = MutableStateFlow<AccountStatsState>(AccountStatsState.DeletionReasonsIdle)

    /**
     * Assigned only when a reasons fetch succeeds, holding the sorted map with the placeholder
     * entry.
     */
    private var deletionReasons: Map<String, String> = LinkedHashMap()

    fun observeStatsState(): StateFlow<AccountStatsState> = statsState.asStateFlow()

    fun observeUiState(): StateFlow<DeletionUiState> = uiState.asStateFlow()

    /**
     * Both fetch functions just launch their own coroutines and return, so awaitAll here waits for
     * those launches, not for their collections to finish.
     */
    fun loadData() {
        viewModelScope.launch(ioDispatcher) {
            val accountStatsDeferrable = async { fetchAccountStats() }
            val deletionReasonsDeferrable = async { fetchDeletionReasons() }
            awaitAll(accountStatsDeferrable, deletionReasonsDeferrable)
        }
    }

    fun resetUiState() {
        uiState.value = DeletionUiState.Idle
    }

    /**
     * Checks run in order and the first failure wins. For example, a malformed email with both
     * boxes unticked gives only InvalidEmail. Input that passes every check ends in
     * ConfirmDeletion.
     */
    fun validateDeletionRequest(
        enteredEmail: String?,
        userEmail: String,
        isContentDeletionConfirmed: Boolean,
        isProfileDeletionConfirmed: Boolean,
    ) {
        uiState.value = DeletionUiState.Validating
        when {
            !isValidEmail(enteredEmail) -> uiState.value = DeletionUiState.InvalidUserInput(
                DeletionError.InvalidEmail,
            )
            !enteredEmail.isNullOrEmpty() && enteredEmail != userEmail -> {
                uiState.value = DeletionUiState.InvalidUserInput(
                    DeletionError.EmailMismatch(StringResources.emailMismatch),
                )
            }
            !isContentDeletionConfirmed -> {
                uiState.value = DeletionUiState.InvalidUserInput(
                    DeletionError.ContentDeletionMissingConfirmation(
                        StringResources.contentDeletionMissingConfirmation,
                    ),
                )
            }
            !isProfileDeletionConfirmed -> {
                uiState.value = DeletionUiState.InvalidUserInput(
                    DeletionError.ProfileDeletionMissingConfirmation(
                        StringResources.profileDeletionMissingConfirmation,
                    ),
                )
            }
            !enteredEmail.isNullOrEmpty() -> uiState.value = DeletionUiState.ConfirmDeletion
        }
    }

    private fun fetchAccountStats() {
        viewModelScope.launch(ioDispatcher) {
            // Every emission replaces the state. Any result other than Success becomes
            // AccountStatsFetchFail, which keeps the reasons already loaded but drops the stats.
            accountRepository.getAccountStats().collect { stats ->
                statsState.value = if (stats is Success) {
                    AccountStatsState.AccountStatsSuccess(
                        accountStats = stats.invoke(),
                        deletionReasons = statsState.value.deletionReasons,
                    )
                } else {
                    AccountStatsState.AccountStatsFetchFail(
                        deletionReasons = statsState.value.deletionReasons,
                    )
                }
            }
        }
    }

    private fun fetchDeletionReasons() {
        viewModelScope.launch(ioDispatcher) {
            userRepository.getDeletionReasons().collect { result ->
                if (result is Success) {
                    // Puts the placeholder under key "0", replacing any server entry with that
                    // key, then sorts the keys as integers. Every key must parse with toInt or
                    // this throws. For example, {"3":"A","10":"B"} becomes "0","3","10" rather
                    // than the string order "0","10","3".
                    deletionReasons = result.invoke().toMutableMap().apply { put(DEFAULT_POSITION, "- Select -") }.toSortedMap(compareBy { it.toInt() })
                    statsState.value = AccountStatsState.DeletionReasonsSuccess(
                        accountStats = statsState.value.accountStats,
                        deletionReasons = deletionReasons,
                    )
                } else {
                    // A failed fetch still emits DeletionReasonsSuccess, but the map holds only
                    // the single placeholder entry.
                    statsState.value = AccountStatsState.DeletionReasonsSuccess(
                        accountStats = statsState.value.accountStats,
                        deletionReasons = mapOf(DEFAULT_POSITION to "Deletion_Reason_Default"),
                    )
                }
            }
        }
    }

    /**
     * A null email fails before the matcher is called.
     */
    private fun isValidEmail(enteredEmail: String?) =
        enteredEmail != null && Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches()

    fun deleteUserAccount(email: String, customReason: String?) {
        viewModelScope.launch(ioDispatcher) {
            TraceLogger.log("Attempting to delete user account")
            // The event is sent before the request, so it is recorded even when the deletion
            // fails.
            zenbelorAnalytics.trackEvent("account_deleted")

            // The id is the key of the first entry whose label equals customReason. For example,
            // "Other" in {"0":"- Select -","4":"Other"} gives 4. With no match, or no reasons
            // loaded, the id is null.
            val reasonId = statsState.value.deletionReasons
                ?.entries
                ?.firstOrNull { it.value == customReason }
                ?.key
                ?.toInt()

            // Any result other than Success, Complete or Fail leaves uiState unchanged.
            when (userRepository.deleteUserAccount(email, reasonId, customReason)) {
                is Success, is Complete -> {
                    uiState.value = DeletionUiState.DeletionSucceeded
                }
                is Fail -> {
                    uiState.value = DeletionUiState.DeletionFailed
                }
                else -> {}
            }
        }
    }

    fun onDeleteCancelled() {
        zenbelorAnalytics.trackEvent("account_delete_cancelled")
    }

    /**
     * Every subtype exposes both fields, so each fetch can carry the other fetch's data across a
     * transition.
     */
    sealed class AccountStatsState {
        object DeletionReasonsIdle : AccountStatsState() {
            override val accountStats = null
            override val deletionReasons = null
        }

        data class DeletionReasonsSuccess(
            override val accountStats: UserAccountStats?,
            override val deletionReasons: Map<String, String>?,
        ) : AccountStatsState()

        data class AccountStatsSuccess(
            override val accountStats: UserAccountStats?,
            override val deletionReasons: Map<String, String>?,
        ) : AccountStatsState()

        data class AccountStatsFetchFail(override val deletionReasons: Map<String, String>?) : AccountStatsState() {
            override val accountStats = null
        }

        abstract val accountStats: UserAccountStats?
        abstract val deletionReasons: Map<String, String>?
    }

    sealed class DeletionError {
        object InvalidEmail : DeletionError()
        /**
         * The Int comes from StringResources and is passed through unchanged for the screen to
         * resolve.
         */
        data class EmailMismatch(val errorMessageId: Int) : DeletionError()
        data class ContentDeletionMissingConfirmation(val errorMessageId: Int) : DeletionError()
        data class ProfileDeletionMissingConfirmation(val errorMessageId: Int) : DeletionError()
    }

    sealed class DeletionUiState {
        object Loading : DeletionUiState()
        object Idle : DeletionUiState()
        object Validating : DeletionUiState()
        object ConfirmDeletion : DeletionUiState()
        data class InvalidUserInput(val error: DeletionError) : DeletionUiState()
        object DeletionSucceeded : DeletionUiState()
        object DeletionFailed : DeletionUiState()
    }

    companion object {
        /**
         * Key of the placeholder reason. After the numeric sort it comes first whenever every
         * server key is a positive integer.
         */
        private const val DEFAULT_POSITION = "0"
    }
}
