/*
 * Drives a screen where the user asks to join a restricted group or withdraws that request.
 * setInitialState must run first: it stores the group and any existing membership id and seeds the
 * state, including whether a request is already pending. sendRequestToJoin stores the membership
 * id returned by the repository and sets isRequested. cancelRequestToJoin needs that id to leave
 * the group, then clears isRequested.
 */
package com.zenbelor.core.group.join

import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.MembershipRole
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class RestrictedGroupViewModel(
    private val groupRepository: GroupRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics
) : ReduxViewModel<GroupSettingsState>(GroupSettingsState()) {
    /**
     * Set only by setInitialState. Reading it before then, or after a call with a null group,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var group: EmbedDetails
    private var membershipId: Long? = null

    private val disposables = CompositeDisposable()

    fun cancelRequestToJoin() {
        val groupId = group.id
        // With no membership there is nothing to leave, so the call does nothing.
        val memId = membershipId ?: return
        disposables.add(groupRepository.leaveGroup(groupId, memId)
            .doOnSubscribe {
                launchSetState { copy(isLoading = true, isError = false) }
            }
            .doFinally {
                launchSetState { copy(isLoading = false) }
            }
            .doOnError {
                launchSetState { copy(isLoading = true, isError = false) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                launchSetState { copy(isRequested = false) }
            }, Timber::e))
    }

    fun sendRequestToJoin() {
        // Here observeOn comes first, so the doOn callbacks below also run on the main thread.
        disposables.add(groupRepository.requestToJoinGroup(group.id).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                launchSetState { copy(isLoading = true, isError = false) }
            }
            .doOnSuccess {
                // Kept so a later cancelRequestToJoin can leave with this membership.
                membershipId = it.id
                zenbelorAnalytics.trackRequestToJoinGroup(it.id, group.id)
                launchSetState { copy(isLoading = false) }
            }
            .doOnError {
                launchSetState { copy(isLoading = true, isError = false) }
            }
            .subscribe({
                launchSetState { copy(isRequested = true) }
            }, Timber::e))
    }

    fun setInitialState(args: RestrictedGroupArgs) {
        val groupEmbedDetails = args.group ?: return
        group = groupEmbedDetails
        membershipId = groupEmbedDetails.membership?.id
        zenbelorAnalytics.trackRequestToJoinScreenOpened(groupEmbedDetails.id)

        // A null membership or any role other than REQUESTED gives isRequested = false.
        launchSetState { copy(group = groupEmbedDetails, isRequested = groupEmbedDetails.membership?.role == MembershipRole.REQUESTED) }
    }
}
