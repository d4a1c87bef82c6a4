/*
 * Runtime exception for a failed audio remix, with optional message and cause.
 */
package com.zenbelor.camera.editingnative.video.remixer

class AudioRemixFailedException: RuntimeException {
    constructor(message: String? = null, cause: Throwable? = null) : super(message, cause)
}
