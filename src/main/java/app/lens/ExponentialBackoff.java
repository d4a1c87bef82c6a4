/*
 * Produces growing retry delays in nanoseconds, each widened by random jitter and capped at a
 * maximum.
 */
package app.lens;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Exponential backoff with random jitter around each delay.
 */
public final class ExponentialBackoff implements BackOff {

    public Random random = new Random();

    public long initialDelayNanos = TimeUnit.SECONDS.toNanos(1);
    public long maxDelayNanos = TimeUnit.MINUTES.toNanos(2);
    public double multiplier = 1.6;
    public double jitterRatio = 0.2;

    /**
     * Set from initialDelayNanos when the object is built, so changing initialDelayNanos
     * afterwards does not alter the first delay.
     */
    public long nextDelayNanos = initialDelayNanos;

    /**
     * Returns the current delay shifted by up to plus or minus jitterRatio of itself, and stores
     * the next one. With the defaults, the first call returns 0.8 to 1.2 s and stores 1.6 s; the
     * second returns 1.28 to 1.92 s and stores 2.56 s; growth stops at 120 s.
     */
    public long nextDelay() {
        long delay = nextDelayNanos;
        nextDelayNanos = Math.min((long) (multiplier * delay), maxDelayNanos);
        double min = -jitterRatio * delay;
        double max = jitterRatio * delay;
        // Holds only when jitterRatio times delay is not negative.
        Preconditions3.checkArgument(max >= min);
        double jitter = min + ((max - min) * random.nextDouble());
        return delay + (long) jitter;
    }

}
