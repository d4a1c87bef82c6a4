package com.belrorix.camerakit.internal;

import app.lens.Preconditions6;

/**
 * Extends Throwable directly, so a catch of Exception does not catch it.
 */
public final class InvalidMessageException extends Throwable {
    public InvalidMessageException(String message) {
        super(message);
        Preconditions6.checkParameterIsNotNull(message, "message");
    }
}
