package com.belrorix.camerakit.internal;

/**
 * Three task phases: waiting, pending and finished.
 */
public enum TaskState {WAITING, PENDING, FINISHED}
