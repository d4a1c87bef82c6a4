/*
 * Lists three threading modes: BLOCKING, FUTURE and ASYNC.
 */
package com.belrorix.camerakit.internal;

public enum ThreadingMode {
  BLOCKING,

  FUTURE,

  ASYNC,
}
