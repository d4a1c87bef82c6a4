/*
 * Stateless Serializable type, with a shared INSTANCE for reuse.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public class EmptySerializable implements Serializable {
    public static final EmptySerializable INSTANCE = new EmptySerializable();
}
