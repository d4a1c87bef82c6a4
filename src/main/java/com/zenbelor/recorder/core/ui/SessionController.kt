/*
 * Declares the session-wide state a recorder view model reads. This includes config, session id,
 * rotation, storage monitoring, segments, lens and music sources, transcoding, a typed key-value
 * store, and the output file locations.
 */
package com.zenbelor.recorder.core.ui

import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.music.repository.MusicRepository
import com.zenbelor.recorder.core.utils.StorageMonitor
import com.zenbelor.recorder.core.video.SegmentManager
import com.zenbelor.recorder.core.video.VideoTranscoder
import java.io.File

interface SessionController {

    val config: RecorderConfig

    val sessionId: String

    val rotation: Rotation

    val utils: StorageMonitor

    val segmentManager: SegmentManager

    /**
     * The flag defaults to false, so plain calls do not ask for the previously stored lens.
     */
    fun getLensProvider(
        usePreviousStoredLens: Boolean = false
    ): LensProvider

    /**
     * The type parameter is chosen by the caller, and the result may be null.
     */
    fun <T> getValue(key: String): T?

    fun <T> putValue(key: String, value: T?)

    fun setCameraActive(active: Boolean)

    val segmentsDir: File

    val transcoder: VideoTranscoder

    val musicRepository: MusicRepository

    fun mergeFiles(
        inputVideo: File,
        inputMusic: File
    )

    fun hasSegments(): Boolean

    fun clearSession()

    fun setOutputFile(file: File)

    fun getOutputDir(): File

    fun getVideoFile(): File
    
    fun getAudioFile(): File

    fun getPreviewFile(): File

    fun getThumbnailFile(): File
}
