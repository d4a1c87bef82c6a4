/*
 * Enum of four fixed event constants, ordered as declared.
 */
package com.belrorix.camerakit.internal;

public enum InteractionEvent {
    POINTER_UP,

    POINTER_DOWN,

    MOVE_VERTICAL_TO_FIT,

    RECYCLERVIEW_FEED_V2,
}
