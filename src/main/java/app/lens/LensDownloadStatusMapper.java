package app.lens;

import com.belrorix.camerakit.internal.CarouselVisibilityProvider;
import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.wq8;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LensDownloadStatusMapper<T, R> implements xn5 {
    public final CarouselVisibilityProvider deps;

    @Override
    public Object a(Object o) {
        wq8 pair = (wq8) o;
        ol5.i(pair, "<name for destructuring parameter 0>");
        Producer producer = (Producer) pair.l;
        Boolean bool = (Boolean) pair.m;
        ty6 k0;
        if ((producer instanceof ResultsBase) && !ItemFiltersKt.filterUnavailable(((ResultsBase) producer).getLazyItems()).isEmpty()) {
            QualifiedLensCarousel qualifiedLensCarousel = this.deps.carouselUseCase;
            List<RequestConfig> list = ItemFiltersKt.filterUnavailable(((ResultsBase) producer).getLazyItems());
            ArrayList arrayList = new ArrayList<>(mk6.g(list, 10));
            for (RequestConfig requestConfig : list) {
                ty6 status = ((ty6) qualifiedLensCarousel.downloadStatus.a(requestConfig)).M(1L);
                ol5.g(status, "lensDownloadStatusProvid\u2026\n                .take(1)");
                Objects.toString(requestConfig.id);
                DebugTag tag = DebugTag.LOOKSERY;
                arrayList.add(status);
            }
            ty6 merged = ty6.P(arrayList).U(cc5.a);
            DownloadStatusPredicate predicate = DownloadStatusPredicate.INSTANCE;
            ty6 limited = new n21<>(merged, predicate).M(qualifiedLensCarousel.maxStatusUpdates);
            nf_2 shared = new nf_2<>(limited);
            DownloadThresholdPredicate selector = new DownloadThresholdPredicate<>(qualifiedLensCarousel);
            k0 = new ss0<>(shared, selector).z().s0(Boolean.FALSE).e0();
            ol5.g(k0, "Observable.merge(downloa\u2026  .distinctUntilChanged()");
            k0 = k0.x0(new LensSelectionMapper<>(this, bool, producer));
        } else {
            k0 = ty6.k0(producer);
            if ((producer instanceof LoadedResults) && ItemFiltersKt.requiresLoading((ResultsBase) producer)) {
                QualifiedLensCarousel qualifiedLensCarousel = this.deps.carouselUseCase;
                k0 = k0.N(qualifiedLensCarousel.loadingDelay, qualifiedLensCarousel.loadingDelayUnit, qualifiedLensCarousel.internalScheduler.provideIo()).s0(new LoadedResults(gs8.l, gs8.l, null, ((LoadedResults) producer).key, null, 20, null));
            }
        }
        return k0;
    }

    public LensDownloadStatusMapper(CarouselVisibilityProvider carouselVisibilityProvider) {
        this.deps = carouselVisibilityProvider;
    }
}
