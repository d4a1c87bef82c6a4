/*
 * Models authentication as unknown, unauthenticated, or authenticated with its User; being sealed,
 * exhaustive `when` checks cover every case.
 */
package com.zenbelor.model

import java.io.Serializable

sealed class AuthenticationState : Serializable {
    object UNKNOWN : AuthenticationState()
    object UNAUTHENTICATED : AuthenticationState()
    class AUTHENTICATED(val user: User) : AuthenticationState()
}
