/*
 * Checked exception built from an int status; it sets no message.
 */
package com.belrorix.camerakit.internal;

public final class StatusException extends Exception {
    public StatusException(int i) {
    }
}
