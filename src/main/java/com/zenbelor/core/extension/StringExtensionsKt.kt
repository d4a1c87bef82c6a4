/*
 * String helpers that turn HTML into Spanned text, strip http and https prefixes, and wrap a
 * string as an image URL.
 */
package com.zenbelor.core.extension

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.zenbelor.model.ZenbelorImageUrl

fun String.toSpanned(): Spanned {
    // Compact mode on N and later. Older versions use the deprecated one-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun String.stripHttpScheme(): String {
    return this.replace("http://", "", true)
        .replace("https://", "", true)
}

fun String.toZenbelorImageUrl(): ZenbelorImageUrl {
    return ZenbelorImageUrl(this)
}
