/*
 * Media track kinds: undefined, audio or video.
 */
package com.belrorix.camerakit.internal;

public enum MediaTrackType {
    UNDEFINED,
    AUDIO,
    VIDEO
}
