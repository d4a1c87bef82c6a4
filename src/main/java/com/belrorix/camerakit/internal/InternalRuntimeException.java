/*
 * Unchecked exception that carries a message and no cause.
 */
package com.belrorix.camerakit.internal;

public final class InternalRuntimeException extends RuntimeException {

  public InternalRuntimeException(String message) {
    super(message);
  }
}
