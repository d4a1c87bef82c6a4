/*
 * Hands a selfie file and its session id to ResponseUploadService's launcher to start the selfie
 * upload.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context
import java.io.File

class SelfieUploadStarter(private val context: Context) {

    fun startSelfieUpload(selfieFile: File, sessionId: String) {
        ResponseUploadService.launcher.startSelfie(context, selfieFile, sessionId)
    }
}
