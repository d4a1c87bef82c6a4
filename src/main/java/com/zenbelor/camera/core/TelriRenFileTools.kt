/*
 * Helpers for cleaning up camera recording directories, each running its blocking file I/O on the
 * IO dispatcher. Sessions are judged by whether they hold valid MP4 files, and directories with
 * none, or entries past an age cutoff, are deleted recursively, with failures logged or ignored
 * rather than thrown.
 */
package com.zenbelor.camera.core

import com.zenbelor.camera.commonktx.media.isValidMp4File
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

object TelriRenFileTools {

    /**
     * Helper method for removing files or directories without raising any exceptions.
     * Failures are only logged.
     */
    suspend fun File.quietlyRecursiveDeleteFileOrDir() {
        try {
            listFiles()?.forEach { child: File ->
                if (isDirectory) {
                    child.quietlyRecursiveDeleteFileOrDir()
                } else {
                    delete()
                }
            }
            delete()
        } catch (t: Throwable) {
            // Every Throwable is caught here, so callers never see a deletion failure.
            Logger.e("Failed to delete file: $absolutePath", t)
        }
    }

    /**
     * Best-effort cleanup of the directory
     */
    suspend fun clearDirectory(directory: File) {
        withContext(Dispatchers.IO) {
            // A null listing (missing or unreadable directory) deletes nothing, and the directory
            // itself is always kept.
            directory.listFiles()?.forEach { file ->
                file.deleteRecursively()
            }
        }
    }

    suspend fun getVideoFiles(directory: File): List<File>? = withContext(Dispatchers.IO) {
        // Returns null rather than an empty list when the directory cannot be listed.
        directory.listFiles()?.filter { it.isValidMp4File() }
    }

    suspend fun getVideoFilesPartition(directory: File): Pair<List<File>, List<File>>? = withContext(Dispatchers.IO) {
        // The first list holds valid MP4 files and the second holds every other entry.
        directory.listFiles()?.partition { it.isValidMp4File() }
    }

    suspend fun purge(vararg files: File?) {
        withContext(Dispatchers.IO) {
            for (f in files) {
                // Null entries are skipped, and a false result from a partial delete is ignored.
                f?.deleteRecursively()
            }
        }
    }

    suspend fun purgeSessionIfUnrecoverable(videoSessionRoot: File) {
        withContext(Dispatchers.IO) {
            // An empty directory is purged because none() is true on no entries, while a null
            // listing fails the == true check and keeps it.
            if (videoSessionRoot.listFiles()?.none { it.isValidMp4File() } == true) {
                purge(videoSessionRoot)
            }
        }
    }

    /**
     * Scans and recursively deletes files found in the video root directory,
     * deleting the ones that are older than the purge timeframe.
     */
    private suspend fun purgeExpiredSessions(
        staleTimeFrameMs: Long,
        videoRootDirectory: File?
    ): File? = withContext(Dispatchers.IO) {
        // With the current time 10,000 ms and a timeframe of 3,000 ms, the threshold is 7,000, so
        // an entry modified at 7,000 or earlier is purged.
        val staleThresholdMs = System.currentTimeMillis() - staleTimeFrameMs
        val rootDir = videoRootDirectory ?: return@withContext null

        rootDir.listFiles()
            ?.filter { it.lastModified() <= staleThresholdMs }
            ?.forEach { f ->
                TelriRenFileTools.purge(f)
            }

        rootDir
    }
}
