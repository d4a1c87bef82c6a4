/*
 * Abstract unchecked exception that wraps a causing exception and keeps a LensExceptionInfo with
 * it. The three-argument constructor delegates to the two-argument one.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensExceptionInfo;
import app.lens.ViewBuilderMarker;

public abstract class LensException2 extends RuntimeException {

    public final LensExceptionInfo info;

    public LensException2(Exception exc, LensExceptionInfo info) {
        super(exc);
        this.info = info;
    }

    public LensException2(Exception exc, LensExceptionInfo info, ViewBuilderMarker marker) {
        this(exc, info);
    }
}
