/*
 * Enumerates two execution modes, SYNC and ASYNC, in that ordinal order.
 */
package com.belrorix.camerakit.internal;

public enum ExecutionMode {
    SYNC,
    ASYNC;

    private ExecutionMode() {
    }
}
