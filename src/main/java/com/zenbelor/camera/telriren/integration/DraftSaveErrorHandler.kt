/*
 * Acts as the coroutine exception handler for draft saving. It logs the failure under the view
 * model's tag and posts exactly one alert to the view model's alert channel. The out-of-storage
 * alert is chosen only for disk-full IO errors.
 */
package com.zenbelor.camera.telriren.integration

import com.zenbelor.camera.commonktx.extension.logTag
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import state.OneCameraAlertState

private class DraftSaveErrorHandler(private val model: TelriRenViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logWithTag(
            model.logTag(),
            "Error saving draft data: ${exception.message}",
            exception
        )
        // A null message counts as not full. For example, an IOException whose message contains
        // ERRNOSPC gives OutOfStorage, while any other exception type gives DraftSaveFailed even
        // with that text.
        val noSpaceLeft = exception.message?.contains("ERRNOSPC") ?: false
        if (exception is IOException && noSpaceLeft) {
            model.alertChannel.post(OneCameraAlertState.OutOfStorage)
        } else {
            model.alertChannel.post(OneCameraAlertState.DraftSaveFailed)
        }
    }
}
