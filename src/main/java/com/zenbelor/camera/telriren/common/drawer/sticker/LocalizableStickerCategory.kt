/*
 * Maps each sticker category to the string resource id of its localized name, so a category's
 * display text is looked up from the enum constant rather than stored with it.
 */
package com.zenbelor.camera.telriren.common.drawer.sticker

import androidx.annotation.StringRes
import strings.StickerCategoryStrings

/**
 * Sticker categories with the string resource id of their localized name.
 */
enum class LocalizableStickerCategory(@StringRes val stringResId: Int) {
    NEW(StickerCategoryStrings.category_new),
    /**
     * RECENT's id is the same resource that RecentStickerRepository sets as the category of every
     * sticker it returns.
     */
    RECENT(StickerCategoryStrings.category_recent),
    EMOJIS(StickerCategoryStrings.category_emojis),
    PEOPLE(StickerCategoryStrings.category_people),
    ACCESSORIES(StickerCategoryStrings.category_accessories),
    MUSIC(StickerCategoryStrings.category_music),
    SIGN_LANGUAGE(StickerCategoryStrings.category_sign_language),
    REACTIONS(StickerCategoryStrings.category_reactions),
    MAGIC(StickerCategoryStrings.category_magic),
    BRITISH_SIGN_LANGUAGE(StickerCategoryStrings.category_british_sign_language),
    NEW_CATEGORY_1(StickerCategoryStrings.category_new_1),
    NEW_CATEGORY_2(StickerCategoryStrings.category_new_2)
}
