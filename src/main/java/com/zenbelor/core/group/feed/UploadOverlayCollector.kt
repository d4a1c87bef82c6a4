/*
 * Collects the upload view model's progress pairs and hands each one to UploadOverlayPairHandler.
 * collectLatest cancels an unfinished handler call when a newer pair arrives.
 */
package com.zenbelor.core.group.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private class UploadOverlayCollector(
    private val fragment: GroupFeedFragment,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        responseUploadViewModelOf(fragment).uploadProgress.collectLatest(UploadOverlayPairHandler(fragment))
    }
}
