/*
 * Unchecked IllegalStateException subtype that carries only a caller-supplied message.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitStateException2 extends IllegalStateException {
    public CameraKitStateException2(String message) {
        super(message);
    }
}
