/*
 * Copies upload progress into the response adapter's state and leaves every other field of that
 * state unchanged.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.feed.ResponseFeedAdapter

private class UploadOverlayPairHandler(
    private val fragment: GroupFeedFragment,
) : suspend (Pair<Boolean, Int>) -> Unit {
    override suspend fun invoke(value: Pair<Boolean, Int>) {
        val (uploadInProgress, percent) = value
        // A pair of (false, 40) gives 0, so the adapter shows no progress once no upload is
        // running.
        val progress = if (uploadInProgress) percent else 0
        val button = responseAdapterOf(fragment)
        button.setState(button.getState().copy(uploadProgress = progress))
    }
}
