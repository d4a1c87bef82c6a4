package com.belrorix.camerakit.internal;

/**
 * Checked exception that carries only a message, with no cause attached.
 */
public final class ProcessingException extends Exception {

    public ProcessingException(String message) {
        super(message);
    }
}
