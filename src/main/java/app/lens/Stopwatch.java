/*
 * Measures elapsed time from a Clock: start records a reading, and elapsed and toString subtract
 * it while running. elapsed reads zero whenever the stopwatch is not running, including after
 * stop, because stop keeps no total.
 */
package app.lens;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    /**
     * Readings are treated as nanoseconds by elapsed and toString.
     */
    public final Clock ticker;
    public boolean running;
    /**
     * Clock reading at the last start; used only while running.
     */
    public long startTicks;

    public Stopwatch() {
        this.running = false;
        this.ticker = Clock.INSTANCE;
    }

    public Stopwatch(Clock ticker) {
        this.running = false;
        // A null clock fails here rather than at the first start.
        this.ticker = Preconditions3.checkNotNull(ticker, "ticker");
    }

    public static Stopwatch createUnstarted() {
        return new Stopwatch();
    }

    public long elapsed(TimeUnit timeUnit) {
        // convert truncates, e.g. 1,999,999 ns gives 1 ms.
        return timeUnit.convert(this.elapsedNanos(), TimeUnit.NANOSECONDS);
    }

    public final long elapsedNanos() {
        return this.running ? (this.ticker.now() - this.startTicks) + 0 : 0;
    }

    @Override
    public String toString() {
        long elapsedNanos = this.elapsedNanos();
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // Largest unit in which the elapsed time is at least one
        TimeUnit unit;
        if (TimeUnit.DAYS.convert(elapsedNanos, nanoseconds) > 0L) {
            unit = TimeUnit.DAYS;
        } else if (TimeUnit.HOURS.convert(elapsedNanos, nanoseconds) > 0L) {
            unit = TimeUnit.HOURS;
        } else if (TimeUnit.MINUTES.convert(elapsedNanos, nanoseconds) > 0L) {
            unit = TimeUnit.MINUTES;
        } else if (TimeUnit.SECONDS.convert(elapsedNanos, nanoseconds) > 0L) {
            unit = TimeUnit.SECONDS;
        } else if (TimeUnit.MILLISECONDS.convert(elapsedNanos, nanoseconds) > 0L) {
            unit = TimeUnit.MILLISECONDS;
        } else if (TimeUnit.MICROSECONDS.convert(elapsedNanos, nanoseconds) > 0L) {
            unit = TimeUnit.MICROSECONDS;
        } else {
            unit = nanoseconds;
        }
        // Value in the chosen unit, e.g. 1,500,000 ns picks MILLISECONDS and gives 1,500,000 /
        // 1,000,000 = 1.5.
        double value = (double) elapsedNanos / nanoseconds.convert(1L, unit);
        StringBuilder builder = new StringBuilder();
        int unused = LoggerHolder.VALUE;
        // %.4g keeps four significant digits, and Locale.ROOT keeps the decimal point a dot, e.g.
        // 1.5 prints as "1.500 ms"; zero prints "0.000 ns".
        StringBuilder result = builder.append(String.format(Locale.ROOT, "%.4g", Double.valueOf(value))).append(" ");
        String abbreviation;
        switch (unit) {
            case NANOSECONDS:
                abbreviation = "ns";
                break;
            case MICROSECONDS:
                abbreviation = "\u03bcs";
                break;
            case MILLISECONDS:
                abbreviation = "ms";
                break;
            case SECONDS:
                abbreviation = "s";
                break;
            case MINUTES:
                abbreviation = "min";
                break;
            case HOURS:
                abbreviation = "h";
                break;
            case DAYS:
                abbreviation = "d";
                break;
            default:
                // Unreachable, since unit is always one of the seven cases above.
                throw new AssertionError();
        }
        return result.append(abbreviation).toString();
    }

    public Stopwatch stop() {
        this.running = false;
        return this;
    }

    public Stopwatch start() {
        // Starting twice without stop fails the state check.
        Preconditions3.checkState(!this.running, "This stopwatch is already running.");
        this.running = true;
        this.startTicks = this.ticker.now();
        return this;
    }
}
