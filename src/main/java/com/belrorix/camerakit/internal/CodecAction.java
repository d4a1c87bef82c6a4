/*
 * Enumerates the codec operations: load, create, add track, start, stop, release and write.
 */
package com.belrorix.camerakit.internal;

public enum CodecAction {
    LOAD,
    CREATE,
    ADD_TRACK,
    START,
    STOP,
    RELEASE,
    WRITE
}
