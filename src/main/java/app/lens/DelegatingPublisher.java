package app.lens;

public class DelegatingPublisher extends TimedSource {
    public final TimedSource upstream;
    public final Clock scheduler;

    public DelegatingPublisher(TimedSource upstream, Clock scheduler) {
        this.upstream = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public long getTimestamp() {
        return upstream.getTimestamp();
    };
    @Override
    public void dispatch(ByteSink sink) {
        upstream.dispatch(sink);
    }

    @Override
    public Clock getClock() {
        return scheduler;
    }
}
