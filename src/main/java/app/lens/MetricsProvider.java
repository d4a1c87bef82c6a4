/*
 * Factory that hands out metrics counters bound to one sink.
 */
package app.lens;

/**
 * {@link ResultProvider2} implementation that provides {@link MetricsCounter}.
 */
public final class MetricsProvider implements ResultProvider2<MetricsCounter> {

    public final Sentinel2 sink;

    public MetricsProvider(ChannelManager controller, Sentinel2 sink) {
        this.sink = sink;
    }

    /**
     * Each call builds a new MetricsCounter on the same sink, so counter values are not shared
     * between calls.
     */
    @Override
    public MetricsCounter provide() {
        return new MetricsCounter(sink);
    }
}
