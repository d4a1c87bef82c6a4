package com.belrorix.camerakit.internal;

/**
 * The three startup modes: early setup and start, early codec setup, and legacy.
 */
public enum StartupMode {
    EARLY_SETUP_AND_START,
    EARLY_SETUP_CODEC,
    LEGACY;
}
