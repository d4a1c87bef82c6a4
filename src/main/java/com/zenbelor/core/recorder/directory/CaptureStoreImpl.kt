/*
 * Lays out a root directory for captured media. It creates the Clips and ImportedPhotos folders
 * once, at construction, and then hands out new empty files in them, each named after the current
 * time in milliseconds. Getters return the cached folders, so a folder deleted later is not
 * recreated.
 */
package com.zenbelor.core.recorder.directory

import capture.CaptureStore
import com.zenbelor.camera.commonktx.extension.createFileIfNeeded
import java.io.File

internal class CaptureStoreImpl(_root: File) : CaptureStore {

    override val root: File = _root

    private val clipsDir: File
    private val importedPhotosDir: File

    init {
        val clips = File(root, "Clips")
        clips.mkdirs()
        clipsDir = clips

        val importedPhotos = File(root, "ImportedPhotos")
        importedPhotos.mkdirs()
        importedPhotosDir = importedPhotos
    }

    /**
     * A clock value of 1700000000000 gives Clips/Flip_1700000000000.mp4, so two calls within the
     * same millisecond produce the same path.
     */
    override suspend fun createVideoFile(): File =
        File(getClipsDir(), String.format("Flip_%s.mp4", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    override suspend fun createImportedPhotoFile(): File =
        File(getImportedPhotosDir(), String.format("ImportedPhoto_%s.jpg", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    override suspend fun createGifFile(): File =
        File(getImportedPhotosDir(), String.format("ImportedGif_%s.gif", System.currentTimeMillis())).also { it.createFileIfNeeded() }

    override fun getImportedPhotosDir(): File = importedPhotosDir

    fun getClipsDir(): File = clipsDir
}
