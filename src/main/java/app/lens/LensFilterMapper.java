package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class LensFilterMapper<T, R> implements Mapper2 {
    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Observable lensFilters = ObservableExtensionsKt.toSingle(lensCore.getLensFilters().getObservable());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Scheduler scheduler = this.lensCore.schedulers.computation();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        TimeoutObservable singleValue = new TimeoutObservable<>(lensFilters, 10L, timeUnit, scheduler, null);
        Preconditions6.checkNotNullValue(singleValue, "lensCore.filterApplicato…Schedulers.computation())");
        DebugTag debugTag = DebugTag.LOOKSERY;
        return new FallbackSource<>(singleValue, ErrorToFalseMapper.instance, null).map(BooleanConsentMapper.INSTANCE);
    }

    public LensFilterMapper(LensSessionProvider lensCore) {
        this.lensCore = lensCore;
    }

    public final LensSessionProvider lensCore;
}
