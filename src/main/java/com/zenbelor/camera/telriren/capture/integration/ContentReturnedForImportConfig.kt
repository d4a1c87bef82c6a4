/*
 * Builds one ImportedMedia result from returned uris and posts it to importResults, with photos
 * and videos each kept in input order.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

import java.util.ArrayList
import java.util.Locale

// Sorts the returned uris into videos and photos by their MIME type.
internal suspend fun contentReturnedForImportConfig(model: CaptureViewModel, uris: List<Uri>, resolver: ContentResolver) {
    val videos = ArrayList<Uri>()
    val photos = ArrayList<Uri>()
    // distinct drops repeated uris, so each lands at most once.
    val iterator = uris.distinct().iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        // Content uris ask the resolver; other schemes guess from the url's extension, lower-cased
        // before the MIME lookup.
        val type = when (element.scheme) {
            ContentResolver.SCHEME_CONTENT -> resolver.getType(element)
            else -> {
                val fileExtension =
                    MimeTypeMap.getFileExtensionFromUrl(element.toString())
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val string = fileExtension.toLowerCase(Locale.ROOT)
                mimeTypeMap.getMimeTypeFromExtension(string)
            }
        }
        when {
            // A null or other type matches neither branch, so that uri is left out.
            type?.startsWith("image/") == true -> photos.add(element)
            type?.startsWith("video/") == true -> videos.add(element)
        }
    }
    model.importResults.post(CaptureViewModel.ImportedMedia(videos, photos))
}
