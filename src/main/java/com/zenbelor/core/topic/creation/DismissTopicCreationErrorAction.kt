package com.zenbelor.core.topic.creation

/**
 * No-op callback for the topic creation error dialog.
 */
internal object DismissTopicCreationErrorAction : Function0<Unit> {
    /**
     * Does nothing.
     */
    override fun invoke() {}
}
