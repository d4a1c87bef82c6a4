/*
 * Receives an LSCoreManagerWrapper, which it only checks for null. Unless the emitter is already
 * disposed, it runs the pending call's target on the stored argument and passes the result to the
 * emitter as a success. It always returns unit.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.PendingCall;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

public final class EmitterPostAction extends Lambda2 implements ParamFunction {

  public final PendingCall source;
  public final TypedMarker3 emitter;

  @Override
  public Object invoke(Object obj) {
    Preconditions6.checkParameterNotNull((LSCoreManagerWrapper) obj, "$this$postIfNotDisposed");
    TypedMarker3 singleEmitter = this.emitter;
    Preconditions6.checkExpressionNotNull(singleEmitter, "emitter");
    // The disposed check skips the call entirely when the emitter is disposed. An exception thrown
    // by the call propagates out of invoke, and onSuccess is not reached.
    if (!((SingleEmitter) singleEmitter).isDisposed()) {
      TypedMarker3 singleEmitter2 = this.emitter;
      PendingCall pendingCall = this.source;
      Object result = pendingCall.target.call(pendingCall.argument);
      ((SingleEmitter) singleEmitter2).onSuccess(result);
    }
    return UnitValue.INSTANCE;
  }

  public EmitterPostAction(PendingCall pendingCall, TypedMarker3 singleEmitter) {
    super(1);
    this.source = pendingCall;
    this.emitter = singleEmitter;
  }
}
