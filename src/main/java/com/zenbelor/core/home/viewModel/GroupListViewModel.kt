/*
 * Keeps a filtered list of groups in Redux-style state. The list is fed by a repository flow and
 * can be refreshed or paged on request. On start, two feature-flag observers are registered and
 * the repository's list flow is collected, with each emission passed through filterGroups. refresh
 * wraps the list in Loading, then Success or Fail, around a first-page load, and loadPage requests
 * more items. onFilterChanged stores the new filter and refilters the repository's current list.
 * Flag values sit in plain fields read by getters, and the observers are removed in onCleared.
 */
package com.zenbelor.core.home.viewModel

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.cache.CachingRepositoryImpl
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.model.FilterState
import com.zenbelor.model.Flag
import com.zenbelor.model.RecentResponse
import com.zenbelor.model.UserRole
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupDto
import com.zenbelor.model.group.GroupEntity
import grouplist.GroupListState
import io.reactivex.disposables.a_2
import kotlinx.coroutines.launch

class GroupListViewModel(
    private val groupsListRepository: CachingRepositoryImpl<GroupDto, GroupEntity, Unit>,
    private val featureRepository: FeatureRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics,
) : ReduxViewModel<GroupListState>(GroupListState()) {

    /**
     * Only written by setLoadingMore and read by isLoadingMore; nothing else in the view model
     * changes it.
     */
    private var loadingMore: Boolean = false
    /**
     * Stays false until the observer below reports a value.
     */
    private var globalSearchEnabled: Boolean = false
    private var groupDeepLinkingEnabled: Boolean = false
    private val disposables = a_2()

    private val globalSearchFeatureObserver = FeatureRepository.FeatureObserver(Flag.GLOBAL_SEARCH_ENABLED) {
        globalSearchEnabled = it
    }

    private val groupDeepLinkingFeatureObserver = FeatureRepository.FeatureObserver(Flag.GROUP_THUMBNAIL_DEEP_LINKING) {
        groupDeepLinkingEnabled = it
    }

    /**
     * The observers are added inside the coroutine, so flag values may arrive after construction
     * has finished.
     */
    init {
        viewModelScope.launch {
            featureRepository.addFeatureObserver(globalSearchFeatureObserver)
            featureRepository.addFeatureObserver(groupDeepLinkingFeatureObserver)

            val groupsFlow = groupsListRepository.getListFlow()

            // Each emission replaces groups with a filtered Success, using whatever filterState is
            // in state at that moment.
            collectAndSetState(groupsFlow) {
                copy(groups = filterGroups(it))
            }
        }
    }

    /**
     * Reads filterState from current state, so it must run after a filter change is stored. For
     * example, with SHOW_OWN_GROUPS a group whose userGrid is null compares null == true, gets
     * false and is dropped.
     */
    private fun filterGroups(list: List<GroupEntity>) : Success<List<GroupEntity>>  {
        return Success(
            list.filter { group ->
                when (state.value.filterState) {
                    FilterState.SHOW_PARTICIPANT_GROUPS -> {
                        // A null userGrid or role fails this check, so such groups are hidden from
                        // participants.
                        group.userGrid?.role == UserRole.MEMBER
                    }
                    FilterState.SHOW_OWN_GROUPS -> {
                        group.userGrid?.role?.isAdmin() == true
                    }
                    FilterState.SHOW_ACTIVE_GROUPS -> {
                        group.active
                    }
                    null -> {
                        // Groups restricted to LTI access are only listed for admins.
                        if (group.settings?.ltiAccessOnly == true)
                            group.userGrid?.role?.isAdmin() == true
                        else true
                    }
                }
            })
    }

    fun onGroupClicked(position: Int, groupEntity: GroupEntity, response: RecentResponse?) {
        // The third argument is true only when response is non-null and its vanityToken is
        // non-null.
        zenbelorAnalytics.trackGroupClicked(position, groupEntity.id, response?.vanityToken?.let { true } == true)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the two additions made in init.
        featureRepository.removeFeatureObserver(globalSearchFeatureObserver)
        featureRepository.removeFeatureObserver(groupDeepLinkingFeatureObserver)
    }

    fun isLoadingMore(): Boolean = loadingMore
    fun setLoadingMore(loading: Boolean) {
        loadingMore = loading
    }

    fun isGlobalSearchEnabled(): Boolean {
        return globalSearchEnabled
    }

    fun isGroupDeepLinkingEnabled(): Boolean {
        return groupDeepLinkingEnabled
    }

    fun refresh() {
        viewModelScope.launch {
            // Loading keeps the previous list, so it can still be shown while loading.
            setState {
                copy(
                    groups = Loading(
                        groups.invoke()
                    )
                )
            }
            try {
                groupsListRepository.loadFirstPage(Unit)
                // Re-wraps the list already held in state rather than a result of loadFirstPage,
                // falling back to an empty list when there was none.
                setState {
                    copy(
                        groups = Success<List<GroupEntity>>(groups.invoke() ?: emptyList())
                    )
                }
            } catch (exception: Exception) {
                // Any Exception becomes Fail, which still carries the last known list.
                setState {
                    copy(
                        groups = Fail<List<GroupEntity>>(
                            exception,
                            groups.invoke()
                        )
                    )
                }
            }
        }
    }

    fun loadPage(page: Int) {
        viewModelScope.launch {
            // Writes nothing to state and does not touch loadingMore; the page number is passed
            // through unchanged.
            groupsListRepository.loadMoreItems(page, Unit)
        }
    }

    /**
     * Returns the launched Job. The filter is stored first because filterGroups reads it back from
     * state.
     */
    fun onFilterChanged(filterState: FilterState) = viewModelScope.launch {
        setState {
            copy(
                filterState = filterState
            )
        }
        // Filters the repository's current list, not the list in state, so groups hidden by the
        // previous filter can reappear.
        val result = filterGroups(groupsListRepository.getCurrentList(Unit))
        setState {
            copy(
                groups = result
            )
        }
    }
}
