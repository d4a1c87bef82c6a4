/*
 * Three source kinds, icon, content and asset, in that ordinal order.
 */
package com.belrorix.camerakit.internal;

public enum SourceType {
    ICON,

    CONTENT,

    ASSET,
}
