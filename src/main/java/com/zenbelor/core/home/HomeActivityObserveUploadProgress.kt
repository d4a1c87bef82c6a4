/*
 * Suspends while collecting the upload UI state flow, handing each state to an
 * UploadProgressObserver.
 */
package com.zenbelor.core.home

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeUploadProgress(activity: HomeActivity) {
    activity.responseUploadViewModel.uiState.collect(UploadProgressObserver(activity, this))
}
