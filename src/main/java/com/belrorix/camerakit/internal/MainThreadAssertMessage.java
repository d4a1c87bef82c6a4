/*
 * Singleton that builds a main-thread assertion message only when invoked. It names the calling
 * thread: for a thread named worker-1, it returns "Expected to be called on the main thread but
 * was worker-1".
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;
import app.lens.Preconditions6;

public final class MainThreadAssertMessage extends Lambda2 implements NoArgFunction {
    public static final MainThreadAssertMessage INSTANCE = new MainThreadAssertMessage();

    public MainThreadAssertMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        Thread currentThread = Thread.currentThread();
        Preconditions6.checkValueNotNull(currentThread, "Thread.currentThread()");
        return "Expected to be called on the main thread but was " + currentThread.getName();
    }
}
