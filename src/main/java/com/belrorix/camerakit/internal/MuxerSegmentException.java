/*
 * Muxer error of type MUXER_SEGMENTATION_ERROR, with no cause. Example: a label "L" with 10, 12
 * and 11 gives "L, total: 10, created: 12, now: 11".
 */
package com.belrorix.camerakit.internal;

import app.lens.Preconditions6;

public final class MuxerSegmentException extends MuxerException {
    public MuxerSegmentException(MuxerSegmentType type, int muxedFramesNumber, int triggerRequestedFramesNumber, int triggerFrameNumber) {
        super(type.label() + ", total: " + muxedFramesNumber + ", created: " + triggerRequestedFramesNumber + ", now: " + triggerFrameNumber, null, MuxerErrorType.MUXER_SEGMENTATION_ERROR);
        Preconditions6.checkParameterNotNull(type, "type");
    }
}
