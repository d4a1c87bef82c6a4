/*
 * Runtime exception for internal failures, built from either a message or a cause.
 */
package com.belrorix.camerakit.internal;

public final class InternalException extends CameraKitRuntimeException {

  public InternalException(String message) {
    super(message);
  }

  public InternalException(Throwable cause) {
    super(cause);
  }
}
