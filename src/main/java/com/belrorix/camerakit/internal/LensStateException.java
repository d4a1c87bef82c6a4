/*
 * IllegalStateException subtype constructed from a timeline, an int and a long.
 */
package com.belrorix.camerakit.internal;

import app.lens.Timeline;

public final class LensStateException extends IllegalStateException {
    public LensStateException(Timeline timeline, int i, long j) {
    }
}
