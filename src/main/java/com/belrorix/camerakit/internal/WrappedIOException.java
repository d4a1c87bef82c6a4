/*
 * Checked `IOException` whose only constructor wraps a given `Throwable` as its cause.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public class WrappedIOException extends IOException {

  public WrappedIOException(Throwable t) {
    super(t);
  }

}
