/*
 * BaseInstant subtype whose constructors pass straight to the superclass, optionally with a millis
 * value.
 */
package com.belrorix.camerakit.internal;

public final class MillisDuration extends BaseInstant {
    public MillisDuration() {
    }

    public MillisDuration(long millis) {
        super(millis);
    }
}
