/*
 * Runs the given Task in handle, passing any Throwable through ErrorHelper.wrapOrThrow and
 * throwing the result.
 */
package com.belrorix.camerakit.internal;

import app.lens.ErrorHelper;
import app.lens.Task;

public final class ExceptionRethrowingRunnable extends RunnableTask {
    public ExceptionRethrowingRunnable(Task task) {
        super(task);
    }
    
    @Override
    public void handle(Object obj) {
        try {
            ((Task) obj).run();
        } catch (Throwable th) {
            throw ErrorHelper.wrapOrThrow(th);
        }
    }
}
