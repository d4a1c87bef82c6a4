package app.lens;

public final class ClockValueMapper<T, R> implements Function {
	public final RunningStats stats;

	public ClockValueMapper(RunningStats runningStats) {
		this.stats = runningStats;
	}

	@Override
	public Object apply(Object object) {
		Preconditions6.checkNotNullParameter((Long)object, "");
		return this.stats.elapsed();
	}
}
