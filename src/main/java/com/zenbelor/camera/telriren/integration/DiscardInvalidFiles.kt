/*
 * Deletes each listed file or directory tree, logging each path first; a null list does nothing.
 */
package com.zenbelor.camera.telriren.integration

import java.io.File
import kotlin.io.deleteRecursively
import logging.Logger

internal fun discardInvalidFiles(files: List<File>?) {
    try {
        files?.forEach {
            Logger.debug("Deleting invalid file: $it")
            it.deleteRecursively()
        }
    } catch (e: SecurityException) {
        Logger.error("Failed to delete invalid files", e)
    }
}
