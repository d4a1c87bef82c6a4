package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.BiPredicate;
import app.lens.BiPredicateAdapter;
import app.lens.LensDownloadStatusMapper;
import app.lens.LensListMerger2;
import app.lens.ModelUpdateMapper;
import app.lens.Observable;
import app.lens.Observables;
import app.lens.Preconditions6;
import app.lens.QualifiedLensCarousel;
import app.lens.ResultMapper26;
import app.lens.RxExtensionsKt2;
import app.lens.ThunkFunction;

/**
 * Builds one shared observable of carousel visibility updates from the qualified carousel use
 * case. Carousel outputs are first deduplicated, optionally with the use case's comparator. They
 * are then paired with the force-show signal, switched through download-status mapping,
 * accumulated with `scan`, and mapped to results. Those results are combined with the hide signal
 * and with the lenses transformer, and finally mapped to model updates.
 */
public final class CarouselVisibilityProvider extends LambdaBase implements ThunkFunction {

    public final QualifiedLensCarousel carouselUseCase;

    public CarouselVisibilityProvider(QualifiedLensCarousel carouselUseCase) {
        super(0);
        this.carouselUseCase = carouselUseCase;
    }

    @Override
    public Object create() {
        Observable outputs = this.carouselUseCase.carousel.outputs();
        BiFunction comparator = this.carouselUseCase.comparator;
        Object comparatorOrNull = comparator;
        // When the comparator is null, null is passed through as the predicate instead of being
        // wrapped in a `BiPredicateAdapter`.
        Observable idleResults = outputs.distinctUntilChanged(
                (BiPredicate) (comparatorOrNull != null ? new BiPredicateAdapter(comparator) : comparatorOrNull));
        Preconditions6.checkExpressionValueIsNotNull(idleResults, "carouselUseCase.outputs\n\u2026ledLensesOnlyIdleResults)");
        Observable forceShowSignal = this.carouselUseCase.forceShowSignal;
        Preconditions6.checkExpressionValueIsNotNull(forceShowSignal, "forceShowSignal");
        Preconditions6.checkParameterIsNotNull(idleResults, "$this$combineLatest");
        Preconditions6.checkParameterIsNotNull(forceShowSignal, "other");
        // Each output/force-show pair from `PairFactory` is switch-mapped through
        // `LensDownloadStatusMapper`. `scan` with `LensListMerger2` then merges each result into
        // the running state before `ResultMapper26` maps it.
        Observable resultsAndForcedVisibility = RxExtensionsKt2.combineLatest(
                idleResults, forceShowSignal, PairFactory.INSTANCE
        ).switchMap(
                new LensDownloadStatusMapper<>(this)
        ).scan(LensListMerger2.INSTANCE).map(ResultMapper26.INSTANCE);
        Preconditions6.checkExpressionValueIsNotNull(resultsAndForcedVisibility, "carouselUseCase.outputs\n\u2026          }\n            }");

        Observable hideSignal = this.carouselUseCase.hideSignal;
        Preconditions6.checkExpressionValueIsNotNull(hideSignal, "hideSignal");
        // Pairs the merged results with the hide signal; `VisibilityCombiner` decides from both
        // whether lenses should count as present.
        Observable hasLenses = RxExtensionsKt2.combineLatest(
                resultsAndForcedVisibility, hideSignal, VisibilityCombiner.INSTANCE);
        // The lenses transformer joins last, and `ModelUpdateMapper` turns each combination into
        // the emitted visibility model.
        Observable carouselVisibility = Observables.INSTANCE.combineLatest(
                hasLenses, this.carouselUseCase.lensesTransformer).map(new ModelUpdateMapper<>(this));

        Preconditions6.checkExpressionValueIsNotNull(carouselVisibility, "Observables.combineLates\u2026          }\n            }");
        // `replay(1).refCount()` lets every subscriber share one pipeline and hands late
        // subscribers the most recent visibility.
        return carouselVisibility.replay(1).refCount();
    }
}
