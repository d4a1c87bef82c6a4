/*
 * Loads a group's pending join requests and its member list, and turns user actions on them into
 * state updates. setInitialState stores the group id and admin flag that every later call reads,
 * then loadFirstPage fetches requests and the first member page together; loadMoreMembers follows
 * the stored nextPage fetcher. Accept, deny and block run as RxJava Completables, while remove
 * runs as a coroutine; each then edits the requests or members list in state. setInitialState has
 * to run before the other actions, because groupId starts at -1.
 */
package com.zenbelor.core.group.members

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.response.TopicResponseRepository
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.GridOwner
import com.zenbelor.model.MembershipRole
import groupmembers.requests.GroupMemberRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.TraceLogger
import scheduling.SchedulerProvider

/**
 * Holds the members and pending membership requests of a group.
 */
class GroupMembersViewModel constructor (
    private val groupRepository: GroupRepository,
    private val topicResponseRepository: TopicResponseRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics
) : ReduxViewModel<GroupMembersState>(GroupMembersState()) {

    private var isAdmin = false
    /**
     * Starts at -1, so the first real id passed to setInitialState always differs from it and
     * triggers a load.
     */
    private var groupId = -1L
    /**
     * Fetcher for the next member page; null means there is no further page or a page load is in
     * progress.
     */
    private var nextPage: (suspend () -> CoroutinePage<GridOwner>)? = null
    /**
     * Only setRefreshing writes this flag; refresh resets it to false once its reload finishes.
     */
    private var refreshing = false
    private val disposables = CompositeDisposable()

    private suspend fun loadFirstPage(groupId: Long, isAdmin: Boolean) {
        // Both requests start before either is awaited, so the pending-requests and members calls
        // run in parallel.
        val pendingGroupMembers = viewModelScope.async { loadPendingRequests(groupId) }
        val groupMembers = viewModelScope.async { fetchMembers(groupId, isAdmin) }

        coroutineScope {
            try {
                setState { copy(isLoading = true) }
                val newRequests = pendingGroupMembers.await()
                val groupMembersPage = groupMembers.await()

                // On the last page nextPage keeps its current value, which after setInitialState
                // is null.
                if (!groupMembersPage.lastPage) {
                    nextPage = groupMembersPage.nextPage
                }

                val newMembers = groupMembersPage.items
                setState { copy(requests = newRequests, members = newMembers, isLoading = false) }
            } catch (e: Exception) {
                TraceLogger.error(e, "Failed to load group members")
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Admins ask for five roles and everyone else for three, so a non-admin never receives
     * OWNER_ROLE_PENDING or INVITED entries.
     */
    private suspend fun fetchMembers(groupId: Long, isAdmin: Boolean): CoroutinePage<GridOwner> {
        // Admins also see pending owners and invited users.
        val roles = if (isAdmin) {
            listOf(
                MembershipRole.MEMBER,
                MembershipRole.CO_OWNER,
                MembershipRole.OWNER,
                MembershipRole.OWNER_ROLE_PENDING,
                MembershipRole.INVITED
            )
        } else {
            listOf(MembershipRole.MEMBER, MembershipRole.CO_OWNER, MembershipRole.OWNER)
        }
        return groupRepository.getGroupMembers(groupId = groupId, targetRoles = roles)
    }

    private suspend fun loadPendingRequests(groupId: Long): List<GroupMemberRequest> {
        // Each pending owner is wrapped with GroupMemberRequest's default flags.
        return groupRepository.getPendingGroupMembers(groupId = groupId)
            .map { GroupMemberRequest(owner = it) }
    }

    /**
     * Drives one request row through its Completable: marked loading on subscribe, marked as error
     * on failure, removed on success. Rows are matched by owner equality, so the owner must still
     * be in requests when each update runs, because indexOfFirst returns -1 otherwise.
     */
    private fun processRequest(completable: Completable, owner: GridOwner): Completable =
        completable
            .doOnSubscribe {
                launchSetState {
                    val ix = requests.indexOfFirst { it.owner == owner }
                    val newRequests = requests.toMutableList().apply {
                        this[ix] = GroupMemberRequest(owner = owner, isError = false, isLoading = true)
                    }
                    copy(requests = newRequests)
                }
            }
            .doOnError {
                launchSetState {
                    val ix = requests.indexOfFirst { it.owner == owner }
                    val newRequests = requests.toMutableList().apply {
                        this[ix] = GroupMemberRequest(owner = owner, isError = true, isLoading = false)
                    }
                    copy(requests = newRequests)
                }
            }
            .doOnComplete {
                launchSetState {
                    val ix = requests.indexOfFirst { it.owner == owner }
                    val newRequests = requests.toMutableList().apply { removeAt(ix) }
                    copy(requests = newRequests)
                }
            }

    private fun acceptRequestCompletable(user: GridOwner): Completable {
        val completable = groupRepository.addMember(groupId, user)
        // Runs after processRequest has dropped the request row; the user is inserted at index 0
        // with role MEMBER, so newly accepted members show first.
        return processRequest(completable, user).doOnComplete {
            zenbelorAnalytics.trackGroupMemberDecision(group = groupId, user = user.id, accepted = true)
            launchSetState {
                val newMembers = members.toMutableList().apply {
                    add(0, user.copy(role = MembershipRole.MEMBER))
                }
                copy(members = newMembers)
            }
        }
    }

    fun blockMember(user: GridOwner) {
        // Cached topic responses are cleared before the block, the same order removeMember uses.
        topicResponseRepository.clear()
        val completable = groupRepository.blockMember(groupId = groupId, user = user, permanent = true)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { removeMemberFromList(user) },
                        { }
                )
        disposables.add(completable)
    }

    fun denyRequest(user: GridOwner) {
        disposables.add(
            processRequest(groupRepository.leaveGroup(groupId, user.id), user)
                    .doOnComplete {
                        zenbelorAnalytics.trackGroupMemberDecision(groupId, user.id, accepted = false)
                    }
                    .doOnError { TraceLogger.d(it) }
                    .subscribe()
        )
    }

    fun loadMoreMembers() {
        val fetchMore = nextPage ?: return
        viewModelScope.launch {
            try {
                setState { copy(isLoading = true) }
                // Cleared before fetching, so a second call made while this page loads returns at
                // the guard instead of requesting the same page again.
                nextPage = null
                val page = fetchMore() ?: return@launch

                if (page.lastPage != true) {
                    nextPage = page.nextPage
                }

                val items = page.items ?: return@launch
                setState {
                    // distinctBy keeps the first occurrence, so existing entries win; for example,
                    // members with ids [1, 2] plus items [2, 3] give [1, 2, 3].
                    val newMembers = (members + items).distinctBy { it.id }
                    copy(members = newMembers, isLoading = false)
                }
            } catch (e: Exception) {
                TraceLogger.error(e, "Failed to load group members")
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Takes the owners from the current state once and starts a separate acceptRequest
     * subscription for each.
     */
    fun acceptAllRequests() = state.value.requests.map { it.owner }.forEach { acceptRequest(it) }

    fun isRefreshing(): Boolean = refreshing

    fun refresh() = viewModelScope.launch {
        // Skipped while a load is running; the reload uses the stored groupId and isAdmin.
        if (state.value.isLoading == true) return@launch
        loadFirstPage(groupId, isAdmin)
        setRefreshing(false)
    }

    /**
     * Clear the cached topic responses, then remove a member from the group.
     */
    fun removeMember(user: GridOwner) = viewModelScope.launch {
        topicResponseRepository.clear()
        groupRepository.removeMember(groupId = groupId, user = user.id)
        removeMemberFromList(user)
    }

    /**
     * remove deletes the first element equal to member, and the list is left unchanged when none
     * matches.
     */
    private fun removeMemberFromList(member: GridOwner) {
        launchSetState {
            val newMembers = members.toMutableList().apply { remove(member) }
            copy(members = newMembers)
        }
    }

    /**
     * Set the state as blank and fetch data from the repository if the new [groupId] is different than the currently cached value.
     */
    fun setInitialState(groupId: Long, isAdmin: Boolean) = viewModelScope.launch {
        // For the same group id nothing reloads, and a changed isAdmin for that group is ignored.
        if (this@GroupMembersViewModel.groupId == groupId) {
            return@launch
        }

        this@GroupMembersViewModel.groupId = groupId
        this@GroupMembersViewModel.isAdmin = isAdmin

        nextPage = null
        // State is cleared before loading, so the previous group's requests and members are never
        // shown for the new group.
        setState { copy(requests = emptyList(), members = emptyList(), isLoading = true) }
        loadFirstPage(groupId, isAdmin)
    }

    fun setRefreshing(value: Boolean) {
        refreshing = value
    }

    fun acceptRequest(user: GridOwner) {
        disposables.add(
            acceptRequestCompletable(user)
                .doOnError { TraceLogger.d(it) }
                .subscribe()
        )
    }
}
