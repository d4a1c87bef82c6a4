package app.lens;

public final class ConditionalTransformer2<Upstream, Downstream> implements StreamTransformer<BaseConfigHolder, BaseConfigHolder> {
    public final Observable upstreamTransformer;
    public final com.belrorix.camerakit.internal.d62 policy;
    public final boolean enabled;

    public ConditionalTransformer2(Observable observable, com.belrorix.camerakit.internal.d62 policy, boolean enabled) {
        this.upstreamTransformer = observable;
        this.policy = policy;
        this.enabled = enabled;
    }

    @Override
    public final ObservableSource2<BaseConfigHolder> transform(Observable<BaseConfigHolder> observable) {
        Preconditions6.checkParameter(observable, "upstream");
        return this.upstreamTransformer.switchMap(new LensSelectionMapper3<>(this, observable));
    }
}
