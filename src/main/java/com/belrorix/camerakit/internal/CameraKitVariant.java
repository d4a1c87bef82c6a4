/*
 * Enumerates camera kit variants with the fixed numbers 0 to 2, plus UNRECOGNIZED for numbers
 * outside that set; the *_VALUE constants repeat those numbers as compile-time ints.
 */
package com.belrorix.camerakit.internal;

import app.lens.EnumLite;
import app.lens.Renderable2;
import app.lens.ReportingListener;

public enum CameraKitVariant implements EnumLite {
    CAMERA_KIT_VARIANT_UNKNOWN(0),
    CAMERA_KIT_VARIANT_PARTNER(1),
    CAMERA_KIT_VARIANT_PUBLIC(2),
    UNRECOGNIZED(-1);

    public static final int CAMERA_KIT_VARIANT_PARTNER_VALUE = 1;
    public static final int CAMERA_KIT_VARIANT_PUBLIC_VALUE = 2;
    public static final int CAMERA_KIT_VARIANT_UNKNOWN_VALUE = 0;
    private static final Renderable2<CameraKitVariant> internalValueMap = new ReportingListener();

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stores -1 only as a placeholder, so asking for its number throws rather
        // than returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private final int value;

    private CameraKitVariant(int i) {
        this.value = i;
    }
}
