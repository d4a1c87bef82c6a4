/*
 * Lists the CameraKit flavors with fixed numeric codes 0, 1 and 2, plus UNRECOGNIZED for codes
 * that match no listed flavor; getNumber hands back the code of any listed constant.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyListener4;
import app.lens.EnumLite;
import app.lens.Renderable2;

/**
 * CameraKit flavor (e.g. debug, release, unknown).
 */
public enum CameraKitFlavor implements EnumLite {
    /**
     * Unknown flavor
     */
    CAMERA_KIT_FLAVOR_UNKNOWN(0),
    /**
     * Debug flavor
     */
    CAMERA_KIT_FLAVOR_DEBUG(1),
    /**
     * Release flavor
     */
    CAMERA_KIT_FLAVOR_RELEASE(2),
    /**
     * Stores -1, but getNumber never returns it and throws instead.
     */
    UNRECOGNIZED(-1);

    /**
     * Unknown flavor
     */
    public static final int CAMERA_KIT_FLAVOR_UNKNOWN_VALUE = 0;
    /**
     * Debug flavor
     */
    public static final int CAMERA_KIT_FLAVOR_DEBUG_VALUE = 1;
    /**
     * Release flavor
     */
    public static final int CAMERA_KIT_FLAVOR_RELEASE_VALUE = 2;


    @Override
    public final int getNumber() {
        // Reading the number of UNRECOGNIZED is refused, so callers must test for it before
        // calling getNumber.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Static lookup object typed for CameraKitFlavor; nothing in this enum reads it.
     */
    private static final Renderable2<CameraKitFlavor> internalValueMap =
            new EmptyListener4();

    /**
     * Code fixed per constant by its constructor argument and returned unchanged by getNumber.
     */
    private final int value;

    private CameraKitFlavor(int value) {
        this.value = value;
    }
}
