package com.zenbelor.core.topic.creation

/**
 * Handles the upload progress for [TopicDetailsEntryFragment].
 */
internal class UploadProgressFunction(
    private val fragment: TopicDetailsEntryFragment
) : Function1<Float?, Unit> {
    /**
     * Handles the upload progress for [TopicDetailsEntryFragment].
     */
    override fun invoke(progress: Float?) = fragment.onUploadProgress(progress)
}
