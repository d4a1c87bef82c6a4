package app.lens;

public final class TickMapper3<T, R> implements xn5 {
    public final RunningStats clock;

    public TickMapper3(RunningStats clock2) {
        this.clock = clock2;
    }

    @Override
    public final Object a(Object obj) {
        Preconditions6.i((Long) obj, "");
        return this.clock.d();
    }
}
