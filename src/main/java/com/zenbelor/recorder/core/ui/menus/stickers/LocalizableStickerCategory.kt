/*
 * Sticker categories with localized titles. toStringResIds matches a section name against each
 * constant's name, with underscores read as spaces and case ignored, so a section named "sign
 * language" maps to SIGN_LANGUAGE.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

import app.res.StringRes

enum class LocalizableStickerCategory(val stringResId: Int) {
    NEW(StringRes.categoryNew),
    RECENT(StringRes.categoryRecent),
    EMOJIS(StringRes.categoryEmojis),
    PEOPLE(StringRes.categoryPeople),
    ACCESSORIES(StringRes.categoryAccessories),
    MUSIC(StringRes.categoryMusic),
    SIGN_LANGUAGE(StringRes.categorySignLanguage),
    REACTIONS(StringRes.categoryReactions),
    MAGIC(StringRes.categoryMagic),
    BRITISH_SIGN_LANGUAGE(StringRes.categoryBritishSignLanguage),
    NEW_CATEGORY_1(StringRes.categoryNew1),
    NEW_CATEGORY_2(StringRes.categoryNew2)
}
