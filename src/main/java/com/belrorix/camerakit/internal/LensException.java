/*
 * Runtime exception whose message and cause are taken from a lens status; it carries optional
 * metadata and can skip capturing a stack trace.
 */
package com.belrorix.camerakit.internal;

import lens.LensStatus;
import app.lens.Metadata2;

/**
 * Runtime exception carrying a status and optional metadata.
 */
public class LensException extends RuntimeException {

  public final LensStatus lens;
  public final Metadata2 metadata;
  public final boolean writableStackTrace;

  public LensException(LensStatus lens, Metadata2 metadata) {
    this(lens, null, true);
  }

  public LensException(
    LensStatus lens,
    Metadata2 metadata,
    boolean writableStackTrace
  ) {
    super(
      LensStatus.describe(lens),
      lens.getCause()
    );
    this.lens = lens;
    this.metadata = metadata;
    this.writableStackTrace = writableStackTrace;
    // The superclass constructor already called the override while writableStackTrace was still
    // false, so no trace was captured then; this call captures it once the flag is set.
    fillInStackTrace();
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return writableStackTrace ? super.fillInStackTrace() : this;
  }
}
