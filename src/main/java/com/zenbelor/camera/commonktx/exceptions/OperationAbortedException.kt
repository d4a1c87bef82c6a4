package com.zenbelor.camera.commonktx.exceptions

import java.io.IOException

/**
 * Thrown to indicate an explicitly aborted operation.
 */
class OperationAbortedException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
