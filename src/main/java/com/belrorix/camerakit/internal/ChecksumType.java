/*
 * Three kinds of integrity check: a file checksum, a file signature, or a content signature.
 */
package com.belrorix.camerakit.internal;

import app.lens.ReservedHolderAlt;

public enum ChecksumType {
    FILE_CHECKSUM,
    FILE_SIGNATURE,
    CONTENT_SIGNATURE;

    public static final ReservedHolderAlt Companion = new ReservedHolderAlt();
}
