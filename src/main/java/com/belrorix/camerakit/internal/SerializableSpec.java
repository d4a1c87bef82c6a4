package com.belrorix.camerakit.internal;

import java.io.Serializable;

/**
 * Marker interface that adds no members. Implementers become Serializable through it.
 */
public interface SerializableSpec extends Serializable {
}
