/*
 * Collects a Boolean flow and, only when it emits true, records a group-types analytics event and
 * opens the group-type dialog; false does nothing.
 */
package com.zenbelor.core.home

import com.zenbelor.core.ViewIds
import kotlinx.coroutines.flow.FlowCollector

private class FirstSignInObserver(
    private val activity: HomeActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleFirstSignIn(value)
    }

    suspend fun handleFirstSignIn(isFirstSignIn: Boolean) {
        if (isFirstSignIn) {
            activity.zenbelorAnalytics.trackEvent("group_types_dialog_opened")
            // When navController is null the dialog is skipped, but the analytics event above has
            // already been recorded.
            activity.navController?.navigate(ViewIds.actionMain_showGroupTypeDialog)
        }
    }
}
