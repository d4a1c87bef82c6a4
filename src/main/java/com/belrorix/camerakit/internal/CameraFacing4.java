package com.belrorix.camerakit.internal;

import app.lens.Holder;
import app.lens.Preconditions6;

/** Enum representing a type of camera facing. */
public enum CameraFacing4 {

    FRONT_FACING,

    REAR_FACING,

    MIXED_FACING,

    NONE,;

    public static final Holder Companion = new Holder();

    /**
     * @return whether this facing is compatible with another, considering a {@link #MIXED_FACING} is compatible with
     * any other facing and {@link #NONE} is not compatible with any facing.
     */
    public final boolean isCompatibleWith(final CameraFacing4 other) {
        Preconditions6.checkParameterIsNotNull(other, "other");
        // NONE is checked first, so NONE paired with MIXED_FACING is incompatible.
        if (this == NONE || other == NONE) {
            return false;
        } else if (this == MIXED_FACING || other == MIXED_FACING) {
            // MIXED_FACING matches every facing except NONE.
            return true;
        } else {
            return this == other;
        }
    }
}
