package app.lens;

import com.belrorix.camerakit.internal.zq8;

import java.util.List;

public final class ReportSink<T> implements ValueConsumer2 {
    public final LensStatsReporter sink;

    public ReportSink(LensStatsReporter lensStatsReporter) {
        this.sink = lensStatsReporter;
    }

    @Override
    public final void accept(Object obj) {
        zq8 triple = (zq8) obj;
        OriginType originType = (OriginType) triple.l;
        int intValue = ((Number) triple.m).intValue();
        List list = (List) triple.n;
        if (originType instanceof LensId) {
            String str = ((LensId) originType).value;
            this.sink.analyticsEventHandler.handle(new OnLensOptionSelected(str, intValue, list.size()));
        }
    }
}
