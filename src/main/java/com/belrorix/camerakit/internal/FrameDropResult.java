package com.belrorix.camerakit.internal;

/**
 * Marks the state of the current frame.
 */
public enum FrameDropResult {
    /**
     * Frame is fine, processing should continue.
     */
    SUCCESS,
    /**
     * Processing of the current frame should be dropped.
     */
    DROP_FRAME
}
