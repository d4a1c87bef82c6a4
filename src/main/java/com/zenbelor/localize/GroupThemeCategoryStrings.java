/*
 * Lists group theme categories, each pairing a localized string id with a lowercase English name,
 * returned by getStringResource and getEnglishString. For example, FEATURED gives "featured".
 */
package com.zenbelor.localize;

import localization.LocalizedStringIds;

public enum GroupThemeCategoryStrings {
    ANIMALS(LocalizedStringIds.theme_category_animals, "animals"),
    NATURE(LocalizedStringIds.theme_category_nature, "nature"),
    FEATURED(LocalizedStringIds.theme_category_featured, "featured"),
    PEOPLE(LocalizedStringIds.theme_category_people, "people"),
    TEXTURES(LocalizedStringIds.theme_category_textures, "textures"),
    ART(LocalizedStringIds.theme_category_art, "art"),
    UPLOADS(LocalizedStringIds.theme_category_uploads, "uploads");
    
    private final String englishString;
    private final int stringResource;

    /**
     * Unlike AccountDeletionReasonStrings, no numeric id comes first here; the arguments are the
     * resource id and then the English name.
     */
    GroupThemeCategoryStrings(int stringResource, String englishString) {
        this.stringResource = stringResource;
        this.englishString = englishString;
    }

    public final String getEnglishString() {
        return this.englishString;
    }

    public final int getStringResource() {
        return this.stringResource;
    }
}
