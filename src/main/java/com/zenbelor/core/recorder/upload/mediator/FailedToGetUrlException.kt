/*
 * Exception that holds a message and an optional cause; fetchUploadTarget declares that it throws
 * it.
 */
package com.zenbelor.core.recorder.upload.mediator

class FailedToGetUrlException(
    message: String,
    e: Throwable? = null
): Exception(message, e)
