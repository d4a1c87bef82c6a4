/*
 * Two media kinds, audio and video, as plain enum constants.
 */
package com.belrorix.camerakit.internal;

public enum MediaType2 {
    AUDIO,
    VIDEO;
}
