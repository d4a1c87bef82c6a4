/*
 * Wraps any throwable as an IOException. For example, IllegalStateException("bad") gives the
 * message Unexpected IllegalStateException: bad.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class UnexpectedIoException extends IOException {

    public UnexpectedIoException(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
