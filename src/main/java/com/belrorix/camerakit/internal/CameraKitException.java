/*
 * Unchecked exception created with or without a message.
 */
package com.belrorix.camerakit.internal;

public final class CameraKitException extends RuntimeException {
    public CameraKitException() {
    }

    public CameraKitException(String message) {
        super(message);
    }
}
