/*
 * Starts from a default GroupAuthState; the two click handlers set its isGuestPassword flag true
 * or false through launchSetState.
 */
package com.zenbelor.core.group.join

import com.zenbelor.core.consumption.viewmodel.ReduxViewModel

class GroupAuthViewModel : ReduxViewModel<GroupAuthState>(GroupAuthState()) {

    fun onGuestPasswordClicked() {
        launchSetState {
            copy(isGuestPassword = true)
        }
    }

    fun onRegularAuthClicked() {
        launchSetState {
            copy(isGuestPassword = false)
        }
    }
}
