/*
 * A singleton no-argument function that returns the upload progress IntentFilter by calling
 * UploadBroadcastFilters.uploadProgressIntentFilter on every invoke.
 */
package com.zenbelor.core.recorder

import android.content.IntentFilter
import com.zenbelor.core.recorder.upload.UploadBroadcastFilters
import kotlin.jvm.internal.Lambda

internal object UploadProgressBroadcastFilter : Lambda<IntentFilter>(0), () -> IntentFilter {
    override fun invoke(): IntentFilter = UploadBroadcastFilters.uploadProgressIntentFilter()
}
