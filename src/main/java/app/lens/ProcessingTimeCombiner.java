/*
 * Combiner that pairs a processing-time Statistic with a trigger count, accepted from any Number
 * and widened to double, into a new FrameStats.
 */
package app.lens;

public final class ProcessingTimeCombiner<T1, T2, R> implements PairCombiner {
	public static final ProcessingTimeCombiner INSTANCE = new ProcessingTimeCombiner();

	@Override
	public Object apply(Object first, Object second) {
		Statistic processingTime = (Statistic) first;
		double triggerCount = ((Number) second).doubleValue();
		return new FrameStats(processingTime, triggerCount);
	}
}
