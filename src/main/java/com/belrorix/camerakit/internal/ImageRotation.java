/*
 * Four image orientations: normal, and rotated by 90, 180 or 270 degrees.
 */
package com.belrorix.camerakit.internal;

public enum ImageRotation {
    NORMAL,
    ROTATED_90,
    ROTATED_180,
    ROTATED_270;
}
