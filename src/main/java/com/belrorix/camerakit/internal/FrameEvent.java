/*
 * Two frame events: a no-op and a frame-processed signal.
 */
package com.belrorix.camerakit.internal;

public enum FrameEvent {

    NO_OP,

    FRAME_PROCESSED;

}
