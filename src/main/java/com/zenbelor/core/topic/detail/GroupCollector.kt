/*
 * Follows group state, works out from it whether the current user is an admin, and passes that to
 * the empty-state adapter and the coach-mark view model. A failure shows an error snackbar whose
 * retry refreshes the group, and other states are ignored.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import kotlinx.coroutines.flow.collect

internal class GroupCollector(private val fragment: TopicDetailFragment) {
    suspend fun collect() {
        fragment.groupViewModel.groupState().collect {
            when (it) {
                is Success -> {
                    // A missing user grid or role counts as not an admin.
                    val isCurrentUserAdmin = it.requireValue().userGrid?.role?.isAdmin() == true
                    fragment.topicEmptyStateAdapter.apply {
                        setAdmin(isCurrentUserAdmin)
                        // Only item 0 is redrawn, so the new admin flag shows there.
                        notifyItemChanged(0)
                    }
                    fragment.coachMarkViewModel.showCoachMarkIfNeeded(isCurrentUserAdmin)
                }
                is Fail -> SnackbarHelper.showErrorWithRetry(fragment.binding.root, fragment.groupViewModel::refresh)
            }
        }
    }
}
