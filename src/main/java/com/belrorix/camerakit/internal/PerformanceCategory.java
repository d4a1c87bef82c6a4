/*
 * Enumerates performance categories, each paired with a fixed tag string returned by getTag. ALL
 * uses the bracketed tag [ALL], and the others use a CamelCase form of their constant name.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensMarker2;

public enum PerformanceCategory implements LensMarker2 {
    ALL("[ALL]"),
    NATIVE_CPU("NativeCPU"),
    DETAILED_GPU("DetailedGPU"),
    FRAMES_CPU("FramesCPU"),
    FRAMES_GPU("FramesGPU"),
    FRONT_END_CPU("FrontEndCPU"),
    FRAME_BUFFERS_GPU("FrameBuffersGPU"),
    REGRESSION_MONITORING("RegressionMonitoring"),
    PRODUCTION_PERFORMANCE_CPU("ProductionPerformanceCPU"),
    PRODUCTION_PERFORMANCE_GPU("ProductionPerformanceGPU"),
    DEVELOPER("Developer");

    /**
     * Set once per constant, and no two constants share a tag.
     */
    private final String tag;

    PerformanceCategory(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
