/*
 * Names three synchronization modes as constants with no attached behaviour.
 */
package com.belrorix.camerakit.internal;

public enum SynchronizationMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
