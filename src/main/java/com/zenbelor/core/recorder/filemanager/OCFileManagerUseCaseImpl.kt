/*
 * Deletes recorder session files in the background. Each method logs a trace line right away, then
 * launches a coroutine on appScope with Dispatchers.IO, so the caller returns before any file is
 * touched. That coroutine either hands the work to TelriRenFileTools or deletes directory
 * children itself. Any Throwable is caught and logged, not passed to the caller. The class keeps
 * no state between calls, and nothing makes the coroutines of separate calls finish in order.
 */
package com.zenbelor.core.recorder.filemanager

import com.zenbelor.camera.core.TelriRenFileTools
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracing.TraceLogger

/**
 * OCFileManagerUseCase implementation to manage file purging operations
 *
 * @param appScope used to perform file IO operations off of the main thread.
 */
class OCFileManagerUseCaseImpl(
    private val appScope: CoroutineScope
): OCFileManagerUseCase {

    override fun deleteIntermediaryArtifacts(
        recordedVideoSessionDirectory: File?,
        importedPhotoSessionDirectory: File?,
        importedVideoSessionDirectory: File?,
        artifactsSessionDirectory: File?,
        photoThumbnailSessionDirectory: File?,
        selectedFrameSessionDirectory: File?,
        keepPhoto: File?
        ) {
        TraceLogger.log("OCFileManagerUseCase deleteIntermediaryArtifacts")
        // If appScope is already cancelled, the launched body never runs and only the trace line
        // is left.
        appScope.launch(Dispatchers.IO) {
            // A single try covers every step, so an exception in one directory skips all the
            // directories after it.
            try{
                recordedVideoSessionDirectory?.apply { TelriRenFileTools.clearDirectory(this) }
                importedVideoSessionDirectory?.apply { TelriRenFileTools.clearDirectory(this) }
                artifactsSessionDirectory?.apply { TelriRenFileTools.clearDirectory(this) }
                // Only direct children whose path equals keepPhoto are kept. With keepPhoto
                // dir/a.jpg and a listing of [dir/a.jpg, dir/b], only dir/b is deleted. listFiles
                // returns null for a missing or non-directory path, which skips this step.
                importedPhotoSessionDirectory?.listFiles()
                    ?.filter { it != keepPhoto }
                    ?.forEach { photoDirectory ->
                        photoDirectory.deleteRecursively()
                    }
                photoThumbnailSessionDirectory?.listFiles()
                    ?.filter { it != keepPhoto }
                    ?.forEach { photoDirectory ->
                        photoDirectory.deleteRecursively()
                    }
                selectedFrameSessionDirectory?.listFiles()
                    ?.filter { it != keepPhoto }
                    ?.forEach { photoDirectory ->
                        photoDirectory.deleteRecursively()
                    }

            }catch (error: Throwable){
                TraceLogger.logError(error,"OCFileManagerUseCase deleteIntermediaryArtifacts")
            }
        }
    }

    /**
     * Only the root is passed in, so the unrecoverable check and any deletion both happen inside
     * TelriRenFileTools.
     */
    override fun purgeSessionIfUnrecoverable(videoSessionRoot: File) {
        TraceLogger.log("OCFileManagerUseCase purgeSessionIfUnrecoverable")
        appScope.launch(Dispatchers.IO) {
            try{
                TelriRenFileTools.purgeSessionIfUnrecoverable(videoSessionRoot)
            }catch (error: Throwable){
                TraceLogger.logError(error,"OCFileManagerUseCase purgeSessionIfUnrecoverable")
            }
        }
    }

    override fun purge(vararg files: File) {
        TraceLogger.log("OCFileManagerUseCase purge")
        appScope.launch(Dispatchers.IO) {
            try{
                // The spread passes the vararg array straight through. A call with no files still
                // launches a coroutine.
                TelriRenFileTools.purge(*files)
            }catch (error: Throwable){
                TraceLogger.logError(error,"OCFileManagerUseCase purge")
            }
        }
    }

}
