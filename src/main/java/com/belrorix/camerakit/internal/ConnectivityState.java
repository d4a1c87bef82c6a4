package com.belrorix.camerakit.internal;

/**
 * Five connection lifecycle states: connecting, ready, transient failure, idle and shutdown.
 */
public enum ConnectivityState {CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN}
