/*
 * Enumerates four Bitmoji kinds and exposes one static EmptyPlaceholder instance named Companion.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyPlaceholder;

public enum BitmojiType {
    YOURS_BITMOJI,
    FRIENDS_BITMOJI,
    FRIENDMOJI,
    SHARED_BITMOJI;

    public static final EmptyPlaceholder Companion = new EmptyPlaceholder();

    BitmojiType() {
    }
}
