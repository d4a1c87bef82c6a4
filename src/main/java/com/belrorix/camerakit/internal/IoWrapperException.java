/*
 * IOException that carries another IOException as its cause and adds no state.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class IoWrapperException extends IOException {
    public IoWrapperException(IOException iOException) {
        super(iOException);
    }
}
