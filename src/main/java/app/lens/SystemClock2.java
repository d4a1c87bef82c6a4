package app.lens;

import java.util.concurrent.TimeUnit;

public final class SystemClock2 implements Clock2 {
    public static final SystemClock2 INSTANCE;

    static {
        SystemClock2 systemClock2 = new SystemClock2();
        INSTANCE = systemClock2;
    }

    public SystemClock2() {
    }

    @Override
    public long now(TimeUnit timeUnit) {
        ol5.i(timeUnit, "timeUnit");
        return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
