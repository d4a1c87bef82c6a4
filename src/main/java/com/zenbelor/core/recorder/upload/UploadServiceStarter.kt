/*
 * Starts the response upload service for a grid and session through ResponseUploadService's
 * launcher, using the held Context.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context

class UploadServiceStarter(
    private val context: Context
) {

    fun startUpload(
        gridId: Long,
        sessionId: String,
        isImported: Boolean,
    ) {
        ResponseUploadService.launcher.start(context, gridId, sessionId, isImported)
    }
}
