/*
 * Returns the IntentFilter from UploadBroadcastHelper.createUploadProgressFilter, called again on
 * every invocation.
 */
package com.zenbelor.core.recorder

import android.content.IntentFilter
import com.zenbelor.core.recorder.upload.UploadBroadcastHelper

object UploadProgressFilter : () -> IntentFilter by {
    UploadBroadcastHelper.createUploadProgressFilter()
}
