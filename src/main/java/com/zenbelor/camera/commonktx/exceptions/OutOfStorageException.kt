package com.zenbelor.camera.commonktx.exceptions

import java.io.IOException

/**
 * Thrown to indicate the device is out of storage space.
 */
class OutOfStorageException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
