/*
 * IOException subclass that carries the given message.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class ProtocolIOException extends IOException {
    public ProtocolIOException(String str) {
        super(str);
    }
}
