/*
 * Checked exception that carries either a message or a cause.
 */
package com.belrorix.camerakit.internal;

public final class ProcessingException3 extends Exception {
    public ProcessingException3(String message) {
        super(message);
    }

    public ProcessingException3(Throwable cause) {
        super(cause);
    }
}
