/*
 * Coroutine exception handler tied to a CaptureViewModel: an uncaught exception is logged with a
 * uri file-creation message and a FileCreationFailed event is sent on the model's event bus.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.commonktx.extension.logTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import states.CaptureEvent

/**
 * Uses CoroutineExceptionHandler.Key as its element key, which lets the coroutine context look it
 * up as the handler.
 */
class UriFileErrorHandler2(key: CoroutineExceptionHandler.Key, private val model: CaptureViewModel) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * Logging comes before the event send, and the same event is sent whatever the exception type
     * or context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(model.logTag, "Error creating file from uri", exception)
        model.eventBus.send(CaptureEvent.FileCreationFailed)
    }
}
