/*
 * Maps each ActionResult to a stream. AbstractBaseTask results pair explorer control items with
 * the latest AR bar lens availability, then switch on each pair through SwitchToLensMapper. Any
 * other result maps to an empty stream.
 */
package app.lens;

public final class LensSwitchMapper<T, R> implements ValueMapper {
    public final CarouselController parent;

    @Override
    public Object apply(Object input) {

        ActionResult result = (ActionResult) input;
        Observable2 mapped;

        Preconditions6.checkNotNullParameter(result, "result");
        if (result instanceof AbstractBaseTask) {

            EmptyFeedSource explorer = (EmptyFeedSource) this.parent.builder.cameraExplorerUseCase;
            ExplorerStreams.observe(explorer);
            // Keeps items that pass ResultTypePredicate and casts them to CameraControi.
            Observable2 casted = new TakeWhileObservable<>(EmptyObservable3.INSTANCE, ResultTypePredicate.INSTANCE)
                    .map(new CastFunction<>(CameraControi.class));
            Preconditions6.checkNotNullExpressionValue(casted, "this.filter { it is R }.cast(R::class.java)");
            // skip(1) drops the first matching item, so only later ones reach the switch.
            Observable2 filtered = casted.skip(1L);
            Preconditions6.checkNotNullExpressionValue(filtered, "cameraExplorerUseCase.wh\u2026                 .skip(1)");

            Observable2 outputs = this.parent.arBarUseCase.outputs();
            // startWith seeds LensesState, so availability has a value before the AR bar emits
            // anything that passes NotMlPredicate.
            Observable2 available = new TakeWhileObservable<>(outputs, NotMlPredicate.INSTANCE)
                    .startWith(LensesState.INSTANCE);
            Preconditions6.checkNotNullExpressionValue(available, "arBarUseCase.outputs\n   \u2026.Result.Activated.Lenses)");
            // Pairs each filtered item with the latest availability value, then switches to the
            // stream SwitchToLensMapper builds for that pair.
            mapped = RxExtensionsKt.withLatestFrom2(filtered, available)
                    .switchMap(new SwitchToLensMapper<>(this));
            Preconditions6.checkNotNullExpressionValue(mapped, "cameraExplorerUseCase.wh\u2026                        }");
        } else {
            // Results of any other type yield a stream that completes without items.
            mapped = EmptyObservable3.INSTANCE;
        }
        return mapped;
    }

    public LensSwitchMapper(CarouselController parent) {
        this.parent = parent;
    }
}
