/*
 * Binds LegacyGroupListFragment.authStateChanged to a receiver as a one-argument callback. invoke
 * casts the receiver to the fragment and passes the non-null AuthenticationState through.
 */
package com.zenbelor.core.home.fragment

import com.zenbelor.model.AuthenticationState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AuthStateChangedFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        LegacyGroupListFragment::class.java,
        "authStateChanged",
        "authStateChanged(Lcom/zenbelor/model/AuthenticationState;)V",
        0
    ),
    Function1<AuthenticationState, Unit> {
    override fun invoke(state: AuthenticationState) {
        (receiver as LegacyGroupListFragment).authStateChanged(state)
    }
}
