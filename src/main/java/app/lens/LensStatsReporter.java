package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class LensStatsReporter implements StreamTransformer<LensListState, LensListState> {

    public final AnalyticsEventHandler analyticsEventHandler;

    public LensStatsReporter(AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        this.analyticsEventHandler = analyticsEventHandler;
    }

    @Override
    public ObservableSource2<LensListState> transform(Observable<LensListState> upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        Observable<LensListState> share = upstream.share();
        Observable reported = share.flatMap(SelectedIndexMapper.INSTANCE)
            .z(ItemEquality.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(reported, "share\n            .flatM\u2026          }\n            }");
        jx0 tag = jx0.LOOKSERY;
        ReportSink reporter = new ReportSink<>(this);
        Observable reporting = reported.C(reporter, Functions.EMPTY_CONSUMER, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        Preconditions6.checkNotNullExpressionValue(reporting, "reporter");
        Observable result = Observable.q(share, ObservableExtensions.empty(reporting));
        Preconditions6.checkNotNullExpressionValue(result, "share.mergeWith(reporter.empty())");
        return result;
    }
}
