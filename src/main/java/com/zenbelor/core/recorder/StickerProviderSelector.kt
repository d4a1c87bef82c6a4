/*
 * Picks the sticker provider class from the OS level. API 23 (M) and below get
 * LegacyStickerProvider and newer levels get ZenbelorStickerProvider. The level is checked again
 * on every call.
 */
package com.zenbelor.core.recorder

import android.os.Build
import com.zenbelor.core.recorder.stickers.ZenbelorStickerProvider
import com.zenbelor.core.recorder.stickers.LegacyStickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerProvider

object StickerProviderSelector : () -> Class<out StickerProvider> by {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        LegacyStickerProvider::class.java
    } else {
        ZenbelorStickerProvider::class.java
    }
}
