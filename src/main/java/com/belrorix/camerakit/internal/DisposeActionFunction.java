/*
 * invoke disposes the receiver DelayedDisposable's source unless it is already disposed. It holds
 * the receiver's monitor so the check and the dispose form one step against other code
 * synchronized on that object.
 */
package com.belrorix.camerakit.internal;

import app.lens.DelayedDisposable;
import app.lens.UnitValue;
import app.lens.ZeroArgFunction;

public final class DisposeActionFunction extends FunctionReferenceBase implements ZeroArgFunction {
    @Override
    public Object invoke() {
        DelayedDisposable delayedDisposable = (DelayedDisposable) this.receiver;
        synchronized (delayedDisposable) {
            if (!delayedDisposable.source.isDisposed()) {
                delayedDisposable.source.dispose();
            }
        }
        return UnitValue.INSTANCE;
    }

    public DisposeActionFunction(DelayedDisposable delayedDisposable) {
        super(0, delayedDisposable, DelayedDisposable.class, "disposeAction", "disposeAction()V", 0);
    }
}
