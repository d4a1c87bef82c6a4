/*
 * Enumerates connectivity types with the fixed numbers 0 to 4 (unknown, wifi, mobile, unreachable,
 * bluetooth), plus UNRECOGNIZED for numbers outside that set; the *_VALUE constants repeat each
 * number as a compile-time int.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyProvider;
import app.lens.EnumLite;
import app.lens.Renderable2;

public enum ConnectivityType implements EnumLite {
    CAMERA_KIT_CONNECTIVITY_TYPE_UNKNOWN(0),
    CAMERA_KIT_CONNECTIVITY_TYPE_WIFI(1),
    CAMERA_KIT_CONNECTIVITY_TYPE_MOBILE(2),
    CAMERA_KIT_CONNECTIVITY_TYPE_UNREACHABLE(3),
    CAMERA_KIT_CONNECTIVITY_TYPE_BLUETOOTH(4),
    UNRECOGNIZED(-1);

    public static final int CAMERA_KIT_CONNECTIVITY_TYPE_BLUETOOTH_VALUE = 4;
    public static final int CAMERA_KIT_CONNECTIVITY_TYPE_MOBILE_VALUE = 2;
    public static final int CAMERA_KIT_CONNECTIVITY_TYPE_UNKNOWN_VALUE = 0;
    public static final int CAMERA_KIT_CONNECTIVITY_TYPE_UNREACHABLE_VALUE = 3;
    public static final int CAMERA_KIT_CONNECTIVITY_TYPE_WIFI_VALUE = 1;
    private static final Renderable2<ConnectivityType> internalValueMap = new EmptyProvider();

    @Override
    public final int getNumber() {
        // getNumber throws for UNRECOGNIZED, whose -1 is only a placeholder, so callers must check
        // for that constant before asking for a number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    private final int value;

    private ConnectivityType(int i) {
        this.value = i;
    }
}
