/*
 * Provider whose provide call, from inside its catch block, passes the source field to
 * ComponentFactory.createLogger before throwing again.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.Provider2;

public final class ErrorHandlingProvider extends LambdaBase implements Provider2 {

    public ComponentFactory source;

    public ErrorHandlingProvider(ComponentFactory source) {
        super(0);
    }

    // Always fails with a NullPointerException.
    @Override
    public Object provide() {
        try {
            throw null;
        } catch (Throwable e) {
            ComponentFactory.createLogger(source);
            throw null;
        }
    }
}
