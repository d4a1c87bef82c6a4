/*
 * Success callback for a comment download; it ignores the file, including null.
 */
package com.zenbelor.core.consumption.view

import java.io.File

private object DownloadCommentSuccess : (File?) -> Unit {
    override fun invoke(file: File?) {}
}
