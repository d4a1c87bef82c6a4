package com.zenbelor.core.topic.creation

/**
 * No-op callback for the topic update error dialog.
 */
internal object DismissTopicUpdateErrorAction : Function0<Unit> {
    /**
     * Does nothing.
     */
    override fun invoke() = Unit
}
