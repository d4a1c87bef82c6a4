/*
 * Two camera facings, each with an int code read by getValue(): FRONT is 1 and BACK is 0.
 */
package com.belrorix.camerakit.internal;

public enum CameraFacing2 {
    FRONT(1),
    BACK(0);

    private final int value;

    CameraFacing2(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
