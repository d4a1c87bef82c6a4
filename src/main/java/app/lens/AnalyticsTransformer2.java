/*
 * Stream transformer that passes every upstream item through unchanged and, once the first
 * ShownState4 item appears, merges in the stream that FrameHandler builds from it. The original
 * items and the derived ones then come out of one combined observable.
 */
package app.lens;

public final class AnalyticsTransformer2 implements StreamTransformer<AbstractConfig, AbstractConfig> {
    
    public final AnalyticsEventHandler analyticsEventHandler;

    @Override
    public ObservableSource2 transform(Observable upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        // replay(1).refCount() shares one upstream subscription between both merged branches, and
        // replay(1) lets the later branch still see the latest item.
        Observable shared = upstream.replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(shared, "upstream.replay(1).refCount()");
        Observable shown = shared.ofType(ShownState4.class);
        Preconditions6.checkExpressionValueIsNotNull(shown, "ofType(R::class.java)");
        // take(1) limits the switchMap to the first ShownState4, so FrameHandler's stream is
        // started at most once per subscription.
        Observable merged = Observable.merge(shared, shown.take(1L).switchMap(new FrameHandler(this)));
        Preconditions6.checkNotNullExpressionValue(merged, "shared.mergeWith(analytics)");
        return merged;
    }

    public AnalyticsTransformer2(AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");

        this.analyticsEventHandler = analyticsEventHandler;
    }
}
