package com.belrorix.camerakit.internal;

/**
 * OpenGL ES versions the renderer can target.
 */
public enum GlesVersion {
    GLES20,
    GLES30;

    private GlesVersion() {
    }
}
