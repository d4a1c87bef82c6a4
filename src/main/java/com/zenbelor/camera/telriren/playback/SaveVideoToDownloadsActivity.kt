/*
 * Copies a video file handed in through an Intent into the device's public Downloads collection,
 * then closes the activity at once. A caller builds the Intent with createIntent, which packs the
 * file, a description and a MIME type as extras, and the activity reads them back lazily. onCreate
 * starts the save and then calls finish, so the activity shows no screen of its own. On Android Q
 * and later the copy is written through a new MediaStore Downloads row. On older versions it is
 * copied into the public Downloads directory inside a coroutine and registered with
 * DownloadManager. Failures on either path are logged and reported with a toast.
 */
package com.zenbelor.camera.telriren.playback

import accessibility.AccessibilityText
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers
import logging.Logger

class SaveVideoToDownloadsActivity : AppCompatActivity() {

    companion object {
        /**
         * Stores the three values under the private keys below, so only this class decides how
         * they are read back; the File travels as a Serializable extra.
         */
        fun createIntent(
            context: Context,
            videoFile: File,
            videoFileDescription: String,
            videoMimeType: String,
        ) = Intent(context, SaveVideoToDownloadsActivity::class.java).apply {
            putExtra(EXTRA_VIDEO_FILE, videoFile)
            putExtra(EXTRA_VIDEO_FILE_DESCRIPTION, videoFileDescription)
            putExtra(MIME_TYPE, videoMimeType)
        }

        private const val EXTRA_VIDEO_FILE = "EXTRA_VIDEO_FILE"

        private const val EXTRA_VIDEO_FILE_DESCRIPTION = "EXTRA_VIDEO_FILE_DESCRIPTION"

        private const val MIME_TYPE = "MIME_TYPE"
    }

    /**
     * Resolved on first use; the cast assumes the Intent was built by createIntent, and throws
     * otherwise.
     */
    private val videoFile: File by lazy {
        intent.getSerializableExtra(EXTRA_VIDEO_FILE) as File
    }

    /**
     * A missing description becomes an empty string, which is what the legacy path hands to
     * DownloadManager.
     */
    private val videoFileDescription: String by lazy {
        intent.getStringExtra(EXTRA_VIDEO_FILE_DESCRIPTION).orEmpty()
    }

    private val videoMimeType: String? by lazy {
        intent.getStringExtra(MIME_TYPE)
    }

    /**
     * Inserts the current time in milliseconds before the extension so repeated saves get distinct
     * names, for example clip.mp4 becomes clip_<millis>.mp4; a name such as clip, which has no
     * extension, yields null.
     */
    private fun buildNameWithTimestamp(file: File): String? {
        val name = file.nameWithoutExtension
        val extension = file.extension
        if (extension.isBlank()) {
            Logger.w("File extension not found, revert to filename without timestamp")
            return null
        }
        return "${name}_${System.currentTimeMillis()}.${extension}"
    }

    @SuppressLint("CheckResult")
    private fun saveVideoToDownloads() {
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: write the copy through MediaStore
            val values = ContentValues().apply {
                // When the file has no extension, the name helper returns null and these two
                // columns are stored as null.
                put(MediaStore.Downloads.TITLE, buildNameWithTimestamp(videoFile))
                put(MediaStore.Downloads.DISPLAY_NAME, buildNameWithTimestamp(videoFile))
                put(MediaStore.Downloads.MIME_TYPE, videoMimeType)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            val resolver = contentResolver
            // insert and openOutputStream can each return null; in either case nothing is copied
            // and no toast is shown.
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                resolver.openOutputStream(uri)?.use { outputStream ->
                    try {
                        val inputStream = FileInputStream(videoFile)
                        // The inner use closes the input stream, and the outer use closes the
                        // MediaStore output stream once the copy ends.
                        inputStream.use { is_ -> is_.copyTo(outputStream) }
                        Toast.makeText(
                            this,
                            R.string.video_saved_to_downloads,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: IOException) {
                        Logger.e("Failed to copy file to downloads folder", e)
                        showFailureToast()
                    }
                }
            }
        } else {
            // Legacy storage: copy into the public downloads folder and register it with DownloadManager
            @Suppress("DEPRECATION")
            val downloadsDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Without an extension, the legacy path stops here before any file is created in
            // Downloads.
            val newName = buildNameWithTimestamp(videoFile) ?: run {
                showFailureToast()
                return
            }
            // CopyErrorHandler receives any exception thrown in this coroutine, including from
            // createNewFile or copyTo, and turns it into a log line and a failure toast.
            lifecycleScope.launch(AppDispatchers.main() + CopyErrorHandler(this@SaveVideoToDownloadsActivity)) {
                val newFile = File(downloadsDirectory, newName)
                newFile.createNewFile()
                // Overwrite is true because createNewFile has just made an empty file with the
                // same name.
                videoFile.copyTo(newFile, true)
                withContext(AppDispatchers.io()) {
                    // Lists the already-written file in the system downloads list; the two true
                    // flags ask for media scanning and a completion notification.
                    downloadManager.addCompletedDownload(
                        newFile.nameWithoutExtension,
                        videoFileDescription,
                        true,
                        "video/mp4",
                        newFile.absolutePath,
                        newFile.length(),
                        true
                    )
                    Toast.makeText(
                        applicationContext,
                        R.string.video_saved_to_downloads,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key, so adding it
     * to the launch context makes it the handler for uncaught failures.
     */
    private class CopyErrorHandler(
        private val activity: SaveVideoToDownloadsActivity,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("Failed to copy file to downloads folder", exception)
            activity.showFailureToast()
        }
    }

    /**
     * Routes the message text through AccessibilityText and shows the toast on applicationContext,
     * which remains valid after this activity finishes.
     */
    private fun showFailureToast() {
        Toast.makeText(
            applicationContext,
            AccessibilityText.getString(this, R.string.video_save_to_downloads_failed),
            Toast.LENGTH_SHORT,
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Q and later, the copy finishes inside this call; on older versions only the coroutine
        // has been launched when finish runs.
        saveVideoToDownloads()
        finish()
    }
}
