/*
 * Unchecked exception built from a message, a message with a cause, or a cause alone.
 */
package com.belrorix.camerakit.internal;

public class CameraKitRuntimeException extends RuntimeException {
    public CameraKitRuntimeException(String str) {
        super(str);
    }

    public CameraKitRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public CameraKitRuntimeException(Throwable th) {
        super(th);
    }
}
