package app.lens;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter implements TimeListener {

    public final AtomicLong counter = new AtomicLong();

    @Override
    public void onTick(long elapsedBy) {
        counter.getAndAdd(elapsedBy);
    }
}
