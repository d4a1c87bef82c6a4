/*
 * A LensException2 that pairs an exception with its LensExceptionInfo and rejects a null for
 * either before calling the superclass constructor.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensExceptionInfo;
import app.lens.Preconditions6;

public final class InfoException extends LensException2 {
    public InfoException(Exception exception, LensExceptionInfo info) {
        Preconditions6.checkNotNullParameter(exception, "exception");
        Preconditions6.checkNotNullParameter(info, "info");
        super(exception, info, null);
    }
}
