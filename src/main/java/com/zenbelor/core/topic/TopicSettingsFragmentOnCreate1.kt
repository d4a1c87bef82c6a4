/*
 * Wraps a TopicSettingsFragment as a one-argument function that passes each TopicSettingsViewState
 * to that fragment's updateViewState, with metadata naming that method and its signature.
 */
package com.zenbelor.core.topic

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TopicSettingsFragmentOnCreate1(topicSettingsFragment: TopicSettingsFragment) :

    FunctionReferenceImpl(1, topicSettingsFragment, TopicSettingsFragment::class.java, "updateViewState", "updateViewState(Lcom/zenbelor/core/topic/TopicSettingsViewState;)V", 0),
    Function1<TopicSettingsViewState, Unit> {
    override fun invoke(viewState: TopicSettingsViewState) {
        (this.receiver as TopicSettingsFragment).updateViewState(viewState)
    }
}
