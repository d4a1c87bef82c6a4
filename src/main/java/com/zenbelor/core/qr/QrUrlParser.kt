/*
 * Sorts a scanned URL by its host and first path segment. On the app host, an "s" path with an id
 * gives a private AR share and any other path gives a plain app URL. On the shorts host, a "watch"
 * path with an id gives a shorts share. Everything else is invalid.
 */
package com.zenbelor.core.qr

import android.net.Uri
import com.zenbelor.model.QrUrlType

/**
 * QR URL parser for app URLs, AR shares and shorts.
 */
fun parse(url: String?): QrUrlType {
    return parseUrl(url)
}

private fun parseUrl(url: String?): QrUrlType {
    val uri = Uri.parse(url)
    val appUrl = Uri.parse("https://video.example/")
    val shortsUrl = Uri.parse("https://clips.video.example/")
    // Only the hosts are compared, so the scheme and the port do not affect the result.
    val isAppUrl = appUrl.host == uri.host
    val isShortsUrl = shortsUrl.host == uri.host
    if (isAppUrl) {
        val path = uri.path ?: return QrUrlType.InvalidUrl
        // Empty pieces are dropped, so /s//abc gives [s, abc]. The lowercase below lets "S" match
        // as well.
        val segments = path.split("/").filter { it.isNotEmpty() }
        val firstSegment = segments.firstOrNull()?.lowercase()
        if (firstSegment == "s" && segments.size >= 2) {
            val shareId = segments[1]
            return QrUrlType.ArShareType.ArPrivateShare(shareId, uri.toString())
        }
        // Any other path on the app host, including an empty one, falls here.
        return QrUrlType.ZenbelorUrl(uri.toString())
    }
    if (isShortsUrl) {
        val path = uri.path ?: return QrUrlType.InvalidUrl
        val segments = path.split("/").filter { it.isNotEmpty() }
        val firstSegment = segments.firstOrNull()?.lowercase()
        // Any other shorts-host path falls through to InvalidUrl.
        if (firstSegment == "watch" && segments.size >= 2) {
            val shareId = segments[1]
            return QrUrlType.ArShareType.ArShortsUrl(shareId, uri.toString())
        }
    }
    return QrUrlType.InvalidUrl
}
