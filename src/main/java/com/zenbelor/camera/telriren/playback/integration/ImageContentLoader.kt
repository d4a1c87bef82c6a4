/*
 * Imports an image from a content URI through the playback view model. The file is created first
 * and only then reported as an imported photo. Any failure is logged under the scope's tag and
 * turned into the import-failed text passed to launchPresetJob.
 */
package com.zenbelor.camera.telriren.playback.integration

import accessibility.AccessibilityText
import android.net.Uri
import com.zenbelor.camera.commonktx.extension.logTag
import com.zenbelor.camera.telriren.playback.PlaybackStrings
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Copies the image at [contentUri] into a file and passes it to the view model, showing an error
 * message if that fails.
 *
 * @param scope The scope the import runs in, used for the log tag.
 * @param contentUri The source content URI.
 */
internal suspend fun PlaybackFragment.loadImageContent(scope: CoroutineScope, contentUri: Uri) = try {
    // requireContext throws IllegalStateException when the fragment is not attached, which the
    // first catch branch handles.
    val importedFile = playbackViewModel.createFileFromUri(requireContext().contentResolver, contentUri)
    // Reached only if the file copy returned without throwing.
    playbackViewModel.onPhotoImported(importedFile)
} catch (e: IllegalStateException) {
    Logger.error(scope.logTag, "IllegalStateException thrown at createFileFromUri", e)
    val errorMsg = AccessibilityText.getString(this, PlaybackStrings.importFailed)
    launchPresetJob(errorMsg)
} catch (e: FileNotFoundException) {
    Logger.error(scope.logTag, "FileNotFoundException thrown at createFileFromUri", e)
    val errorMsg = AccessibilityText.getString(this, PlaybackStrings.importFailed)
    launchPresetJob(errorMsg)
} catch (e: Throwable) {
    Logger.error(scope.logTag, "exception thrown at createFileFromUri", e)
    val errorMsg = AccessibilityText.getString(this, PlaybackStrings.importFailed)
    launchPresetJob(errorMsg)
}
