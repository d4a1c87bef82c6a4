/*
 * IOException subclass built from an int code; it sets no message.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public CodedIOException(int i) {
    }
}
