/*
 * Models one pickable sticker as an immutable value, with size and type choices and nested
 * variants that are themselves StickerItems.
 */
package com.zenbelor.camera.core.stickers

import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.DefaultTelriRenProjectManager
import icons.StickerIconType

data class StickerItem(
    val id: Int,
    val name: String,
    val stickerIconType: StickerIconType,
    val stickerSize: StickerSize = StickerSize.DefaultSize,
    val category: ItemString? = null,
    val stickerType: StickerType = StickerType.STICKER,
    val allowSaveToRecents: Boolean = true,
    val variants: List<StickerItem> = listOf(),
    val additionalInfo: Map<String, Any?>? = null,
    val telemetryKey: String? = null
) {

    enum class StickerType(type: String) {
        STICKER("sticker"),
        CONTENT_CARD("contentCard")
    }

    /**
     * Read from the shared project-manager constant on each access, so it is the same for every
     * instance, whatever its id.
     */
    val defaultId: Int
        get() = DefaultTelriRenProjectManager.DEFAULT_ID

    /**
     * Sealed, so a when over it is exhaustive; only VeryLarge carries data, its aspect ratio kept
     * as a string.
     */
    sealed interface StickerSize {
        object DefaultSize : StickerSize
        object FullSize : StickerSize
        data class VeryLarge(val aspectRatio: String) : StickerSize
    }
}
