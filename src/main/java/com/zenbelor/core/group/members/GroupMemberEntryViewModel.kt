/*
 * Keeps a list of member invites, split into single student emails and whole domains, and sends it
 * for a group. Each entered string is classified by whether text comes before its "@", then added
 * to the state's invite list. On submit, both invite requests are started first; each one reports
 * back through its own CompletableDeferred, and a coroutine waits for both to set the submission
 * to Success or Fail. Every request subscription goes into submitDisposables, so cancelling or
 * clearing the ViewModel disposes any requests still running.
 */
package com.zenbelor.core.group.members

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.cache.group.usecase.GetGroupFlowUseCase
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.model.DomainInvites
import com.zenbelor.model.StudentEmailInvite
import com.zenbelor.model.StudentInvites
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import ds.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import zt.TraceLogger

/**
 * Maintains the student invite list while users enter their student emails and domains.
 *
 * @property groupRepository Responsible for sending the invites of the group
 */
class GroupMemberEntryViewModel(
    private val groupRepository: GroupRepository,
    private val getGroupFlowUseCase: GetGroupFlowUseCase
) : ReduxViewModel<GroupMemberEntryState>(GroupMemberEntryState()) {
    /**
     * Only ever cleared, in onCleared.
     */
    private val stateDisposables = CompositeDisposable()
    /**
     * Holds the subscriptions of the invite requests, so that cancelSubmission and onCleared can
     * dispose them.
     */
    private val submitDisposables = CompositeDisposable()

    private fun updateStudentInvitesForGroup(groupId: Long): CompletableDeferred<Unit> {
        val studentEmailsCompletable = CompletableDeferred<Unit>()

        val studentEmails = state.value.invites.filterIsInstance<GroupMemberInvite.StudentInvite>()
            .map { StudentEmailInvite(it.inviteString) }
        val studentInvites = StudentInvites(studentEmails)

        // With no student emails, no request is made and an already completed deferred is
        // returned, so awaiting it returns at once.
        if (studentInvites.students.isEmpty()) return CompletableDeferred(Unit)

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which then completes the deferred or completes it with the error.
        submitDisposables.add(groupRepository.inviteStudents(groupId, studentInvites).subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                studentEmailsCompletable.complete(Unit)
            }, {
                TraceLogger.error(it, "Unable to invite student emails")
                studentEmailsCompletable.completeExceptionally(it)
            }))

        return studentEmailsCompletable
    }

    private fun updateDomainsForGroup(groupId: Long): CompletableDeferred<Unit> {
        val domainsCompletable = CompletableDeferred<Unit>()
        // distinct drops repeated domains before sending. Unlike student emails, the domain
        // request is sent even when the list is empty.
        val domains = state.value.invites.filterIsInstance<GroupMemberInvite.DomainInvite>()
            .map { it.inviteString }
            .distinct()
        val domainInvites = DomainInvites(domains)

        submitDisposables.add(groupRepository.inviteDomains(groupId, domainInvites).subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                domainsCompletable.complete(Unit)
            }, {
                TraceLogger.error(it, "Unable to add domains to group")
                domainsCompletable.completeExceptionally(it)
            }))

        return domainsCompletable
    }

    override fun onCleared() {
        super.onCleared()
        stateDisposables.clear()
        submitDisposables.clear()
    }

    /** Unsubscribes from the submission pipeline and resets the submission to an Uninitialized state. */
    fun cancelSubmission() {
        submitDisposables.clear()
        launchSetState { copy(submission = Uninitialized) }
    }

    /**
     * Adds a new invite to the list. Duplicates are allowed in this list.
     */
    fun onAddInviteType(inviteString: String) {
        // Strings without "@" are ignored.
        if (!inviteString.contains("@")) return

        val inviteType = if (inviteString.split("@")[0].isEmpty()) {
            GroupMemberInvite.DomainInvite(inviteString)
        } else {
            GroupMemberInvite.StudentInvite(inviteString)
        }

        launchSetState { copy(invites = invites + inviteType, hasUnsavedChanges = true) }
    }

    /**
     * Sends the list of invites of the group.
     *
     * @param groupId The id of the group to add member invites to.
     */
    fun onSubmitList(groupId: Long) {
        launchSetState { copy(submission = Loading()) }

        viewModelScope.launch {
            try {
                val studentEmailsCompletable = updateStudentInvitesForGroup(groupId)
                // Both requests start before either one is awaited, so they run at the same time.
                val domainsCompletable = updateDomainsForGroup(groupId)

                // If either deferred completed exceptionally, await throws, and the catch below
                // records Fail with that exception.
                domainsCompletable.await()
                studentEmailsCompletable.await()
                setState { copy(submission = Success(true), hasUnsavedChanges = false) }
            } catch (e: Exception) {
                setState { copy(submission = Fail(e)) }
            }
        }
    }

    fun setExistingInvites(domains: List<String>) = viewModelScope.launch {
        setState {
            // Every "@" is removed and a single one is put in front, so "school.org" and
            // "@@school.org" both become "@school.org". This replaces the whole list and leaves
            // hasUnsavedChanges as it is.
            copy(invites = domains.map { GroupMemberInvite.DomainInvite("@${it.replace("@", "")}") })
        }
    }

    /** Finds and removes the passed member invite from the invite list. */
    fun onRemoveMemberClicked(inviteType: GroupMemberInvite) {
        launchSetState {
            val originalInvites = invites
            // List minus removes only the first equal element, so one copy of a duplicate stays.
            val newInvites = invites - inviteType
            val remainingDomains = newInvites.filterIsInstance<GroupMemberInvite.DomainInvite>()
            val remainingEmails = newInvites.filterIsInstance<GroupMemberInvite.StudentInvite>()
            // Unsaved changes remain while any email invite is left, or while the old list differs
            // from the remaining domains. Removing "@a.org" from ["@a.org"] leaves [], which
            // differs from the old list, so this gives true.
            copy(invites = newInvites, hasUnsavedChanges = remainingEmails.isNotEmpty() || originalInvites != remainingDomains)
        }
    }

    fun isValidEmail(email: String?): Boolean {
        return email?.isNotEmpty() == true && email.matches(EMAIL_PATTERN)
    }

    companion object {
        private val EMAIL_PATTERN = Regex(".*@[^.].+\\..+")
    }
}
