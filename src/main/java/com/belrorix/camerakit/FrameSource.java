package com.belrorix.camerakit;

/**
 * Marker interface shared by {@link VideoSource} and {@link AudioSource}.
 */
public interface FrameSource {
}
