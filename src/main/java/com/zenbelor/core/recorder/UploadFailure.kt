/*
 * Sealed upload failure with two kinds, a storage-upload error and an API-upload error, each
 * carrying a message.
 */
package com.zenbelor.core.recorder

sealed class UploadFailure(override val message: String) : Exception(message) {
    class AWSUploadError(message: String) : UploadFailure(message)
    class APIUploadError(message: String) : UploadFailure(message)
}
