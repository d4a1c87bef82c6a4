/*
 * Holds one sticker's data (name, type, icon assets, size, position, id and update date) behind
 * getters, with equality decided by id alone.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;
import java.util.Date;

public class Sticker implements Serializable {

    private String name;
    private String type;
    private StickerAssetIconResources assets;
    private float width;
    private float height;
    private int position;
    public long id;
    private Date updatedAt;

    public Sticker() {

    }

    /**
     * Two stickers are equal when they have the exact same class and share an id, whatever their
     * other fields hold. A subclass instance never equals a plain Sticker.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass() && id == ((Sticker) o).id;
    }

    public StickerAssetIconResources getAssets() {
        return assets;
    }

    public float getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public float getWidth() {
        return width;
    }
}
