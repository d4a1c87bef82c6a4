/*
 * Holds the state for one group's screen. setGroupId stores the id and collects the group flow
 * into a StateFlow of Async, logging a view event for each emission. refresh only reports Loading
 * or Fail itself and leaves new data to arrive through that collected flow. Delete, leave and
 * student refresh all read the stored groupId, so setGroupId should run first. refreshStudent also
 * reads the token set by setUserData.
 */
package com.zenbelor.core.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.Result2
import com.zenbelor.core.cache.group.usecase.GetGroupFlowUseCase
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.repository.StudentRepository
import com.zenbelor.core.usecase.group.DeleteGroupUseCase
import com.zenbelor.core.usecase.group.LeaveGroupUseCase
import com.zenbelor.core.usecase.group.RefreshGroupUseCase
import com.zenbelor.model.UserData
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.group.GroupEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GroupViewModel(
    private val getGroupFlowUseCase: GetGroupFlowUseCase,
    private val leaveGroupUseCase: LeaveGroupUseCase,
    private val deleteGroupUseCase: DeleteGroupUseCase,
    private val refreshGroupUseCase: RefreshGroupUseCase,
    private val studentRepository: StudentRepository,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val zenbelorAnalytics: ZenbelorAnalytics,
) : ViewModel() {

    private var userData: UserData? = null

    /**
     * Starts as Uninitialized. It is written by setGroupId's collector and by refresh, and exposed
     * read-only as group.
     */
    private val mutableGroupState: MutableStateFlow<Async<GroupEntity>> = MutableStateFlow(Uninitialized)
    val group: StateFlow<Async<GroupEntity>> = mutableGroupState

    private val disposables = CompositeDisposable()

    /**
     * Stays -1 until setGroupId runs. Every action passes this value to its use case or
     * repository.
     */
    private var groupId = -1L

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // Reloads the student for the current group and stores it in the preferences
    fun refreshStudent() {
        // Runs on the IO scheduler, and a null userData yields a null token. The subscription is
        // kept in disposables so onCleared can cancel it.
        disposables.add(studentRepository.getStudent(groupId, userData?.canvasToken)
            .subscribeOn(Schedulers.io())
            .subscribe({
                zenbelorPreferences.saveStudent(groupId, it)
            }, {
                zt.a.f(it, "Couldn't refresh the student")
            }))
    }

    /**
     * The use case's Result2 is passed to the callback unchanged, from a coroutine in
     * viewModelScope.
     */
    fun onDeleteGroupClicked(callback: (Result2<Unit>) -> Unit) = viewModelScope.launch {
        callback(deleteGroupUseCase(groupId))
    }

    fun onLeaveGroupClicked(callback: (Result2<Unit>) -> Unit) = viewModelScope.launch {
        callback(leaveGroupUseCase(groupId))
    }

    fun refresh() = viewModelScope.launch {
        // Both Loading and Fail are built from group.value() of the current state.
        mutableGroupState.value = Loading(group.value())
        when (val result = refreshGroupUseCase(groupId)) {
            is Result2.Failure -> {
                mutableGroupState.value = Fail(result.exception, group.value())
            }
            is Result2.Success -> {
                // No state is set on success. Fresh data comes through the flow collected in
                // setGroupId.
                zt.a.a("Successfully refresh group")
            }
        }
    }

    fun setGroupId(groupId: Long) = viewModelScope.launch {
        this@GroupViewModel.groupId = groupId
        // collect suspends for as long as the flow emits, so this coroutine keeps running until
        // viewModelScope is cancelled.
        when (val result = getGroupFlowUseCase(groupId)) {
            is Result2.Failure -> mutableGroupState.value = Fail(result.exception)
            is Result2.Success -> result.value
                .collect {
                    zenbelorAnalytics.trackGroupViewed(it)
                    mutableGroupState.value = Success(it)
                }
        }
    }

    fun setUserData(userData: UserData?) {
        this.userData = userData
    }
}
