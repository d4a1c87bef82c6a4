/*
 * Sealed set of three singleton OAuth events, so when-checks can be exhaustive.
 */
package com.zenbelor.model

sealed class OAuthEventChannel {
    object SignIn: OAuthEventChannel()
    object SignUp: OAuthEventChannel()
    object LogOut: OAuthEventChannel()
}
