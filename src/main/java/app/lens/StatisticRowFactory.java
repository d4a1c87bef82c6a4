/*
 * Builds a StatisticsUpdatedEvent from a Statistic, a numeric value and a flag, tagged with the
 * selected lens id taken from source.
 */
package app.lens;

public final class StatisticRowFactory<T1, T2, T3, R> implements TriFunction {

    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        // The untyped arguments are cast in order; a wrong type fails here with a
        // ClassCastException.
        Statistic statistic = (Statistic) t1;
        double value = ((Number) t2).doubleValue();
        boolean booleanValue = (Boolean) t3;

        Preconditions6.checkNotNull(statistic, "statistic");
        return new StatisticsUpdatedEvent(
                source.lensId.value,
                value,
                statistic.average,
                statistic.standardDeviation,
                booleanValue);
    }

    public final WithSelectedLens source;

    public StatisticRowFactory(WithSelectedLens source) {
        this.source = source;
    }
}
