package com.belrorix.camerakit.internal;

/**
 * Thrown by ResultMapper2 for metric results that match none of its branches.
 */
public class UnknownResultException extends RuntimeException {
}
