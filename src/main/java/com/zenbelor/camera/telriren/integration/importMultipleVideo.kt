/*
 * Shows the importing alert, then passes the picked URIs, and afterwards the destination files
 * converted to file URIs, to the import helper's cleanup call.
 */
package com.zenbelor.camera.telriren.integration

import android.net.Uri
import java.io.File
import state.OneCameraAlertState

internal suspend fun TelriRenViewModel.importMultipleVideo(
    importedFiles: List<Uri>,
    destinationFiles: List<File>
) {
    setAlertState(OneCameraAlertState.Importing)
    importVideoHelper.tryCleanUpUri(*importedFiles.toTypedArray())
    val uris = destinationFiles.map { Uri.fromFile(it) }
    importVideoHelper.tryCleanUpUri(*uris.toTypedArray())
}
