/*
 * Adds every import result to the project's video members and clears progress. If any result
 * succeeded, it emits Success2 for a single result or Partial for several, then signals done
 * either way.
 */
package com.zenbelor.camera.telriren.integration

import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import com.zenbelor.camera.telriren.playback.helpers.ImportResult
import state.ViewModelEvent

internal suspend fun TelriRenViewModel.onMultiVideoImportSuccess(
    importResult: List<ImportResult>
) {
    var successfulImports = 0
    importResult.forEach { result ->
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
    // When no result succeeded, no import event is emitted, but Done is still set.
    if (successfulImports > 0) {
        if(importResult.size == 1) {
            importEvents.emit(
                TelriRenViewModel.ImportEvent.Success2(
                    importResult.size,
                    importResult.size,
                    true//isSingleUri
                )
            )
        } else {
            // Both count arguments are the list size, so 3 results give Partial(3, 3, false) even
            // if one failed.
            importEvents.emit(
                TelriRenViewModel.ImportEvent.Partial(
                    importResult.size,
                    importResult.size,
                    false//isSingleUri
                )
            )
        }
    }
    viewModelEvents.value = ViewModelEvent.Done
}
