/*
 * Enum of three visibility levels with a shared companion instance.
 */
package com.belrorix.camerakit.internal;

import app.lens.VisibilityCompanion;

public enum Visibility {
    PUBLIC,
    PRIVATE,
    DEV,
    ;
    public static final VisibilityCompanion Companion = new VisibilityCompanion();
}
