/*
 * Five region constants; REGIONAL and GLOBAL each have a paired staging constant.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyHolderB;

public enum ApiRegion {
    GTQ,
    REGIONAL,
    REGIONAL_STAGING,
    GLOBAL,
    GLOBAL_STAGING;

    public static final EmptyHolderB Companion = new EmptyHolderB();
}
