/*
 * Hands a video file, its recording metadata and its session id to ResponseUploadService's
 * launcher to start the video upload.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context
import com.zenbelor.recorder.core.metadata.VideoMetadata
import java.io.File

class VideoUploadStarter(private val context: Context) {

    fun startVideoUpload(videoFile: File, sessionId: String, videoMetadata: VideoMetadata) {
        ResponseUploadService.launcher.startVideo(context, videoFile, videoMetadata, sessionId)
    }
}
