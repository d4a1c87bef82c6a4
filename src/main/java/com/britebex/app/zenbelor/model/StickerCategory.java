/*
 * Groups stickers under a named category with its own icons, a per-row count, a position, an id
 * and an update date, all read-only through getters.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StickerCategory implements Serializable {

    private StickerAssetIconResources icons;
    private String name;
    private List<Sticker> stickers;
    private int perRow;
    private String position;
    private int id;
    private Date updatedAt;

    public StickerCategory() {

    }

    public StickerAssetIconResources getIcons() {
        return icons;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stickers list itself, not a copy, so changes made through it alter this
     * category.
     */
    public List<Sticker> getInitialStickers() {
        return stickers;
    }

    public String getName() {
        return name;
    }

    public int getPerRow() {
        return perRow;
    }

    public String getPosition() {
        return position;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
