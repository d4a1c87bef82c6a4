/*
 * Disposes the host's parent disposable when invoked and returns Unit, so it can be passed where a
 * no-argument callback is expected.
 */
package com.belrorix.camerakit.internal;

import app.lens.ErrorConsumer5;
import app.lens.UnitValue;
import lens.ZeroArgFunction;

public final class DisposeHostAction extends Lambda2 implements ZeroArgFunction {

    public final ErrorConsumer5 host;

    public DisposeHostAction(ErrorConsumer5 host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        host.parentDisposable.dispose();
        return UnitValue.INSTANCE;
    }

}
