/*
 * Emitter variant whose overflow always fails the stream with a CameraKitException saying no
 * request was available for the value.
 */
package com.belrorix.camerakit.internal;

import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public final class RequestlessEmitter<T> extends BaseEmitter<T> {
  @Override
  public void onOverflow() {
    CameraKitException createThrowable =
        new CameraKitException(
            "create: could not emit value due to lack of requests");
    // If tryOnError returns false, the error is handed to ReactiveHooks instead of being lost.
    if (!tryOnError(createThrowable)) {
      ReactiveHooks.onError(createThrowable);
    }
  }

  public RequestlessEmitter(ResultObserver<? super T> resultObserver) {
    super(resultObserver);
  }
}
