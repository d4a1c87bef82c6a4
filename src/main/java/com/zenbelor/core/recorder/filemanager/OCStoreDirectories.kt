/*
 * Holds nullable path strings for a session root and its subdirectories. Serializable lets the
 * object travel through Java serialization, and the data class compares instances by value.
 */
package com.zenbelor.core.recorder.filemanager

import java.io.Serializable

data class OCStoreDirectories(
    val rootDir: String?,
    val recordedVideoSessionDirectoryPath: String?,
    val importedPhotoSessionDirectoryPath: String?,
    val importedVideoSessionDirectoryPath: String?,
    val artifactsSessionDirectoryPath: String?,
    val photoThumbnailSessionDirectoryPath: String?,
    val selectedFrameSessionDirectoryPath: String?
): Serializable
