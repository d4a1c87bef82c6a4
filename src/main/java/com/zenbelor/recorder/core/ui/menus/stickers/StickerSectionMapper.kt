package com.zenbelor.recorder.core.ui.menus.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerSection

// Maps each section to the string resource of the category whose name matches, or null if none does
fun List<StickerSection>.toStringResIds(): List<Int?> {
    return map { section ->
        LocalizableStickerCategory.values()
                .firstOrNull {
                    // Example: SIGN_LANGUAGE matches a section named "sign language"; a null name
                    // becomes empty and matches nothing.
                    it.name.replace("_", " ").compareTo(section.name ?: "", true) == 0
                }
                ?.stringResId
    }
}
