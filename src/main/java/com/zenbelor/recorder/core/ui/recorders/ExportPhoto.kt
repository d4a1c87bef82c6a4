/*
 * Passes the saved photo to the session, then closes the recorder if configured to.
 */
package com.zenbelor.recorder.core.ui.recorders

import java.io.File

internal fun RecordViewModel.exportPhoto(destinationFile: File) {
    recorderSession().onPhotoSaved(destinationFile)
    val config = recorderConfig()

    if (config.closeAfterExport) closeRecorder()
}
