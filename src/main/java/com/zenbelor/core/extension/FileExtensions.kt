/*
 * Copies a local photo or video into shared public storage so that other apps and the user can
 * find it. asyncDownloadToDownloadsFolder chooses a route by API level. Below Q, it copies the
 * file into the public Downloads folder on an IO thread and registers it with DownloadManager on
 * the main thread. On Q and later, it calls the infix savePhotoFile or saveVideoFile. These insert
 * a MediaStore row marked pending, stream the bytes into it, and then clear the flag. Below Q, the
 * infix functions instead call private overloads that copy into a Zenbelor folder under Pictures
 * or Movies.
 */
package com.zenbelor.core.extension

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.zenbelor.core.StringResources
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import logging.TraceLogger

@SuppressLint("CheckResult")
fun File.asyncDownloadToDownloadsFolder(context: Context, isPhoto: Boolean = false) {
    when {
        // If the source file is missing, only a toast is shown, and nothing is created or copied.
        !exists() -> Toast.makeText(context, StringResources.download_file_missing, Toast.LENGTH_LONG).show()
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
            val downloadService = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The target keeps the source's name, and the overwrite copy below replaces any file
            // of that name already in Downloads.
            val file = File(dir, name).apply {
                createNewFile()
            }

            // The copy runs on the IO scheduler, and the result is observed on the main thread,
            // where the Toast and DownloadManager calls run.
            Completable.fromAction { copyTo(file, overwrite = true) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The two true flags make the entry scannable by the media scanner and
                        // show a notification, and the MIME type follows isPhoto, so isPhoto=false
                        // gives "video/mp4".
                        downloadService.addCompletedDownload(context.getString(StringResources.download_title, name), context.getString(StringResources.download_description),
                                true, if (isPhoto) "image/jpeg" else "video/mp4", file.absolutePath, file.length(), true)
                        Toast.makeText(context, if (isPhoto) StringResources.photo_saved else StringResources.video_saved, Toast.LENGTH_SHORT).show()
                    }
        }
        else -> {
            // This branch runs only on Q or later, so the infix helpers take their MediaStore
            // path.
            val single = if (isPhoto) (this savePhotoFile context) else (this saveVideoFile context)
            // Success is ignored, and errors are passed to TraceLogger.e.
            single.subscribe({}, TraceLogger::e).dispose()
        }
    }
}

private fun File.savePhotoFile(): Single<File> = Single.create<File> {
    val photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val file = File(photoDir, "Zenbelor/$name").apply {
        mkdirs()
        createNewFile()
    }
    copyTo(file, overwrite = true)
}

/**
 * Because the work sits inside Single.create, it runs when the Single is subscribed, on the
 * subscriber's thread.
 */
infix fun File.savePhotoFile(context: Context): Single<File> = Single.create<File> {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        savePhotoFile()
    } else {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Zenbelor")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // IS_PENDING 1 keeps the new row hidden from other apps until the write finishes.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val cr = context.contentResolver
        // insert can return null, and then nothing is written and no toast is shown.
        val uri = cr.insert(collection, values)
        uri?.let { dest ->
            val input = FileInputStream(this)
            // If openOutputStream returns null, the copy is skipped, but the pending flag is still
            // cleared below.
            cr.openOutputStream(dest)?.let { input.copyTo(it) }
            // Clearing values means the update changes only the pending flag and not the name,
            // path or type.
            values.clear()
            // The Video constant names the same IS_PENDING column that MediaColumns declares, so
            // it applies to image rows too.
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            cr.update(dest, values, null, null)
            Toast.makeText(context, StringResources.photo_saved, Toast.LENGTH_SHORT).show()
        }
    }
}

private fun File.saveVideoFile(): Single<File> = Single.create<File> {
    val movieDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    val file = File(movieDir, "Zenbelor/$name").apply {
        mkdirs()
        createNewFile()
    }
    copyTo(file, overwrite = true)
}

infix fun File.saveVideoFile(context: Context): Single<File> = Single.create<File> {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        saveVideoFile()
    } else {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            // The file ends up at Movies/Zenbelor/<name> in shared storage, and the steps match
            // the photo version.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Zenbelor")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        // The row is inserted into the video collection on the external volume.
        val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val cr = context.contentResolver
        val uri = cr.insert(collection, values)
        uri?.let { video ->
            val input = FileInputStream(this)
            cr.openOutputStream(video)?.let { input.copyTo(it) }
            values.clear()
            // Setting the pending flag back to 0 publishes the finished video to other apps.
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            cr.update(video, values, null, null)
            Toast.makeText(context, StringResources.video_saved, Toast.LENGTH_SHORT).show()
        }
    }
}
