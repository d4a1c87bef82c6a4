/*
 * Adds every import result, successful or not, to the project's video members, clears the progress
 * indicator, emits a failure event with the caller's counts, and then marks the view model done.
 */
package com.zenbelor.camera.telriren.integration

import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import com.zenbelor.camera.telriren.playback.helpers.ImportResult
import state.ViewModelEvent

internal suspend fun TelriRenViewModel.onMultiImportPartialSuccess(
    results: List<ImportResult>,
    successCount: Int,
    failureCount: Int
) {
    var successfulImports = 0
    // Add imported videos to the project:
    results.forEach { result ->
        if (result.isSuccess) {
            successfulImports++
        }

        project().videoMembers().addVideoMember(
            /*originalFile =*/ result.originalFile,
            /*videoFile =*/ result.videoFile,
            /*source =*/ TelriRenVideoTrackManager.Source.Imported
        )
    }
    importingProgress.value = null

    // The third argument is true when at least one result reported success, so 1 success among 3
    // results gives true.
    importEvents.emit(
        TelriRenViewModel.ImportEvent.Failure(
            successCount,
            failureCount,
            successfulImports > 0
        )
    )
    viewModelEvents.value = ViewModelEvent.Done
}
