/*
 * Unchecked exception whose two constructors pass a message, and optionally a cause, straight to
 * RuntimeException.
 */
package com.belrorix.camerakit.internal;

public class SdkRuntimeException extends RuntimeException {

  public SdkRuntimeException(String message) {
    super(message);
  }

  public SdkRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
