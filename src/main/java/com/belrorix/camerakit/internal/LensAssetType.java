package com.belrorix.camerakit.internal;

import app.lens.ReservedHolder;

/**
 * The kinds of asset a lens can reference, plus UNRECOGNIZED; Companion is a shared
 * ReservedHolder.
 */
public enum LensAssetType {
    BITMOJI,
    BITMOJI_LIST,
    ASSET,
    DEVICE_DEPENDENT_ASSET,
    URL,
    UNRECOGNIZED;

    public static final ReservedHolder Companion = new ReservedHolder();
}
