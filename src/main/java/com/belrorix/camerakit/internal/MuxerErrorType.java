/*
 * Kinds of muxer failure plus UNKNOWN; each constant stores its own name in tagName.
 */
package com.belrorix.camerakit.internal;

public enum MuxerErrorType {

    MUXER_ADD_TRACK,
    MUXER_WRITE_SAMPLE_DATA,
    MUXER_SEGMENTATION_ERROR,
    MUXER_STOP_ERROR,
    UNKNOWN;

    private final String tagName = name();

}
