/*
 * Wraps LegacyGroupListFragment.onNewGroupOptionSelected as a one-argument callback bound to a
 * receiver. invoke casts the receiver to the fragment and forwards the event unchanged, including
 * null.
 */
package com.zenbelor.core.home.fragment

import com.zenbelor.core.home.viewState.NewGroupOptionsEvent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewGroupOptionSelectedFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        LegacyGroupListFragment::class.java,
        "onNewGroupOptionSelected",
        "onNewGroupOptionSelected(Lcom/zenbelor/core/home/viewState/NewGroupOptionsEvent;)V",
        0
    ),
    Function1<NewGroupOptionsEvent?, Unit> {
    override fun invoke(event: NewGroupOptionsEvent?) {
        (receiver as LegacyGroupListFragment).onNewGroupOptionSelected(event)
    }
}
