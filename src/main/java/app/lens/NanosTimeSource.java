/*
 * Clock whose now() is the wrapped Clock2's current time in nanoseconds.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class NanosTimeSource extends Clock {
    public final Clock2 duration;

    @Override
    public long now() {
        return this.duration.now(TimeUnit.NANOSECONDS);
    }

    public NanosTimeSource(Clock2 duration) {
        this.duration = duration;
    }
}
