/*
 * Enum of one default mode and two named debug modes.
 */
package com.belrorix.camerakit.internal;

public enum DebugMode {
    DEFAULT,
    INTERNAL_DEBUG,
    LENS_STUDIO_INFO_DEBUG,
}
