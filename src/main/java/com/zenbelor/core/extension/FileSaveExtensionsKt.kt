/*
 * Exports a file to shared storage as a photo or video. Before Android 10, exportFile copies the
 * file into the public Downloads folder on a background scheduler. Back on the main thread, it
 * registers the copy with DownloadManager and shows a toast. From Android 10 it uses savePhoto or
 * saveVideo. Their Single bodies build MediaStore values and pass them to insertMediaFile, which
 * inserts a pending row, streams the bytes, then clears the pending flag. No scheduler is applied
 * on that path, so the MediaStore work runs on the calling thread during subscribe.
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
import com.zenbelor.core.StringResourceIds
import androidscheduling.SchedulerProvider
import logging.ErrorLogger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import scheduling.RxSchedulers
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

@SuppressLint("CheckResult")
fun File.exportFile(context: Context, isPhoto: Boolean = false) {
    // A missing source only shows a toast, and nothing is copied.
    if (!exists()) {
        Toast.makeText(context, StringResourceIds.no_file_found_to_download, Toast.LENGTH_LONG)
            .show()
        return
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val directory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        // The copy keeps the source name, so clip.mp4 becomes Downloads/clip.mp4.
        val file = File(directory, name)
        file.createNewFile()
        // Copying runs on the background scheduler. The completion callback moves to the main
        // thread, where the DownloadManager call and the toast run.
        Completable.fromAction {
            copyToDownloads(this, file)
        }
            .subscribeOn(RxSchedulers.background())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    notifyDownloadComplete(manager, context, this, file, isPhoto)
                }
            )
    } else {
        (if (isPhoto) savePhoto(context) else saveVideo(context))
            .subscribe(::onFileSaved, ErrorLogger::logError)
            .dispose()
    }
}

private fun copyToDownloads(source: File, targetFile: File) {
    // Overwrite is true, so an existing file at the target is replaced.
    source.copyTo(targetFile, true)
}

private fun notifyDownloadComplete(
    downloadManager: DownloadManager,
    context: Context,
    source: File,
    targetFile: File,
    isPhoto: Boolean
) {
    // Registers the already written file with DownloadManager. The title comes from the source
    // name, the file is scannable by the media scanner, and a completion notification is shown.
    downloadManager.addCompletedDownload(
        context.getString(StringResourceIds.download_in_progress_title, source.name),
        context.getString(StringResourceIds.download_empty_description),
        true,
        "video/mp4",
        targetFile.absolutePath,
        targetFile.length(),
        true
    )

    Toast.makeText(
        context,
        if (isPhoto) StringResourceIds.photo_export_success else StringResourceIds.video_export_success,
        Toast.LENGTH_SHORT
    ).show()
}

private fun File.insertMediaFile(context: Context, values: ContentValues, isPhoto: Boolean) {
    // Picks the Images or Video collection on the external volume, based on isPhoto.
    val collection = if (isPhoto) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    }
    val contentResolver = context.contentResolver
    // insert returns null when no row is created. In that case nothing is copied and no toast
    // appears.
    contentResolver.insert(
        collection,
        values
    )?.also { newUri ->
        val inputStream = FileInputStream(this)
        val outputStream: OutputStream? = contentResolver.openOutputStream(newUri)
        outputStream?.let {
            inputStream.copyTo(it)
        }
        // Cleared so the update below changes only IS_PENDING, instead of sending the name, path
        // and type again.
        values.clear()
        // Setting IS_PENDING to 0 makes the finished item visible to other apps.
        values.put(MediaStore.Video.Media.IS_PENDING, 0)
        contentResolver.update(newUri, values, null, null)
        Toast.makeText(
            context,
            if (isPhoto) StringResourceIds.photo_export_success else StringResourceIds.video_export_success,
            Toast.LENGTH_SHORT
        ).show()
    }
}

private fun File.copyPhotoLegacy(): Single<File> {
    return Single.create {
        copyPhotoToPictures(it)
    }
}

/**
 * The create body runs again on each subscription. exportFile subscribes once.
 */
fun File.savePhoto(context: Context): Single<File> {
    return Single.create {
        emitPhotoSave(context, it)
    }
}

private fun File.emitPhotoSave(
    context: Context,
    emitter: SingleEmitter<File>
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        copyPhotoLegacy()
    } else {
        val mediaName = name
        // IS_PENDING 1 hides the item while its bytes are written. insertMediaFile later sets it
        // back to 0.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, mediaName)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "Pictures/ExampleApp"
            )
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        insertMediaFile(context, values, true)
    }
}

private fun File.copyPhotoToPictures(emitter: SingleEmitter<File>) {
    val picturesFolder =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val zenbelorFolder =
        File(picturesFolder, "ExampleApp/$name")
    zenbelorFolder.mkdirs()
    zenbelorFolder.createNewFile()
    copyTo(zenbelorFolder, true)
}

private fun File.copyVideoLegacy(): Single<File> {
    return Single.create {
        copyVideoToMovies(it)
    }
}

fun File.saveVideo(context: Context): Single<File> {
    return Single.create {
        emitVideoSave(context, it)
    }
}

private fun File.emitVideoSave(
    context: Context,
    emitter: SingleEmitter<File>
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        copyVideoLegacy()
    } else {
        val mediaName = name
        // Same as the photo values, but under Movies/ExampleApp with type video/mp4.
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, mediaName)
            put(
                MediaStore.Video.Media.RELATIVE_PATH,
                "Movies/ExampleApp"
            )
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        insertMediaFile(context, values, false)
    }
}

private fun File.copyVideoToMovies(emitter: SingleEmitter<File>) {
    val moviesFolder =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    val zenbelorFolder =
        File(moviesFolder, "ExampleApp/$name")
    zenbelorFolder.mkdirs()
    zenbelorFolder.createNewFile()
    copyTo(zenbelorFolder, true)
}

private fun onFileSaved(file: File) {
}
