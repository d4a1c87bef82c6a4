/*
 * IOException raised when a CodedOutputStream writing into a flat byte array runs out of space,
 * optionally with detail text appended.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public class OutputSpaceException extends IOException {
  public OutputSpaceException(String message, Throwable cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + message, cause);
  }

  public OutputSpaceException(Throwable cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }
}
