/*
 * Acts as the coroutine exception handler for multi-video import. On an uncaught failure it logs
 * the exception and launches a new coroutine in the view model's scope. That coroutine calls
 * retryImportMultipleVideo with the original uri-duration pairs and the list of already imported
 * files.
 */
package com.zenbelor.camera.telriren.integration

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger

private class ImportMultipleVideoErrorHandler(
    private val model: TelriRenViewModel,
    private val uris: List<Pair<Uri, Long>>,
    private val importedFiles: List<Uri>
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log("ImportMultipleVideo error: $exception")
        model.viewModelScope.launch {
            retryImportMultipleVideo(
                model,
                uris,
                importedFiles,
            )
        }
    }
}
