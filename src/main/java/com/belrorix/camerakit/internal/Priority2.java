/*
 * Three priority levels; declaration order gives the ordinals NORMAL 0, HIGH 1 and UBN 2.
 */
package com.belrorix.camerakit.internal;

public enum Priority2 {
    NORMAL,
    HIGH,
    UBN;

    Priority2() {
    }
}
