/*
 * Outcome of a resolution attempt: no resolution, success or error.
 */
package com.belrorix.camerakit.internal;

public enum ResolutionResult {
    NO_RESOLUTION,
    SUCCESS,
    ERROR
}
