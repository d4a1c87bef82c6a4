/*
 * Saves one camera-preview frame to the selfie file with SelfieSaveListener as callback, then
 * calls selfieCapturePending with the negation of saveFrame's Boolean result.
 */
package com.zenbelor.recorder.core.ui.recorders

import android.view.View
import app.res.ViewIds
import com.zenbelor.recorder.core.view.CameraPreviewView
import java.io.File

internal fun RecordFragment.captureSelfieFrame(selfieFile: File) {
    (view?.findViewById<View>(ViewIds.cameraFragmentContainer) as CameraPreviewView)
        .photoCamera
        .saveFrame(selfieFile.path, 1, SelfieSaveListener(this))
        .also { photoCaptured -> selfieCapturePending(!photoCaptured) }
}
