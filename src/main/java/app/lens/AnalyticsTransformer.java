package app.lens;

public final class AnalyticsTransformer implements StreamTransformer<LensEvent3, LensEvent3> {

    public final AnalyticsEventHandler analyticsEventHandler;

    public AnalyticsTransformer(AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        this.analyticsEventHandler = analyticsEventHandler;
    }

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        // skip(1) drops the seed value emitted by scan
        Observable2 newObservable = upstream.scan(NoOpAction2.INSTANCE, new StateChangeChecker(this)).skip(1L);
        Preconditions6.checkNotNullExpressionValue(newObservable, "upstream\n            .sc\u2026   }\n            .skip(1)");
        return newObservable;
    }
}
