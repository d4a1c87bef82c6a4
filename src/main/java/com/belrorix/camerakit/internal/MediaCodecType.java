package com.belrorix.camerakit.internal;

/**
 * Allowed codec types.
 */
public enum MediaCodecType {
    /**
     * Advanced Video Coding.
     */
    VIDEO_AVC("video/avc", true),
    /**
     * High Efficiency Video Coding.
     */
    VIDEO_HEVC("video/hevc", true),
    /**
     * Advanced Audio Coding.
     */
    AUDIO_AAC("audio/mp4a-latm", false),
    /**
     * Adaptive Multi-Rate Wideband.
     */
    AUDIO_AMR_WB("audio/amr-wb", false);

    /**
     * MIME type string, e.g. "video/avc".
     */
    private final String value;
    /**
     * True only for VIDEO_AVC and VIDEO_HEVC.
     */
    private final boolean isVideo;

    MediaCodecType(String str, boolean z) {
        this.value = str;
        this.isVideo = z;
    }

    /**
     * MIME type of the codec.
     */
    public final String getValue() {
        return this.value;
    }

    /**
     * Flag indicating whether the codec is a video codec or not.
     */
    public final boolean isVideo() {
        return this.isVideo;
    }
}
