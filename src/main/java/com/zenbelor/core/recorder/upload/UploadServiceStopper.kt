/*
 * Asks ResponseUploadService's launcher to stop uploads.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context

class UploadServiceStopper(private val context: Context) {

    fun stopUploads() {
        ResponseUploadService.launcher.stop(context)
    }
}
