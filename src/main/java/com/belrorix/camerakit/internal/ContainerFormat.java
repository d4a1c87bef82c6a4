package com.belrorix.camerakit.internal;

/**
 * File format of an asset.
 */
public enum ContainerFormat {
    /**
     * Asset is represented in LNS format
     */
    LNS,

    /**
     * Asset is represented in ZIP format
     */
    ZIP
}
