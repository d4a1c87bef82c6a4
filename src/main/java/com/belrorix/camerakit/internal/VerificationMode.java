/*
 * Two ways of verifying something: by signature or by checksum.
 */
package com.belrorix.camerakit.internal;

public enum VerificationMode {
    SIGNATURE,
    CHECKSUM;
}
