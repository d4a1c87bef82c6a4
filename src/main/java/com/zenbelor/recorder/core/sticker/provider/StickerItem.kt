/*
 * Represents one sticker that is either remote, described by a name and URLs, or bundled,
 * described by string and drawable resource ids. The two public constructors choose the
 * StickerIconType variant through the private one. getName and loadThumbnailInto branch on that
 * variant so callers don't have to. The repository also reads iconType to decide whether a sticker
 * is persisted.
 */
package com.zenbelor.recorder.core.sticker.provider

import android.content.Context
import android.widget.ImageView
import coil.load

class StickerItem private constructor(
        val id: Int,
        internal val iconType: StickerIconType
) {
    // External stickers
    constructor(id: Int, name: String, iconUrl: String, svgUrl: String) : this(id, StickerIconType.Url(name, svgUrl, iconUrl))
    // Bundled local stickers
    constructor(id: Int, nameResourceId: Int, stickerResourceId: Int) : this(id, StickerIconType.Resource(nameResourceId, stickerResourceId))

    internal fun getName(context: Context): String {
        return when (iconType) {
            is StickerIconType.Resource -> context.getString(iconType.resourceName)
            is StickerIconType.Url -> iconType.name
        }
    }

    /**
     * URL thumbnails load through Coil's ImageView extension from iconUrl; svgUrl is not used
     * here.
     */
    internal fun loadThumbnailInto(imageView: ImageView) {
        when (iconType) {
            is StickerIconType.Resource -> imageView.setImageResource(iconType.resourceId)
            is StickerIconType.Url -> imageView.load(iconType.iconUrl)
        }
    }

    sealed class StickerIconType {
        abstract val rawIconUrl: String
        class Url(val name: String, val svgUrl: String, val iconUrl: String) : StickerIconType() {
            override val rawIconUrl: String = iconUrl
        }
        class Resource(val resourceName: Int, val resourceId: Int) : StickerIconType() {
            /**
             * For resource stickers this holds the drawable id as decimal text, not a URL.
             */
            override val rawIconUrl: String = resourceId.toString()
        }
    }
}
