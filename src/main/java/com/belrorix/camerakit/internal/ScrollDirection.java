package com.belrorix.camerakit.internal;

/**
 * Direction a scrolled list moves in.
 */
public enum ScrollDirection {
    TOP_DOWN,
    BOTTOM_UP
}
