/*
 * Possible results of checking whether a service is supported, installed, current or still
 * undetermined.
 */
package com.belrorix.camerakit.internal;

public enum ServiceAvailability {
    SUPPORTED_INSTALLED,
    SUPPORTED_APK_TOO_OLD,
    SUPPORTED_NOT_INSTALLED,
    UNSUPPORTED,
    UNKNOWN_CHECKING,
    UNKNOWN_ERROR,
    UNKNOWN_TIMED_OUT
}
