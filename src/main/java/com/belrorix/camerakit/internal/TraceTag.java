/*
 * Fixed set of trace labels; each constant stores its display string and returns it from getTag,
 * and two of them are paired with a "[GPU] " prefixed variant of the same label.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensMarker15;

public enum TraceTag implements LensMarker15 {
    CORE_MANAGER_PROCESS_FRAME_TO_TEXTURE("CoreManagerWrapper::processFrameToTexture"),
    CORE_MANAGER_PROCESS_FRAME_TO_TEXTURE_GPU("[GPU] CoreManagerWrapper::processFrameToTexture"),
    FRAME("Frame"),
    FRAME_GPU("[GPU] Frame"),
    PROCESS_FRAME_TO_TEXTURE("ProcessFrameToTexture"),
    TRACK("Track"),
    APPLY_EFFECTS("ApplyEffects"),
    ASYNC_TEXTURE_READER("AsyncTextureReader"),
    BUILD_TRACKING_DATA("BuildTrackingData");

    private final String tag;

    private TraceTag(String str) {
        this.tag = str;
    }

    @Override // app.lens.LensMarker15
    public String getTag() {
        return this.tag;
    }
}
