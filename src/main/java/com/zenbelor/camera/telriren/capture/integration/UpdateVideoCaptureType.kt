/*
 * Prepares a video file when the capture type changes, and Idle does nothing. When not recording,
 * it asks the project manager for a file tagged for the front or back track. When recording, it
 * creates the file itself, sets it and starts the video controller. The canRecord flag gates the
 * two branches in opposite ways.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import java.io.IOException
import w7.Logger
import w9.CaptureTypeState

internal suspend fun CaptureFragment.updateVideoCaptureType(captureTypeState: CaptureTypeState.Type) {
    when (captureTypeState) {
        is CaptureTypeState.Type.Idle -> return
        else -> {
            if (!captureTypeState.isRecording) {
                // The file is requested only while canRecord is true.
                if (!projectManager.canRecord.value) return

                val videoMemberType = when {
                    captureTypeState.isFrontCamera -> TelriRenVideoTrackManager.VideoMemberType.Front
                    else -> TelriRenVideoTrackManager.VideoMemberType.Back
                }

                // A null file from the callback is ignored.
                projectManager.requestVideoFile(
                    callback = { videoFile ->
                        videoFile?.let { addVideoFile(it, videoMemberType) }
                    }
                )
            } else {
                // This branch goes on only when canRecord is false.
                if (projectManager.canRecord.value) return

                // An IOException here is logged, and the controller is not started.
                try {
                    val videoFile = captureViewModel.captureStore.createVideoFile()
                    projectManager.setVideoFile(videoFile)
                    videoController.start()
                } catch (e: IOException) {
                    Logger.error("exception thrown at createVideoFile", e)
                }
            }
        }
    }
}
