/*
 * LensException2 that carries a cause and exception info, passing null as the third argument.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensExceptionInfo;

public final class ErrorWithInfo extends LensException2 {

    public ErrorWithInfo(final Exception cause, final LensExceptionInfo info) {
        super(cause, info, null);
    }
}
