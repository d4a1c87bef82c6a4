/*
 * Provides an open CaptureStore whose three suspend file-creation methods subclasses can override;
 * as written here, each call throws NullPointerException and returns no File.
 */
package com.zenbelor.camera.telriren.capture.persistence

import storage.CaptureStore
import java.io.File

open class DefaultCaptureStore : CaptureStore {

    override suspend fun createGifFile(): File {
        throw NullPointerException()
    }

    override suspend fun createVideoFile(): File {
        throw NullPointerException()
    }

    override suspend fun createImportedPhotoFile(): File {
        throw NullPointerException()
    }
}
