package app.lens;

import app.lens.xn5;

public final class LongToValueMapper4<T, R> implements xn5 {
    public final RunningStats source;

    public LongToValueMapper4(RunningStats stats) {
        this.source = stats;
    }

    @Override
    public final Object a(Object obj) {
        Preconditions6.requireParam((Long) obj, "");
        return this.source.latest();
    }
}
