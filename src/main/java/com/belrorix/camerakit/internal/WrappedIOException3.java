/*
 * An IOException that wraps another IOException as its cause, with or without an extra message.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public class WrappedIOException3 extends IOException {

    public WrappedIOException3(IOException cause) {
        super(cause);
    }

    public WrappedIOException3(String message, IOException cause) {
        super(message, cause);
    }

}
