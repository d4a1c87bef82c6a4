/*
 * Runs the group settings actions for a single group. Each action other than setGroupId launches a
 * coroutine in viewModelScope, marks its own slice of GroupSettingsState as Loading, calls the
 * matching use case with the stored groupId, then replaces that slice with Fail holding the error
 * or with Success. Every state change goes through setState with copy, so the other slices keep
 * their values. setGroupId must be called before any action, because every use case receives
 * groupId.
 */
package com.zenbelor.core.group.settings

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.Result
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.usecase.group.DeleteGroupUseCase
import com.zenbelor.core.usecase.group.RefreshGroupLinkUseCase
import com.zenbelor.core.usecase.group.UpdateAccessControlUseCase
import com.zenbelor.core.usecase.group.UpdateGroupVisibilityUseCase
import com.zenbelor.core.usecase.group.UpdateMemberTopicCreationUseCase
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zt.a_2

@Suppress("TooManyFunctions")
class GroupSettingsViewModel(
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val refreshGroupLinkUseCase: RefreshGroupLinkUseCase,
    private val updateAccessControlUseCase: UpdateAccessControlUseCase,
    private val updateGroupVisibilityUseCase: UpdateGroupVisibilityUseCase,
    private val updateMemberTopicCreationUseCase: UpdateMemberTopicCreationUseCase,
    private val deleteGroupUseCase: DeleteGroupUseCase,
) : ReduxViewModel<GroupSettingsState>(GroupSettingsState()) {

    /**
     * Starts at -1 and is never checked, so an action called before setGroupId passes -1 to its
     * use case.
     */
    private var groupId: Long = -1

    /**
     * Returns the launched Job so the caller can cancel or join it; repeated calls run in
     * parallel, and whichever finishes last sets deleteGroup.
     */
    fun deleteGroup(): Job = viewModelScope.launch {
        setState { copy(deleteGroup = Loading()) }
        when (val result = deleteGroupUseCase(groupId)) {
            is Result.Failure -> {
                setState {
                    a_2.f(result.error, "Failed to delete group")
                    copy(deleteGroup = Fail(result.error))
                }
            }
            is Result.Success -> {
                // Unlike the other actions, a successful delete stores true rather than Unit.
                setState { copy(deleteGroup = Success(true)) }
            }
        }
    }

    fun refreshLink(): Job = viewModelScope.launch {
        setState { copy(groupLink = Loading()) }
        when (val result = refreshGroupLinkUseCase(groupId)) {
            is Result.Failure -> {
                setState {
                    a_2.f(result.error, "Failed to refresh link")
                    copy(groupLink = Fail(result.error))
                }
            }
            is Result.Success -> {
                setState { copy(groupLink = Success(Unit)) }
            }
        }
    }

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    fun updateAccessControl(anyoneCanJoin: Boolean): Job = viewModelScope.launch {
        // For example, true gives PUBLIC and false gives DOMAIN; the enum is only sent to the use
        // case.
        val accessType = if (anyoneCanJoin) AccessControlType.PUBLIC else AccessControlType.DOMAIN
        setState { copy(accessControl = Loading()) }
        // The use case takes one Pair argument, the group id first and the access type second.
        when (val result = updateAccessControlUseCase(groupId to accessType)) {
            is Result.Failure -> {
                a_2.f(result.error, "Failed to update access control")
                setState { copy(accessControl = Fail(result.error)) }
            }
            is Result.Success -> {
                // Sent only after the update succeeds, and it reports the original Boolean rather
                // than the enum.
                zenbelorAnalytics.trackGroupStateChanged(groupId, anyoneCanJoin)
                setState { copy(accessControl = Success(Unit)) }
            }
        }
    }

    fun updateGroupStatus(status: Boolean): Job = viewModelScope.launch {
        setState { copy(groupVisibility = Loading()) }
        // The Boolean is passed through unchanged as the visibility value, paired with the group
        // id.
        when (val result = updateGroupVisibilityUseCase(groupId to status)) {
            is Result.Failure -> {
                a_2.f(result.error, "Failed to update group visibility")
                setState { copy(groupVisibility = Fail(result.error)) }
            }
            is Result.Success -> {
                setState { copy(groupVisibility = Success(Unit)) }
            }
        }
    }

    fun updateMembersTopicCreation(status: Boolean): Job = viewModelScope.launch {
        setState { copy(memberTopicCreation = Loading()) }
        when (val result = updateMemberTopicCreationUseCase(groupId to status)) {
            is Result.Failure -> {
                a_2.f(result.error, "Failed updateMembersTopicCreation")
                setState { copy(memberTopicCreation = Fail(result.error)) }
            }
            is Result.Success -> {
                // This event takes no arguments and fires only on success, before the state
                // becomes Success.
                zenbelorAnalytics.trackMemberTopicCreationUpdated()
                setState { copy(memberTopicCreation = Success(Unit)) }
            }
        }
    }
}
