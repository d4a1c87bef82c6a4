/*
 * Reacts to each user emission in two steps. Unless global search is on, it updates the filter's
 * visibility from the user's educator status and the currently selected filter. It then shows the
 * announcement dialog when the user view model asks for it.
 */
package com.zenbelor.core.home.fragment

import com.zenbelor.core.view.AnnouncementDialogFragment
import com.zenbelor.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class GroupListUserCollector(
    private val fragment: LegacyGroupListFragment
) : FlowCollector<User?> {
    public override suspend fun emit(value: User?) {
        val user = value
        if (!fragment.groupListViewModel.isGlobalSearchEnabled()) {
            fragment.setFilterVisible(
                user?.isEducator ?: false,
                fragment.groupListViewModel.groupListStateFlow().value.selectedFilter() != null
            )
        }

        // onAnnouncementShown runs right after show on every emission where the check passes. The
        // tag lets childFragmentManager find the dialog later.
        if (fragment.userViewModel.shouldShowAnnouncement()) {
            AnnouncementDialogFragment().show(fragment.childFragmentManager, "AnnouncementDialog")
            fragment.userViewModel.onAnnouncementShown()
        }
    }
}
