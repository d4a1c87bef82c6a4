/*
 * Loads a group's members page by page through suspend loaders into view state, and drops a member
 * from that state once an unblock request succeeds. setData must run first: it stores the group
 * id, replaces the list with the first page from getPendingGroupMembers and keeps the loader for
 * the next page. loadMoreMembers takes that loader and appends its items, and unblockMember sends
 * its update using the stored group id.
 */
package com.zenbelor.core.group.members

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.GridOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class BlockedGroupMembersViewModel(
    private val groupRepository: GroupRepository
) : ReduxViewModel<BlockedGroupMembersState>(BlockedGroupMembersState()) {

    /**
     * Stays 0 until setData runs, so an earlier unblockMember call sends 0.
     */
    private var groupId: Long = 0L
    /**
     * Null when there is no next page or while a page request is running.
     */
    private var pageLoader: (suspend () -> CoroutinePage<GridOwner>?)? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun loadMoreMembers() {
        pageLoader?.let { loader ->
            pageLoader = null
            viewModelScope.launch {
                try {
                    setState {
                        copy(isLoading = true, isError = false)
                    }

                    val page = loader() ?: return@launch

                    // Existing items keep their order and new ones follow, so 20 members plus a
                    // page of 10 gives 30.
                    val combinedPages = state.value.members.toMutableList() + page.items

                    setState {
                        copy(members = combinedPages, isLoading = false)
                    }

                    pageLoader = page.nextPage
                } catch (t: Exception) {
                    zt.a_2.f(t, "Error loading blocked members")

                    setState {
                        copy(isLoading = false, isError = true)
                    }
                }
            }
        }
    }

    fun setData(groupId: Long) {
        this.groupId = groupId
        viewModelScope.launch {
            try {
                setState {
                    copy(isLoading = true, isError = false)
                }

                // Drops any older loader so loadMoreMembers cannot append to a list this call is
                // about to replace.
                pageLoader = null
                val page = groupRepository.getPendingGroupMembers(groupId, true)

                setState {
                    copy(members = page.items, isLoading = false)
                }

                pageLoader = page.nextPage
            } catch (e: Exception) {
                zt.a_2.f(e, "Error loading blocked members")

                setState {
                    copy(isLoading = false, isError = true)
                }
            }
        }
    }

    /**
     * updates blocked user to have blocked status = false
     * upon success remove the member from the state to be displayed
     */
    fun unblockMember(user: GridOwner): Disposable {
        return groupRepository
            .updateMember(groupId, user, isBlocked = false)
            .q(wr.a_2.a())
            .subscribe({
                launchSetState {
                    val newMembers = members.toMutableList()
                    // remove drops only the first member equal to user.
                    newMembers.remove(user)
                    copy(members = newMembers)
                }
            }, zt.a_2::e)
            .also { disposables.add(it) }
    }
}
