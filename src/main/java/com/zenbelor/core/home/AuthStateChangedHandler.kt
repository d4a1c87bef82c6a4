/*
 * Function object that forwards every authentication state it receives to the activity's
 * onAuthStateChanged.
 */
package com.zenbelor.core.home

import com.zenbelor.model.AuthenticationState

private class AuthStateChangedHandler(
    private val activity: HomeActivity
) : (AuthenticationState) -> Unit {
    override fun invoke(p1: AuthenticationState) {
        activity.onAuthStateChanged(p1)
    }
}
