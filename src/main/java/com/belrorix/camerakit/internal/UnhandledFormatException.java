/*
 * Checked exception whose message is "Unhandled format: " followed by the descriptor's string
 * form.
 */
package com.belrorix.camerakit.internal;

import app.lens.FormatDescriptor;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(FormatDescriptor formatDescriptor) {
        super("Unhandled format: " + formatDescriptor);
    }
}
