/*
 * Enumerates seven status values: four definite outcomes and three UNKNOWN states.
 */
package com.belrorix.camerakit.internal;

public enum CompatibilityStatus {
    SUPPORTED_INSTALLED,
    SUPPORTED_APK_TOO_OLD,
    SUPPORTED_NOT_INSTALLED,
    UNSUPPORTED,
    UNKNOWN_CHECKING,
    UNKNOWN_ERROR,
    UNKNOWN_TIMED_OUT
}
