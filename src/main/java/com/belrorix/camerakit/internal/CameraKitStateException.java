/*
 * Final unchecked exception that carries only a message.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitStateException extends RuntimeException {
    public CameraKitStateException(String str) {
        super(str);
    }
}
