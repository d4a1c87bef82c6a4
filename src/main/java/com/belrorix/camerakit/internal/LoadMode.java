/*
 * Four load modes, including UNRECOGNIZED, with one shared companion factory object.
 */
package com.belrorix.camerakit.internal;

public enum LoadMode {
    PRELOAD,

    ON_DEMAND,

    REQUIRED,

    UNRECOGNIZED
    ;

    public static final app.lens.LoadModeFactory Companion = new app.lens.LoadModeFactory();
}
