/*
 * A single-constant enum whose toDescriptor wraps the constant's name in a LensId.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensId;
import app.lens.PlaceholderHolder3;

public enum LensExplorerDestination {
    SHOW_LENS_EXPLORER;

    public static final PlaceholderHolder3 Companion = new PlaceholderHolder3();

    /**
     * name() returns SHOW_LENS_EXPLORER for the only constant.
     */
    public final LensId toDescriptor() {
        return new LensId(name());
    }
}
