package app.lens;

import com.belrorix.camerakit.internal.CarouselDefaults;
import com.belrorix.camerakit.internal.CarouselMode;

import java.util.concurrent.TimeUnit;

public final class QualifiedLensCarousel implements CarouselUseCase {
  public final EventStream<Boolean> hasEmptyLenses;
  public final EventStream<Boolean> hasLenses;
  public final PairFunction<Producer, Producer, Boolean> comparator;
  public final CarouselUseCase carousel;
  public final StateSource<CarouselState> carouselState;
  public final ContentSourceFactory downloadStatus;
  public final EventStream<ListTransform> lensesTransformer;
  public final LazyValue lazyBundledLenses;
  public final long timeoutAmount;
  public final TimeUnit timeoutUnit;
  public final long bundleCount;
  public final QualifiedSchedulers schedulers;

  public QualifiedLensCarousel(CarouselUseCase carouselUseCase, ContentSourceFactory lensDownloadStatusProvider,
                               EventStream<CarouselMode> mode, QualifiedSchedulers qualifiedSchedulers, long timeoutAmount,
                               TimeUnit bundledLensesOnEmptyTimeoutTimeUnit,
                               EventStream<ListTransform> lensesListTransformer, int count) {
    NullChecks.checkParameter(carouselUseCase, "carouselUseCase");
    NullChecks.checkParameter(lensDownloadStatusProvider, "lensDownloadStatusProvider");
    NullChecks.checkParameter(mode, "mode");
    NullChecks.checkParameter(qualifiedSchedulers, "qualifiedSchedulers");
    NullChecks.checkParameter(bundledLensesOnEmptyTimeoutTimeUnit, "bundledLensesOnEmptyTimeoutTimeUnit");
    NullChecks.checkParameter(lensesListTransformer, "lensesListTransformer");
    this.carousel = carouselUseCase;
    this.downloadStatus = lensDownloadStatusProvider;
    this.schedulers = qualifiedSchedulers;
    this.timeoutAmount = timeoutAmount;
    this.timeoutUnit = bundledLensesOnEmptyTimeoutTimeUnit;
    this.lensesTransformer = lensesListTransformer;
    this.bundleCount = count + 1L;
    EventStream<CarouselMode> sharedMode = mode.startWith(CarouselMode.DEFAULT).replay(1).refCount();
    NullChecks.checkExpression(sharedMode, "mode\n        .startWith(\u2026ay(1)\n        .refCount()");
    this.hasLenses = sharedMode.map(ForceShowMapper.INSTANCE).distinctUntilChanged();
    this.hasEmptyLenses = sharedMode.map(AlwaysHideFilter.INSTANCE).distinctUntilChanged();
    this.comparator = CarouselDefaults.ITEMS_EQUAL;
    this.carouselState = carouselUseCase.getState();
    this.lazyBundledLenses = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.CarouselVisibilityProvider(this));
  }

  public QualifiedLensCarousel(CarouselUseCase carouselUseCase, ContentSourceFactory lensDownloadStatusProvider,
                               EventStream mode, QualifiedSchedulers qualifiedSchedulers, long timeoutAmount,
                               TimeUnit timeoutUnit, EventStream lensesListTransformer, int i, int i2,
                               ViewBuilderMarker viewBuilderMarker) {
    this(carouselUseCase, lensDownloadStatusProvider, mode, qualifiedSchedulers,
        (i2 & 16) != 0 ? 1L : timeoutAmount, (i2 & 32) != 0 ? TimeUnit.SECONDS : timeoutUnit,
        lensesListTransformer, (i2 & 128) != 0 ? 3 : i);
  }

  @Override
  public StateSource<CarouselState> getState() {
    return this.carouselState;
  }

  @Override
  public EventStream<Producer> getLenses() {
    return (EventStream) this.lazyBundledLenses.getValue();
  }
}
