package app.lens;

import java.util.concurrent.TimeUnit;

public final class NoOpDelay extends Worker {
    @Override
    public final Worker withDeadline(long deadline) {
        return this;
    }

    @Override
    public final Worker withTimeout(long timeout, TimeUnit timeUnit) {
        return this;
    }

    @Override
    public final void checkReached() {
    }
}
