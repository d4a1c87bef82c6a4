/*
 * Stream transformer that links an upstream observable to the result of the source single.
 */
package app.lens;

public final class LifecycleTransformer<Upstream, Downstream> implements StreamTransformer {
    public final SchedulerSource scheduler;
    public final Single2 source;

    public LifecycleTransformer(SchedulerSource schedulerSource, Single2 single) {
        this.scheduler = schedulerSource;
        this.source = single;
    }

    @Override
    public final ObservableSource2 apply(Observable2 upstream) {
        Single2 single = this.source;
        // apply only wires the objects together and subscribes to nothing. The mapper is given
        // this transformer and the upstream to work with.
        UpstreamMapper mapper = new UpstreamMapper<>(this, upstream);
        return new ObservableResultSingletonMapper<>(single, mapper);
    }
}
