/*
 * Two access levels, unrestricted and restricted, with one shared companion object.
 */
package com.belrorix.camerakit.internal;

public enum AccessMode {
    UNRESTRICTED,

    RESTRICTED,
    ;

    public static final app.lens.Placeholder11 Companion = new app.lens.Placeholder11();
}
