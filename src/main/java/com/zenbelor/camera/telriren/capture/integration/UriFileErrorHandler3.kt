/*
 * Coroutine exception handler tied to a CaptureViewModel: any uncaught exception is logged under
 * the model's log tag, then turned into a FileCreationFailed event on its event bus.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.commonktx.extension.logTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import states.CaptureEvent

/**
 * Keyed by CoroutineExceptionHandler.Key, so installing it in a context makes it that context's
 * exception handler.
 */
class UriFileErrorHandler3(key: CoroutineExceptionHandler.Key, private val model: CaptureViewModel) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * Context is not inspected; each exception gives one log entry followed by one event.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(model.logTag, "Error creating file from uri", exception)
        model.eventBus.send(CaptureEvent.FileCreationFailed)
    }
}
