/*
 * Failure type whose getMessage always returns the string passed to its constructor.
 */
package com.belrorix.camerakit.internal;

public final class MessageException extends BaseFailure {
    public final String message3;

    public MessageException(String str) {
        super(str, null, 2, null);
        this.message3 = str;
    }

    @Override
    public String getMessage() {
        // Returns the field set at construction, not a message kept by the superclass.
        return this.message3;
    }
}
