/*
 * Coroutine exception handler tied to a CaptureViewModel: an uncaught exception is logged under
 * the model's log tag with a uri file-creation message, then reported as FileCreationFailed on the
 * model's event bus.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.commonktx.extension.logTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import states.CaptureEvent

/**
 * Registered under CoroutineExceptionHandler.Key so the coroutine context treats it as its
 * exception handler.
 */
class UriFileErrorHandler(key: CoroutineExceptionHandler.Key, private val model: CaptureViewModel) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * The context argument is ignored; every exception gets the same log line and event.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(model.logTag, "Error creating file from uri", exception)
        model.eventBus.send(CaptureEvent.FileCreationFailed)
    }
}
