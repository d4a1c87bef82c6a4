/*
 * Recorder lifecycle states; their declaration order fixes their ordinal values.
 */
package com.belrorix.camerakit.internal;

public enum RecorderState {
    UNPREPARED,
    RECORDING,
    STOPPING,
    RELEASED
}
