package app.lens;

public class TracingSink extends DelegatingSink {
    public final LensEventListener4 listener;
    public final InterceptedChannel2 interceptedChannel;

    public TracingSink(InterceptedChannel2 interceptedChannel, LensEventListener4 listener) {
        this.interceptedChannel = interceptedChannel;
        this.listener = listener;
    }

    @Override
    public void onSelectionChanged(ResultListener listener) {
        MetricsCounter metricsCounter = interceptedChannel.interceptor;
        metricsCounter.enabledCount.increment(1L);
        ((MonotonicClock) metricsCounter.metricsSink).now();
        TracingInterceptor tracingInterceptor = new TracingInterceptor(this, listener);
        this.listener.onSelectionChanged(tracingInterceptor);
    }
}
