/*
 * Combines a CaptureStoreImpl and a PlaybackStoreImpl built on the same root into one store. Most
 * file creation is passed on to them, and their folders are cached at construction. Building the
 * two stores creates the ImportedPhotos, ImportedVideos, Artifacts, Thumbnails and SelectedFrames
 * folders and the final video file; this class keeps its own Clips handle. cleanUpFiles empties
 * the shared root, after which the cached paths may point at missing folders.
 */
package com.zenbelor.core.recorder.directory

import capture.CaptureStore
import com.zenbelor.camera.commonktx.extension.createFileIfNeeded
import com.zenbelor.camera.core.TelriRenFileTools
import com.zenbelor.camera.telriren.persistence.store.TelriRenStore
import playback.PlaybackStore
import java.io.File

internal class TelriRenStoreImpl(_root: File) : TelriRenStore {

    /**
     * These two stores must stay declared above the init block. Kotlin runs property initializers
     * and init blocks in declaration order, and the init block reads from both stores.
     */
    private val captureStore: CaptureStore = CaptureStoreImpl(_root)
    private val playbackStore: PlaybackStore = PlaybackStoreImpl(_root)

    override val root: File = _root

    private val clipsDir: File
    private val importedPhotosDir: File
    private val finalVideoFile: File
    private val importedVideosDir: File
    private val artifactsDir: File
    private val thumbnailsDir: File
    private val selectedFramesDir: File

    init {
        val clips = File(root, "Clips")
        clips.mkdirs()
        clipsDir = clips

        importedPhotosDir = captureStore.getImportedPhotosDir()
        finalVideoFile = playbackStore.getFinalVideoFile()
        importedVideosDir = playbackStore.getImportedVideosDir()
        artifactsDir = playbackStore.getArtifactsDir()
        thumbnailsDir = playbackStore.getThumbnailsDir()
        selectedFramesDir = playbackStore.getSelectedFramesDir()
    }

    override suspend fun createVideoFile(): File {
        // Recreating Clips here lets clips still be written if the folder has been removed, for
        // example by cleanUpFiles; the delegated create methods take no such step.
        getClipsDir().mkdirs()
        return File(getClipsDir(), String.format("Flip_%s.mp4", System.currentTimeMillis())).also { it.createFileIfNeeded() }
    }

    override suspend fun createImportedPhotoFile(): File = captureStore.createImportedPhotoFile()

    override fun getImportedPhotosDir(): File = importedPhotosDir

    override suspend fun createImportedVideoFile(): File = playbackStore.createImportedVideoFile()

    override fun getSelectedFramesDir(): File = selectedFramesDir

    override fun getClipsDir(): File = clipsDir

    override fun getImportedVideosDir(): File = importedVideosDir

    override suspend fun createThumbnailFile(): File = playbackStore.createThumbnailFile()

    override suspend fun cleanUpFiles() {
        TelriRenFileTools.clearDirectory(root)
    }

    override suspend fun createGifFile(): File = captureStore.createGifFile()

    override fun getThumbnailsDir(): File = thumbnailsDir

    override fun getArtifactsDir(): File = artifactsDir

    override fun getFinalVideoFile(): File = finalVideoFile

    override suspend fun createSelectFrameFile(): File = playbackStore.createSelectFrameFile()
}
