package app.lens;

import com.belrorix.camerakit.internal.om8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunnable2 implements Runnable {
    public final ExecutorScheduler callback;
    public final om8 request;

    @Override
    public void run() {
        om8 task = this.request;
        z18.a((AtomicReference) task.m, callback.scheduleDirect(task));
    }

    public CallbackRunnable2(ExecutorScheduler callback, om8 request) {
        this.callback = callback;
        this.request = request;
    }
}
