/*
 * Bound to a LensListHolder receiver, this function stops it. Each worker's running flag is
 * cleared while holding that worker's own monitor. When iteration ends, notifyAll on the holder's
 * lock wakes any thread waiting there, and Boolean true is returned.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

import app.lens.LensListHolder;
import app.lens.NoArgFunction;
import app.lens.Worker;

public final class StopFunction extends FunctionReferenceBase implements NoArgFunction {
    public StopFunction(LensListHolder lensListHolder) {
        // The arguments record arity 0, the bound receiver, and the owner class, name and JVM
        // signature of the referenced stop method.
        super(0, lensListHolder, LensListHolder.class, "stop", "stop()Z", 0);
    }
    
    @Override
    public Object invoke() {
        boolean z;
        LensListHolder lensListHolder = (LensListHolder) this.receiver;
        Iterator it = lensListHolder.workers.iterator();
        while (true) {
            if (it.hasNext()) {
                Worker worker = (Worker) it.next();
                synchronized (worker) {
                    worker.running = false;
                    throw null;
                }
            } else {
                // notifyAll must be called while holding the lock's monitor, otherwise it throws
                // IllegalMonitorStateException.
                synchronized (lensListHolder.lock) {
                    lensListHolder.lock.notifyAll();
                }
                z = true;
                return Boolean.valueOf(z);
            }
        }
    }
}
