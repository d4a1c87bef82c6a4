/*
 * Holds three TimeListener counters created through SchedulerFactory, together with a metrics
 * sink.
 */
package app.lens;

public final class MetricsCounter {

    public final TimeListener enabledCount = SchedulerFactory.create();
    public final TimeListener disabledCount = SchedulerFactory.create();
    public final TimeListener otherCount = SchedulerFactory.create();
    public final Sentinel2 metricsSink;

    public MetricsCounter(Sentinel2 metricsSink) {
        this.metricsSink = metricsSink;
    }

    /**
     * True increments disabledCount by one, and false increments otherCount by one.
     */
    public void recordChange(boolean wasPlaying) {
        (wasPlaying ? disabledCount : otherCount).onTick(1L);
    }
}
