/*
 * IOException whose cause is the IOException passed to its constructor.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public class WrappedIOException2 extends IOException {
    public WrappedIOException2(IOException iOException) {
        super(iOException);
    }
}
