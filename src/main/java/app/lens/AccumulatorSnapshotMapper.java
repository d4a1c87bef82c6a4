package app.lens;

public final class AccumulatorSnapshotMapper<T, R> implements xn5 {
    public final RunningStats accumulator;

    public AccumulatorSnapshotMapper(RunningStats runningStats) {
        this.accumulator = runningStats;
    }

    @Override
    public Object a(Object obj) {
        ol5.i((Long) obj, "");
        return this.accumulator.snapshot();
    }
}
