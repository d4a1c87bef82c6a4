/*
 * Forwards each AuthenticationState it receives to the held activity's updateAuthenticationState,
 * wrapped as a function.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.model.AuthenticationState

private class UpdateAuthenticationStateReference(private val activity: AccountActivity) : (AuthenticationState) -> Unit {
    override fun invoke(p0: AuthenticationState) {
        activity.updateAuthenticationState(p0)
    }
}
