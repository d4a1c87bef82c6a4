/*
 * Creates a new DefaultSession and calls initialize on it before returning it, so every caller
 * receives a session that is already initialized.
 */
package com.belrorix.camerakit.internal;

import app.lens.DefaultSession;
import app.lens.NoArgFunction;

public final class DefaultSessionFactory extends Lambda2 implements NoArgFunction {
    public static final DefaultSessionFactory INSTANCE = new DefaultSessionFactory();
    
    public DefaultSessionFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        DefaultSession session = DefaultSession.newInstance();
        session.initialize();
        return session;
    }
}
