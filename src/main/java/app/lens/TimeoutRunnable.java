package app.lens;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutRunnable implements Runnable {
    public final tc_2 call;
    public final ga2 callback;
    public final AtomicBoolean started;
    public final kb6 timeout;

    @Override
    public void run() {
        if (this.started.compareAndSet(false, true)) {
            this.timeout.d();
            ly2 other = this.call.e;
            if (other == null) {
                tc_2 call = this.call;
                this.callback.a(new TimeoutException(m62.b(call.b, call.c)));
            } else {
                m07 observer = new m07(this);
                ((wl1) other).l(observer);
            }
        }
    }

    public TimeoutRunnable(tc_2 call, AtomicBoolean atomicBoolean, kb6 timeout, ga2 callback) {
        this.call = call;
        this.started = atomicBoolean;
        this.timeout = timeout;
        this.callback = callback;
    }
}
