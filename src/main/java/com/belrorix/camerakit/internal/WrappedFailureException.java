/*
 * Checked exception that carries a message and an underlying cause.
 */
package com.belrorix.camerakit.internal;

public final class WrappedFailureException extends Exception {
    public WrappedFailureException(String message, Throwable th) {
        super(message, th);
    }
}
