/*
 * Holds the sticker categories of an external assets payload with its update time and version
 * strings.
 */
package com.britebex.app.zenbelor.model;

import java.util.List;

public class ExternalAssets {

    private List<StickerCategory> categories;

    private String updatedAt;
    private String version;

    public List<StickerCategory> getCategories() {
        return categories;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVersion() {
        return version;
    }
}
