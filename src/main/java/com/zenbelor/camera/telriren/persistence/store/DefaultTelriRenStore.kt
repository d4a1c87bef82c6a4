/*
 * Open TelriRenStore implementation whose video, GIF and imported-photo file factories each throw
 * instead of returning a File.
 */
package com.zenbelor.camera.telriren.persistence.store

import java.io.File

open class DefaultTelriRenStore : TelriRenStore {
    override suspend fun createVideoFile(): File {
        throw NullPointerException()
    }

    override suspend fun createGifFile(): File {
        throw NullPointerException()
    }

    override suspend fun createImportedPhotoFile(): File {
        throw NullPointerException()
    }
}
