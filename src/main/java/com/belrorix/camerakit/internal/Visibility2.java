/*
 * Two visibility levels, internal and external, declared in that order.
 */
package com.belrorix.camerakit.internal;

public enum Visibility2 {
    INTERNAL,

    EXTERNAL,
}
