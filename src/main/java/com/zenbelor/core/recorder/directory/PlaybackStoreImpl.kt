/*
 * Builds the full playback layout under a root: the final stitched video file plus folders for
 * clips, imported videos and photos, artifacts, thumbnails and selected frames. All of these are
 * created eagerly in the constructor and cached. Each create method then makes a new empty file in
 * one of those folders, named by a prefix and the millisecond clock. Getters return the cached
 * File objects without checking the disk.
 */
package com.zenbelor.core.recorder.directory

import com.zenbelor.camera.commonktx.extension.createFileIfNeeded
import playback.PlaybackStore
import java.io.File
import java.util.Locale

class PlaybackStoreImpl(_root: File) : PlaybackStore {

    override val root: File = _root

    private val finalVideoFile: File
    private val clipsDir: File
    private val importedVideosDir: File
    private val importedPhotosDir: File
    private val artifactsDir: File
    private val thumbnailsDir: File
    private val selectedFramesDir: File

    init {
        val stitchFile = File(root, "FlipTelriRenFinalVideo.mp4")
        // createNewFile leaves an existing file untouched, so a final video already under the same
        // root survives when a new store is built.
        stitchFile.createNewFile()
        finalVideoFile = stitchFile

        val clips = File(root, "Clips")
        clips.mkdirs()
        clipsDir = clips

        val importedVideosFile = File(root, "ImportedVideos")
        importedVideosFile.mkdirs()
        importedVideosDir = importedVideosFile

        val importedPhotos = File(root, "ImportedPhotos")
        importedPhotos.mkdirs()
        importedPhotosDir = importedPhotos

        val artifacts = File(root, "Artifacts")
        artifacts.mkdirs()
        artifactsDir = artifacts

        val thumbnails = File(root, "Thumbnails")
        thumbnails.mkdirs()
        thumbnailsDir = thumbnails

        val selectedFrames = File(root, "SelectedFrames")
        selectedFrames.mkdirs()
        selectedFramesDir = selectedFrames
    }

    override suspend fun createVideoFile(): File =
        File(getClipsDir(), String.format("Flip_%s.mp4", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    override suspend fun createImportedPhotoFile(): File =
        File(getImportedPhotosDir(), String.format(Locale.US, "ImportedPhoto_%s.jpg", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    override suspend fun createImportedVideoFile(): File =
        File(getImportedVideosDir(), "Imported_${System.currentTimeMillis()}.mp4").also { it.createFileIfNeeded() }

    override suspend fun createThumbnailFile(): File =
        File(getThumbnailsDir(), String.format("Thumbnail_%s.jpg", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    override suspend fun createSelectFrameFile(): File =
        File(getSelectedFramesDir(), String.format("SelectedFrame_%s.jpg", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    /**
     * getImportedPhotosDir and getClipsDir carry no override, so PlaybackStore does not declare
     * them; they can be reached only through this class type.
     */
    fun getImportedPhotosDir(): File = importedPhotosDir

    override fun getSelectedFramesDir(): File = selectedFramesDir

    fun getClipsDir(): File = clipsDir

    override fun getImportedVideosDir(): File = importedVideosDir

    override fun getThumbnailsDir(): File = thumbnailsDir

    override fun getArtifactsDir(): File = artifactsDir

    override fun getFinalVideoFile(): File = finalVideoFile
}
