/*
 * Suspends while collecting the in-progress upload flow, routing each result through
 * UploadStoreObserver.
 */
package com.zenbelor.core.home

internal suspend fun observeUploadStore(activity: HomeActivity) {
    activity.responseUploadViewModel
        .observeInProgressUpload()
        .collect(UploadStoreObserver(activity))
}
