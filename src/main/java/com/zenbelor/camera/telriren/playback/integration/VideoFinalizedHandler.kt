/*
 * Forwards the finalized output video file and the list of files that must not be purged straight
 * to the video audio delegate.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.delegates.VideoAudioDelegate
import java.io.File

internal class VideoFinalizedHandler(
    private val delegate: VideoAudioDelegate,
) : (File, List<String>) -> Unit {
    override fun invoke(outPutVideoFile: File, filesNotToPurge: List<String>) {
        delegate.onVideoFinalized(outPutVideoFile, filesNotToPurge)
    }
}
