package app.lens;

import com.belrorix.camerakit.internal.DurationKind;

public abstract class Duration implements Comparable<Duration> {

    public abstract long addAmountLong(long instant, long periods);

    public abstract long addAmount(long instant, int periods);

    public abstract long getUnitMillis();

    public abstract DurationKind getField();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();

}
