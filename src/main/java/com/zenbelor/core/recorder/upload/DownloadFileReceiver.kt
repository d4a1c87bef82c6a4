package com.zenbelor.core.recorder.upload

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zenbelor.core.extension.exportFile
import java.io.File

class DownloadFileReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Verify the intent with the download action
        intent ?: return
        // A broadcast with another action or no context is ignored quietly.
        if (intent.action != ACTION_DOWNLOAD_FILE || context == null) {
            return
        }

        // Get the file passed in the intent
        val videoFile = intent.getSerializableExtra(EXTRA_VIDEO_FILE) as? File ?: return

        // Trigger a download of the file.
        startDownload(videoFile, context)
    }

    private fun startDownload(file: File, context: Context) {
        file.exportFile(context)
    }

    companion object {

        /* Unique name to listen to for the intent that signals to start a download for a given file */
        private const val ACTION_DOWNLOAD_FILE = "com.zenbelor.core.recorder.upload.ACTION_DOWNLOAD_FILE"

        /* Extra key used to wrap the file being sent around in the intent. */
        private const val EXTRA_VIDEO_FILE = "EXTRA_VIDEO_FILE"

        /**
         * Generates an Android intent for the given file and creates a broadcast [PendingIntent]
         * for it.
         */
        fun createPendingIntent(context: Context, file: File, requestCode: Int): PendingIntent {
            // Create the intent with a unique action name and file data
            val intent = Intent().apply {
                // The receiver, its filter and this intent all key on one action. With
                // FLAG_CANCEL_CURRENT, reusing a requestCode invalidates the earlier pending
                // intent and the file it carried.
                action = ACTION_DOWNLOAD_FILE
                // Attach the file data to this intent as a serializable so it can be passed across processes
                putExtra(EXTRA_VIDEO_FILE, file)
            }

            // Create a broadcast pending intent, cancelling any current one
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        /**
         * Gives the system a [IntentFilter] so it can register with it and know when to invoke this
         * component.
         */
        fun createIntentFilter() = IntentFilter().apply {
            // This must match the action set in createPendingIntent, or a registered receiver
            // never gets the broadcast.
            addAction(ACTION_DOWNLOAD_FILE)
        }
    }
}
