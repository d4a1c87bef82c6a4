/*
 * Keeps downloaded files in one directory under fixed names, downloading each one only when it is
 * absent, and trims or empties the directory on request. One Mutex serializes retrieve, reduceSize
 * and purge, so a download, a trim and a purge never overlap. Each download goes first to a temp
 * file in the same directory and is then renamed to the requested name.
 */
package com.zenbelor.recorder.core.utils

import android.system.Os
import com.zenbelor.recorder.core.api.ApiDownloader
import logging.ErrorLogger
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SimpleFileCache(private val directory: File, private val maxBytes: Long) {

    private val mutex = Mutex()
    private val downloader = ApiDownloader()

    private fun File.fileSizeInBytes(): Long {
        return this.walkTopDown().map { it.length() }.sum()
    }

    // Locked so that simultaneous calls cannot create the same file twice
    suspend fun retrieve(
        url: String,
        outputFileName: String,
        dispatcher: CoroutineDispatcher
    ) = withContext(dispatcher) {
        mutex.withLock {
            val file = File(directory, outputFileName)
            if (file.exists()) {
                // On a cache hit nothing is downloaded, and the lock is released as this returns.
                return@withContext file
            }
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val tempFile = File.createTempFile("tmpCacheFile_", null, directory)
            try {
                downloader.download(url, tempFile)
                tempFile.renameTo(file)
                file
            } catch (ex: Exception) {
                ErrorLogger.error(ex)
                // Removes both the partial temp file and any target file, so a later call starts a
                // fresh download.
                tempFile.delete()
                file.delete()
                throw ex
            }
        }
    }

    // Oldest first
    fun listCachedFilesByAccessTime(): List<File>? {
        try {
            val files = directory.listFiles()?.sortedBy {
                Os.stat(it.absolutePath).st_atime
            }
            return files
        } catch (ex: Exception) {
            ErrorLogger.error(ex)
        }
        return null
    }

    suspend fun reduceSize(): List<File>? {
        mutex.withLock {
            var directorySize = directory.walkTopDown().map { it.length() }.sum()
            val files =
                listCachedFilesByAccessTime() ?: return null

            var counter = -1
            // Deletes the oldest-accessed entries until the size fits or the files run out.
            // Example: three 40-byte files with maxBytes 50 deletes files 0 and 1, so the size
            // drops from 120 to 80 to 40, then the loop stops.
            while (directorySize > maxBytes && ++counter in 0..files.size.minus(1)) {
                directorySize -= files[counter].fileSizeInBytes()
                files[counter].deleteRecursively()
            }
            return files
        }
    }

    suspend fun purge(): Unit? {
        mutex.withLock {
            // this will cause all calls to retrieve to re-download the files
            val files = directory.listFiles() ?: return null
            for (file in files) {
                file.deleteRecursively()
            }
            return Unit
        }
    }

    fun resolveFile(fileName: String): File {
        return File(directory, fileName)

    }
}
