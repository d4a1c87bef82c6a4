/*
 * A throwable with a fixed message whose fillInStackTrace captures no stack trace.
 */
package com.belrorix.camerakit.internal;

public final class NoMoreExceptions extends Throwable {
   public NoMoreExceptions() {
      super("No further exceptions");
   }

   public Throwable fillInStackTrace() {
      return this;
   }
}
