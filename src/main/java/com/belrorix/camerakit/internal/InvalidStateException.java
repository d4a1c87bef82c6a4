/*
 * Unchecked exception that carries only the given message.
 */
package com.belrorix.camerakit.internal;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(String str) {
        super(str);
    }
}
