package app.res

import com.zenbelor.recorder.core.extension.isNonEmptyMp4
import java.io.File

object RecordingFiles {
    /**
     * Gets the latest video session directory from the video root directory.
     *
     * @param videoRootDirectory The parent directory containing all video session directories (not null)
     * @return The most recent valid session directory, or null if none found
     */
    fun getLatestSessionDirectory(videoRootDirectory: File): File? {
        // Returns null when the root cannot be listed or has no subdirectories. Only the most
        // recently modified subdirectory is considered.
        val latestSessionDirectory =
            videoRootDirectory
                .listFiles()
                ?.filter { it.isDirectory }
                ?.maxByOrNull { it.lastModified() } ?: return null

        val validVideoFiles = listVideoFiles(latestSessionDirectory)

        // If the newest session has no valid video, null is returned even when older sessions have
        // one.
        return if (validVideoFiles != null && validVideoFiles.isNotEmpty()) {
            latestSessionDirectory
        } else {
            null
        }
    }

    /**
     * Lists all valid video files in the given directory.
     *
     * @param directory The directory to list video files from
     * @return List of valid video files, or null if the directory can't be listed
     */
    fun listVideoFiles(directory: File): List<File>? {
        // Returns null when the directory cannot be listed. Only entries passing isNonEmptyMp4 are
        // kept.
        return directory.listFiles()?.filter { videoFile -> videoFile.isNonEmptyMp4() }
    }

    /**
     * Deletes the working subdirectories and top-level files of the session root, and everything
     * in the recordings directory except [keep].
     *
     * @param sessionRoot The session root directory to clean (may be null)
     * @param recordingsDirectory The directory whose entries are deleted (may be null)
     * @param keep A File that is kept safe and will not be removed.
     */
    fun clearSessionFiles(
        sessionRoot: File?,
        recordingsDirectory: File?,
        keep: File?,
    ) {
        // The named working subdirectories are removed recursively, while any other subdirectory
        // of the session root is left in place.
        sessionRoot?.let {
            deleteFiles(
                File(sessionRoot, "Trimmed"),
                File(sessionRoot, "Imported_NotTranscoded"),
                File(sessionRoot, "Rotations"),
                File(sessionRoot, "Artifacts"),
            )

            // Only top-level plain files are deleted here. A failed delete is ignored.
            sessionRoot.listFiles()
                ?.filterNot(File::isDirectory)
                ?.forEach { file -> file.delete() }
        }

        // Matching uses File equality, which compares paths, so keep must use the same path form
        // that listFiles yields. A null keep deletes every entry.
        recordingsDirectory?.listFiles()?.filterNot { it == keep }?.forEach { itemInDirectory ->
            itemInDirectory.deleteRecursively()
        }
    }

    /**
     * Deletes the specified files or directories.
     *
     * @param files Vararg list of files/directories to delete (may contain null entries)
     */
    fun deleteFiles(vararg files: File?) {
        // Null entries are skipped. A partial failure of deleteRecursively is ignored.
        files.forEach { it?.deleteRecursively() }
    }

    /**
     * Deletes files and directories in the specified directories that are older than a certain age.
     *
     * @param primaryDirectory The primary directory to clean (may be null)
     * @param secondaryDirectory The secondary directory to clean (may be null)
     * @param ageMillis The maximum age of files to keep, in milliseconds
     */
    fun deleteFilesOlderThan(
        primaryDirectory: File?,
        secondaryDirectory: File?,
        ageMillis: Long,
    ) {
        // For example, now 1_000_000_000_000 and an age of 86_400_000 give a cutoff of
        // 999_913_600_000. A negative age moves the cutoff into the future, so every entry
        // qualifies.
        val cutoffTime = System.currentTimeMillis() - ageMillis

        // Only top-level entries are checked, each by its own lastModified, and a directory that
        // qualifies is deleted whole. An unreadable lastModified is 0, so that entry is deleted.
        primaryDirectory?.listFiles()?.filter { it.lastModified() <= cutoffTime }?.forEach {
            deleteFiles(it)
        }

        secondaryDirectory?.listFiles()?.filter { it.lastModified() <= cutoffTime }?.forEach {
            deleteFiles(it)
        }
    }

    /**
     * Delete session directory if all video files are invalid
     */
    fun deleteSessionIfEmpty(videoSessionRoot: File) {
        // An unlistable directory is left alone. An empty one has no valid video and is deleted.
        videoSessionRoot.listFiles()?.let { files ->
            val hasValidVideo = files.any { it.isNonEmptyMp4() }
            if (!hasValidVideo) {
                deleteFiles(videoSessionRoot)
            }
        }
    }
}
