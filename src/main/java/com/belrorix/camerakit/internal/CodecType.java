/*
 * Names the four codec roles: video or audio, encoder or decoder.
 */
package com.belrorix.camerakit.internal;

public enum CodecType {
    VIDEO_ENCODER,
    AUDIO_ENCODER,
    VIDEO_DECODER,
    AUDIO_DECODER;

    CodecType() {
    }
}
