package com.zenbelor.camera.commonktx.exceptions

/**
 * Thrown when some object cannot be properly deserialized.
 */
class DeserializingException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
