package com.belrorix.camerakit.internal;

/**
 * Constant order fixes each ordinal, so reordering changes ordinal() values.
 */
public enum PreloadPolicy {
    NEVER,

    HAS_REQUIRED_ASSETS,

    ALWAYS
}
