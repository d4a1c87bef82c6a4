/*
 * Connects the API's auth headers to an ExoPlayer HTTP source, setting and clearing request
 * properties through the given callbacks.
 */
package com.zenbelor.core.extension

import com.zenbelor.api.ZenbelorApi
import com.google.android.exoplayer2.upstream.HttpDataSource

fun HttpDataSource.installRequestHandlers() {
    ZenbelorApi.applyAuthHeaders(
        true,
        { name, value -> setRequestProperty(name, value) }) { name -> clearRequestProperty(name) }
}
