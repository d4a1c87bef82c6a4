/*
 * A final FailureBase subtype that passes only a message on to its superclass.
 */
package com.belrorix.camerakit.internal;

public final class MessageFailure extends FailureBase {
    public MessageFailure(String message) {
        super(message);
    }
}
