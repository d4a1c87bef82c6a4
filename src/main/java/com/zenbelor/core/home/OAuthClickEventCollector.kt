/*
 * Turns sign-in, sign-up and log-out events into actions on the home activity: the first two open
 * the sign-in screen with a mode string, the last logs the user out. Any other event does nothing.
 */
package com.zenbelor.core.home

import com.zenbelor.core.signin.SigninActivity
import com.zenbelor.model.OAuthEventChannel
import kotlinx.coroutines.flow.FlowCollector

internal class OAuthClickEventCollector(private val activity: HomeActivity) : FlowCollector<OAuthEventChannel> {
    override suspend fun emit(value: OAuthEventChannel) {
        when (value) {
            is OAuthEventChannel.SignIn -> SigninActivity.start(activity, "signin")
            is OAuthEventChannel.SignUp -> SigninActivity.start(activity, "signup")
            is OAuthEventChannel.LogOut -> activity.logOut()
            else -> {}
        }
    }
}
