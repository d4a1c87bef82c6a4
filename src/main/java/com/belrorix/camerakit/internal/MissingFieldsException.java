/*
 * Unchecked exception for a message that lacks required fields; it always carries the same fixed
 * text.
 */
package com.belrorix.camerakit.internal;

import app.lens.EventMarker;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(EventMarker eventMarker) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
